/*
 * A LinearLayout whose handleShow and handleHide only switch it between VISIBLE and GONE. The
 * three constructors pass straight to LinearLayout, so it can be inflated from XML.
 */
package com.elnovio.saas.chat.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 输入框下方的面板容器（语音、表情、更多），显示时占住软键盘的位置。
 */
public class KPSwitchFSPanelLinearLayout extends LinearLayout {

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void handleShow() {
        setVisibility(View.VISIBLE);
    }

    public void handleHide() {
        setVisibility(View.GONE);
    }
}
