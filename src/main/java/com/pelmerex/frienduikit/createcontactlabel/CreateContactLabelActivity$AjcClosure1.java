package com.pelmerex.frienduikit.createcontactlabel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateContactLabelActivity$AjcClosure1 extends AroundClosure {
    public CreateContactLabelActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Unpacks state in the order onClick stored it: activity, view, join point; always returns
        // null.
        Object[] state = this.state;
        CreateContactLabelActivity.onClick_aroundBody0((CreateContactLabelActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
