package com.elnovio.saas.trainingui.modulelist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ModuleListSearchActivity$2$AjcClosure1 extends AroundClosure {
    public ModuleListSearchActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indexes must match the closureState order built in onItemClick: listener, adapter,
        // view, boxed position, join point.
        Object[] state = this.state;
        ModuleListSearchActivity$2.onItemClick_aroundBody0((ModuleListSearchActivity$2) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
