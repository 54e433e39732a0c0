/*
 * Wraps a FriendMoreInfoActivity click so SingleClickAspect can proceed with it; run ignores its
 * argument and calls handleOnClick with the activity, view and join point stored at construction,
 * returning null since onClick returns nothing.
 */
package com.pelmerex.frienduikit.friendmoreinfo;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FriendMoreInfoActivity.handleOnClick((FriendMoreInfoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
