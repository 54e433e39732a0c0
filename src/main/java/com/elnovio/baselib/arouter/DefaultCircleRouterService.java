/*
 * Fallback circle service whose init ignores the context and does nothing.
 */
package com.elnovio.baselib.arouter;

import android.content.Context;

public class DefaultCircleRouterService implements ICircleRouterService {
    @Override
    public void init(Context context) {

    }

}
