package com.elnovio.saas.chat.searchchathistory.groupmem;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SearchChatHistoryByGroupMemActivity$1$AjcClosure1 extends AroundClosure {
    public SearchChatHistoryByGroupMemActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order onItemClick built it: listener, adapter, view, boxed position,
     * join point. Changing the order on either side breaks these casts.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchChatHistoryByGroupMemActivity$1.onItemClick_aroundBody0((SearchChatHistoryByGroupMemActivity$1) state[0],
                (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
