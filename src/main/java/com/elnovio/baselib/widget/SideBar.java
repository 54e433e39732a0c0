/*
 * Draws the index strings in equal-height slots down the view and maps a touch's y to a slot.
 * While the finger is down or moving, each change of slot calls the listener once with that slot's
 * string. Lifting or cancelling clears the remembered slot, so the same letter can be reported
 * again on the next touch.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at the side of a contact list. Touching or sliding over a letter reports it.
 */
public class SideBar extends View {

    private String[] indexItems = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the last reported slot, or -1 when no touch is in progress.
     */
    private int selected = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels, so the letters follow the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * The slot height follows the new count at the next draw. An empty array draws nothing and
     * ignores touches.
     */
    public void setIndexItems(String[] indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexItems.length == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / indexItems.length;
        for (int i = 0; i < indexItems.length; i++) {
            // Puts the text baseline so the glyph box sits in the middle of slot i. ascent is
            // negative, so subtracting it and descent and halving gives the baseline offset inside
            // the slot.
            float y = itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(indexItems[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0 || getHeight() == 0) {
            return false;
        }
        // The slot under the finger is y as a fraction of the height, times the count. For
        // example, y 500 in a 1080 px bar with 27 items gives 12.5, truncated to 12, "M". A y far
        // enough above or below the view falls out of range and is filtered below.
        int index = (int) (event.getY() / getHeight() * indexItems.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // index != selected stops a slide within one slot from reporting the same item on
                // every move event.
                if (index >= 0 && index < indexItems.length && index != selected) {
                    selected = index;
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(indexItems[index]);
                    }
                }
                // Returning true on DOWN keeps the following MOVE events coming to this view.
                return true;
            default:
                // UP, CANCEL and any other action end the touch. Resetting lets the next press
                // report even the same letter.
                selected = -1;
                return true;
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
