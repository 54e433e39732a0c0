/*
 * Lets a screen say whether an emergency view may show, and supply its car number, waybill ID and
 * car ID.
 */
package com.elnovio.baselib;

public interface ShowEmergency {

    boolean canShowEmergencyView();

    String carNum();

    int wayBillId();

    int carId();
}
