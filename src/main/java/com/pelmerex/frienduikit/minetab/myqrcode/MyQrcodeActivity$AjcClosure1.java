package com.pelmerex.frienduikit.minetab.myqrcode;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyQrcodeActivity$AjcClosure1 extends AroundClosure {
    public MyQrcodeActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The captured state is used and the args passed in are ignored, so the order must match
        // onClick: activity, view, join point.
        Object[] state = this.state;
        MyQrcodeActivity.onClick_aroundBody0((MyQrcodeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
