package com.pelmerex.frienduikit.friendtab;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FriendFragment$AjcClosure1 extends AroundClosure {
    public FriendFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FriendFragment.onClick_aroundBody0((FriendFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
