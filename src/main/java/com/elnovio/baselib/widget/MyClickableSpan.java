package com.elnovio.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link inside a text (the agreement and privacy links of the welcome dialog): blue, not
 * underlined, and a click runs the SpanClick.
 */
public class MyClickableSpan extends ClickableSpan {

    private SpanClick spanClick;

    public MyClickableSpan(Context context) {
    }

    public void setSpanClick(SpanClick spanClick) {
        this.spanClick = spanClick;
    }

    @Override
    public void onClick(View widget) {
        if (spanClick != null) {
            spanClick.onSpanClick();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#4385FF"));
        ds.setUnderlineText(false);
    }

    public interface SpanClick {
        void onSpanClick();
    }
}
