/*
 * Inflates a content text with a toggle label below it; when collapsed, the content is limited to
 * MAX_LINES lines. The toggle shows whenever the text is expanded or runs past MAX_LINES. It reads
 * 收起 when expanded and 全文 otherwise, and a tap flips the state and then passes the new state to
 * the listener.
 */
package com.pelmerex.circleuikit.widgets;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmerex.circleuikit.R;

/**
 * 可展开/收起的文本:超过MAX_LINES行时显示"全文"按钮,点击在全文与收起之间切换,并通知监听者
 */
public class ExpandTextView extends LinearLayout {

    public static final int MAX_LINES = 6;

    private TextView contentText;
    private TextView textPlus;
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_magic_text, this);
        contentText = findViewById(R.id.contentText);
        textPlus = findViewById(R.id.textPlus);
        // Spans set by the adapters (links, reply names) are clickable.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // setExpand runs before the listener, so the listener receives the new value, the same one
        // isExpand() returns.
        textPlus.setOnClickListener(v -> {
            setExpand(!isExpand);
            if (expandStatusListener != null) {
                expandStatusListener.statusChange(isExpand);
            }
        });
        textPlus.setVisibility(GONE);
    }

    /**
     * The expand state is left as it was; only the content and, after layout, the toggle change.
     */
    public void setText(CharSequence content) {
        contentText.setText(content);
        // The line count is known only after layout.
        contentText.post(this::updatePlus);
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Expanded text has no line limit.
        contentText.setMaxLines(isExpand ? Integer.MAX_VALUE : MAX_LINES);
        updatePlus();
    }

    public boolean isExpand() {
        return isExpand;
    }

    private void updatePlus() {
        // Once expanded, the toggle stays visible even for short text so it can always be
        // collapsed; when collapsed, 9 lines show 全文 and 4 lines hide the toggle.
        boolean tooLong = isExpand || contentText.getLineCount() > MAX_LINES;
        textPlus.setVisibility(tooLong ? View.VISIBLE : View.GONE);
        textPlus.setText(isExpand ? "收起" : "全文");
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
