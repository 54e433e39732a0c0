package com.pelmerex.frienduikit.friendagree;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that proceeds with the click. Its state holds, in order, the activity, the view and the
 * join point, as built in onClick.
 */
public class FriendAgreeActivity$AjcClosure1 extends AroundClosure {
    public FriendAgreeActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FriendAgreeActivity.onClick_aroundBody0((FriendAgreeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
