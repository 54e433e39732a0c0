package com.elnovio.saas.saasui.vehiclecheck;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The closure the aspect runs to proceed with a click. state holds activity, view and join point
 * in that order, as built in onClick.
 */
public class VehicleCheckSubmitActivity$AjcClosure1 extends AroundClosure {
  public VehicleCheckSubmitActivity$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    VehicleCheckSubmitActivity.onClick_aroundBody0((VehicleCheckSubmitActivity) state[0],
        (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
