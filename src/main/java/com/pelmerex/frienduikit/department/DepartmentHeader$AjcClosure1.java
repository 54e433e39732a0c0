package com.pelmerex.frienduikit.department;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect runs to continue into DepartmentHeader's click body.
 */
public class DepartmentHeader$AjcClosure1 extends AroundClosure {
    public DepartmentHeader$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The order matches the array built in onClick: header, view, join point.
        Object[] state = this.state;
        DepartmentHeader.onClick_aroundBody0((DepartmentHeader) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
