/*
 * Holds the activity, the clicked view and the join point for SingleClickAspect. When the aspect
 * proceeds, run ignores its own arguments and passes these three stored values to
 * ExamActivity.processNextClick.
 */
package com.elnovio.exam;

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
        ExamActivity.processNextClick((ExamActivity) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
