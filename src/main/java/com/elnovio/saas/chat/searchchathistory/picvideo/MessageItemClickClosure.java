/*
 * Lets the SingleClick advice run the grid item click body once it proceeds. The state array must
 * hold listener, adapter, view, boxed position and join point in that order.
 */
package com.elnovio.saas.chat.searchchathistory.picvideo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageItemClickClosure extends AroundClosure {

    public MessageItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The position arrives boxed in the state array and is unboxed here.
        MessageItemClickListener.onItemClickBody((MessageItemClickListener) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
