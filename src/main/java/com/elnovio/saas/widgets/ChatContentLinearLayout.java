/*
 * A plain LinearLayout subclass with no behaviour of its own; each of its three constructors
 * forwards to the matching LinearLayout constructor, so it can be built in code or inflated from
 * XML.
 */
package com.elnovio.saas.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 聊天气泡的内容容器（各消息条目的 chat_pop_layout），长按由适配器挂在它上面。
 */
public class ChatContentLinearLayout extends LinearLayout {

    public ChatContentLinearLayout(Context context) {
        super(context);
    }

    public ChatContentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatContentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
