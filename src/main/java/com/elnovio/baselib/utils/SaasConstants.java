/*
 * Shared string constants: one numeric string and seven lowercase identifiers such as lat, lng and
 * city.
 */
package com.elnovio.baselib.utils;

public interface SaasConstants {
    String C_ACCOUNT = "430220";
    String CAROUT = "car_out";
    String DELETE_MSG = "delete_msg";

    String LAT = "lat";
    String LNG = "lng";
    String CITY = "city";
    String ADDR = "addr";
    String MSG = "msg";
}
