package com.elnovio.saas.saasui.vehiclecheck;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds the click arguments. run unpacks them in the order onItemClick packs them: listener,
 * adapter, view, boxed position, join point.
 */
public class  VecheckProjectsListActivity$1$AjcClosure1 extends AroundClosure {
   public VecheckProjectsListActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      VecheckProjectsListActivity$1.onItemClick_aroundBody0((VecheckProjectsListActivity$1)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
      return null;
   }
}
