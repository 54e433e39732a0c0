package com.pelmerex.groupuikit.groupsearch;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupSearchActivity$AjcClosure1 extends AroundClosure {
   public GroupSearchActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   /**
    * The state order must match the array built in onClick: activity, view, join point.
    */
   public Object run(Object[] args) {
      Object[] state = this.state;
      GroupSearchActivity.onClick_aroundBody0((GroupSearchActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
