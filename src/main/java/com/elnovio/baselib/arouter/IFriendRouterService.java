/*
 * An empty provider type that only names a friend service for ARouter lookup.
 */
package com.elnovio.baselib.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IFriendRouterService extends IProvider {

}
