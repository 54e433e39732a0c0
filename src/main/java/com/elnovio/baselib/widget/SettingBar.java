/*
 * Builds the row in code rather than from a layout file. The left label is read once from the XML
 * attributes. The right value view takes the remaining width and is filled only through
 * setRightText.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a settings or profile screen: the label (android:text in the layout) on the left, the
 * value on the right.
 */
public class SettingBar extends LinearLayout {

    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp converted to pixels for the screen's density; for example, 45 px at density 3. It
        // is used on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        leftView = new TextView(context);
        leftView.setTextColor(Color.parseColor("#333333"));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightView = new TextView(context);
        rightView.setTextColor(Color.parseColor("#999999"));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setGravity(Gravity.END);
        // Width 0 with weight 1 makes the value take all the width the label leaves, and END
        // gravity pushes its text against the right padding.
        addView(rightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // Reads only android:text. With the one-argument constructor attrs is null, and the label
        // gets no text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftView.setText(a.getText(0));
        // The TypedArray must be recycled once its value has been read.
        a.recycle();
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }
}
