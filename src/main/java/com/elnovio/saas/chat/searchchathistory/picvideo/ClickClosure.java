/*
 * Lets an AspectJ around advice run the activity's click body: state holds the activity, the
 * clicked view and the join point in that order, and run ignores its own args.
 */
package com.elnovio.saas.chat.searchchathistory.picvideo;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchChatHistoryPicVideoActivity.onClickBody((SearchChatHistoryPicVideoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
