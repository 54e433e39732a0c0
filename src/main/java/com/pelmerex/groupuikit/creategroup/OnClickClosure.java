/*
 * Around-advice closure that carries the activity, view and join point in its state; when run, it
 * ignores its arguments, calls CreateGroupActivity.onClickBody with them, and returns null.
 */
package com.pelmerex.groupuikit.creategroup;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] runArgs) {
        Object[] args = this.state;

        CreateGroupActivity.onClickBody((CreateGroupActivity) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
