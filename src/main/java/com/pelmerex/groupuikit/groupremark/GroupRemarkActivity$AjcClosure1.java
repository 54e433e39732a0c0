package com.pelmerex.groupuikit.groupremark;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupRemarkActivity$AjcClosure1 extends AroundClosure {
   public GroupRemarkActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   /**
    * The state order must match the array built in onClick: activity, view, join point. It returns
    * null because the body is void.
    */
   public Object run(Object[] args) {
      Object[] state = this.state;
      GroupRemarkActivity.onClick_aroundBody0((GroupRemarkActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
