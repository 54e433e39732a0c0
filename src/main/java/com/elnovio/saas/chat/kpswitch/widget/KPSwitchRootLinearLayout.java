/*
 * A LinearLayout subclass with no added behaviour. Its three constructors only forward to
 * LinearLayout, so layouts can inflate it by class name.
 */
package com.elnovio.saas.chat.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 聊天页的根布局：面板与软键盘在它里面互相让位（切换由 KPSwitchConflictUtil 做）。
 */
public class KPSwitchRootLinearLayout extends LinearLayout {

    public KPSwitchRootLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
