/*
 * Builds the row in code. First comes a label that fills the width the toggle leaves; then the
 * toggle is inflated from common_toggle_button with this row as its parent. The toggle keeps its
 * own on/off state, and nothing here reads it back.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovio.baselib.databinding.CommonToggleButtonBinding;
import com.zcw.togglebutton.ToggleButton;

/**
 * A settings row with a switch: the label (android:text in the layout) on the left, the toggle on
 * the right. Click listeners go to the toggle (getRightView), whose state the screen sets with
 * setToggleOn / setToggleOff from its data.
 */
public class SettingToggleBar extends LinearLayout {

    private final ToggleButton toggleButton;

    public SettingToggleBar(Context context) {
        this(context, null);
    }

    public SettingToggleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp in pixels; for example, 45 px at density 3, the same on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        TextView leftView = new TextView(context);
        leftView.setTextColor(Color.parseColor("#333333"));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftView.setText(a.getText(0));
        a.recycle();
        // Width 0 with weight 1 lets the label fill the row, which keeps the toggle, added after
        // it, at the right edge.
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // attachToParent true adds the toggle as the last child. getRoot returns the ToggleButton,
        // because that is the root of the inflated layout.
        toggleButton = CommonToggleButtonBinding.inflate(LayoutInflater.from(context), this, true).getRoot();
    }

    public ToggleButton getRightView() {
        return toggleButton;
    }

    public void setToggleOn() {
        toggleButton.setToggleOn();
    }

    public void setToggleOff() {
        toggleButton.setToggleOff();
    }

    /**
     * A listener set on the row goes to the toggle instead. Taps on the label do nothing, and the
     * view passed to the listener is the toggle.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        toggleButton.setOnClickListener(l);
    }
}
