/*
 * Fallback IM service whose init ignores the context and does nothing.
 */
package com.elnovio.baselib.arouter;

import android.content.Context;

public class DefaultImRouterService implements IImRouterService {
    @Override
    public void init(Context context) {

    }
}
