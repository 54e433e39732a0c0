/*
 * Fallback group service whose init ignores the context and does nothing.
 */
package com.elnovio.baselib.arouter;

import android.content.Context;

public class DefaultGroupRouterService implements IGroupRouterService {
    @Override
    public void init(Context context) {

    }
}
