/*
 * Holds the clicked activity, view and join point so SingleClickAspect can proceed with the click.
 * run ignores its params, calls onClickBody with the stored state and returns null.
 */
package com.elnovio.saas.saasui.article;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BizinPictureDisplayActivityOnClickClosure extends AroundClosure {
    public BizinPictureDisplayActivityOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        {
            BizinPictureDisplayActivity.onClickBody((BizinPictureDisplayActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
