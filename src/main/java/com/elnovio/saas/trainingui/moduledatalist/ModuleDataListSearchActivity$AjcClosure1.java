package com.elnovio.saas.trainingui.moduledatalist;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for onClick. state holds the activity, the view and the join point, in the order run
 * casts them.
 */
public class ModuleDataListSearchActivity$AjcClosure1 extends AroundClosure {
    public ModuleDataListSearchActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModuleDataListSearchActivity.onClick_aroundBody0((ModuleDataListSearchActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
