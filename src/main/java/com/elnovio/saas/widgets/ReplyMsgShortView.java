/*
 * Inflates a short reply preview and shows the replied message's content in a text view. It can
 * also resize itself to a width with an optional upper cap. The constructor inflates the layout
 * and finds the child views, setData fills the text, and setMaxWidth sets the cap that adjustWidth
 * applies.
 */
package com.elnovio.saas.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnovio.imsdklib.entities.interfaces.IImReplyMsg;
import com.elnovio.saas.R;

public class ReplyMsgShortView extends FrameLayout {
    private IImReplyMsg beRepliedMsg;
    protected TextView tv_reply_word_nick;
    protected View reply_word_msg_layout;
    protected View reply_layout;

    private boolean isBeRepliedMsgExist;

    /**
     * -1 means no cap.
     */
    private int maxWidth = -1;

    public ReplyMsgShortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ReplyMsgShortView(Context context) {
        this(context, null);
    }

    public ReplyMsgShortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // Inflated without a parent, so addView gives the child this frame's default layout
        // params.
        View itemView = inflate(context, R.layout.reply_short_preview, null);
        addView(itemView);
        initView(itemView);
    }

    private void initView(View root) {
        reply_layout = root.findViewById(R.id.reply_layout);
        reply_word_msg_layout = reply_layout.findViewById(R.id.reply_word_msg_layout);
        tv_reply_word_nick = reply_layout.findViewById(R.id.tv_reply_word_nick);
    }

    public void setData(IImReplyMsg msg) {
        beRepliedMsg = msg;
        // msg is dereferenced at once, so it must not be null.
        tv_reply_word_nick.setText(beRepliedMsg.getContent());
    }

    public void adjustWidth(int maxWidth) {
        // Zero specs are UNSPECIFIED, so this measures the content's natural width.
        this.measure(0, 0);
        int wrappedContentWidth = getMeasuredWidth();
        // The argument acts as a lower bound and this.maxWidth as an upper one. With content 120,
        // argument 200 and cap 180, the result is 180; with content 250, argument 200 and no cap,
        // it is 250.
        int adjustedWidth = wrappedContentWidth > maxWidth ? wrappedContentWidth : maxWidth;
        if (this.maxWidth != -1 && adjustedWidth > this.maxWidth) {
            adjustedWidth = this.maxWidth;
        }
        // Needs existing layout params, as set once the view is added to a parent.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = adjustedWidth;
        setLayoutParams(params);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
