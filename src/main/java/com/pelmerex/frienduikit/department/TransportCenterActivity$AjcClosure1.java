package com.pelmerex.frienduikit.department;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect runs to continue into TransportCenterActivity's click body.
 */
public class TransportCenterActivity$AjcClosure1 extends AroundClosure {
    public TransportCenterActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The order matches the array built in onClick: activity, view, join point.
        Object[] state = this.state;
        TransportCenterActivity.onClick_aroundBody0((TransportCenterActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
