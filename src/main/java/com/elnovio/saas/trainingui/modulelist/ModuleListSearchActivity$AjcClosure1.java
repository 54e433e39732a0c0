package com.elnovio.saas.trainingui.modulelist;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModuleListSearchActivity$AjcClosure1 extends AroundClosure {
    public ModuleListSearchActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indexes must match the closureState order built in onClick: activity, view, join
        // point.
        Object[] state = this.state;
        ModuleListSearchActivity.onClick_aroundBody0((ModuleListSearchActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
