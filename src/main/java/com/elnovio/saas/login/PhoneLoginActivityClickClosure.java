/*
 * Around-advice closure for PhoneLoginActivity clicks: run reads the activity, view and join point
 * from the state array in the order onClick stored them, calls onClickBody, and returns null
 * because onClick is void.
 */
package com.elnovio.saas.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneLoginActivityClickClosure extends AroundClosure {
    public PhoneLoginActivityClickClosure(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        PhoneLoginActivity.onClickBody((PhoneLoginActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
