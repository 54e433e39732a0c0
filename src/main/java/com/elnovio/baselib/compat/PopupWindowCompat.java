/*
 * Gives every popup built through this constructor a blank BitmapDrawable background, so callers
 * get a window with a non-null background without setting one themselves.
 */
package com.elnovio.baselib.compat;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.PopupWindow;

/**
 * describe: PopupWindow兼容
 * 如果想要点击外部让PopWindow消失，或者按下back键，让PopWindow消失，必须设置一个drawable
 */
public class PopupWindowCompat extends PopupWindow {

    public PopupWindowCompat(Context context) {
        super(context);
        setBackgroundDrawable(new BitmapDrawable());
    }
}
