/*
 * Holds the activity, view and join point given by onClick, in that order. When run, it passes
 * them to handleOnClick, ignores the args passed to run, and returns null.
 */
package com.pelmerex.frienduikit.friendadd;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendOnClickClosure extends AroundClosure {
    public AddFriendOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddFriendActivity.handleOnClick((AddFriendActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
