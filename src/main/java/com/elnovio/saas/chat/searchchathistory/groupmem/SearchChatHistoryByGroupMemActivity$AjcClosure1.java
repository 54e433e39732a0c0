package com.elnovio.saas.chat.searchchathistory.groupmem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchChatHistoryByGroupMemActivity$AjcClosure1 extends AroundClosure {
    public SearchChatHistoryByGroupMemActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * The state order is activity, view, join point, matching the array built in onClick. It
     * returns null because onClick is void.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchChatHistoryByGroupMemActivity.onClick_aroundBody0((SearchChatHistoryByGroupMemActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
