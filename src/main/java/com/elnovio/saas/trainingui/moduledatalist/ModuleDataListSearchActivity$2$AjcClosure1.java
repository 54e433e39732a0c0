package com.elnovio.saas.trainingui.moduledatalist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * This is the closure the aspect proceeds through. run unpacks state in the order onItemClick
 * packed it: listener, adapter, view, boxed position, join point.
 */
public class ModuleDataListSearchActivity$2$AjcClosure1 extends AroundClosure {
    public ModuleDataListSearchActivity$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModuleDataListSearchActivity$2.onItemClick_aroundBody0((ModuleDataListSearchActivity$2) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
