/*
 * Base span for clickable text that draws in a fixed colour with no underline and no shadow.
 * Subclasses supply onClick(View), which satisfies both ClickableSpan and View.OnClickListener
 * because the signatures match.
 */
package com.pelmerex.circleuikit.widgets;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.circleuikit.R;

/**
 * 可点击文本的Span,默认使用应用资源中的字体颜色
 */
public abstract class SpannableClickable extends ClickableSpan implements View.OnClickListener {

    private int DEFAULT_COLOR_ID = R.color.color_8290AF;//默认字体颜色
    private int textColor;

    public SpannableClickable() {
        // Reads the default colour through the client's application context, so that client must
        // already hold a context.
        textColor = YueyunClient.getInstance().getAppContext().getResources().getColor(DEFAULT_COLOR_ID);
    }

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link colour and underline first, and the lines below then override both.
        super.updateDrawState(ds);
        ds.setColor(this.textColor);
        ds.setUnderlineText(false);//不设置下划线
        ds.clearShadowLayer();
    }
}
