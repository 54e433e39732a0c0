/*
 * An edit text that shows a clear icon in its right drawable slot while it is focused, enabled and
 * non-empty. A text watcher and the view's own focus listener call updateClearIcon on each change.
 * onTouchEvent empties the field when a touch ends on the icon.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit text with a clear icon at its end, shown while it has focus and text; a tap on the icon
 * empties it.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    private Drawable clearDrawable;
    /**
     * Holds the listener set by outside callers; onFocusChange forwards to it.
     */
    private OnFocusChangeListener focusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // setCompoundDrawables needs drawables with bounds; the icon is a square whose side is the
        // text size in pixels.
        clearDrawable.setBounds(0, 0, size, size);
        // Calls super because the overridden setter only stores an outside listener; this keeps
        // the view registered as the real focus listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        focusChangeListener = l;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearIcon();
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    private void updateClearIcon() {
        boolean visible = clearDrawable != null && hasFocus() && isEnabled() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right drawable; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone is the icon-wide band inside the right padding: width 300, padding 10
            // and icon 40 accept x from 250 to 290; y is not checked.
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
