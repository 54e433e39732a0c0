/*
 * Converts density-independent pixels to whole screen pixels.
 */
package com.elnovio.baselib.media.image.imagepicker.util;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    public static int dp2px(Context context, float dp) {
        // The cast truncates, e.g. 10 dp at density 1.5 gives 15 px, and 0.5 dp gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
