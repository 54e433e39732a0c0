/*
 * Carries the activity, the clicked view and the join point into SingleClickAspect, and runs the
 * activity's click dispatch once the aspect proceeds.
 */
package com.pelmerex.frienduikit.setremarkandlabel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAroundClosure extends AroundClosure {
    public ClickAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads state in the order onClick packed it (activity, view, join point) and ignores
        // args; it returns null because the click body returns nothing.
        Object[] state = this.state;
        SetRemarkAndLabelActivity.onClickAroundBody0((SetRemarkAndLabelActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
