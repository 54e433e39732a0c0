package com.elnovio.saas.minetab;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImMineFragment$AjcClosure1 extends AroundClosure {
    public ImMineFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the arguments stored at construction, in the order fragment, view, join point. The
        // args passed to run are ignored.
        Object[] state = this.state;
        ImMineFragment.onClick_aroundBody0((ImMineFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
