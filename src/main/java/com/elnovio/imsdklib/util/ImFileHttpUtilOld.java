/*
 * Joins a fixed host and port into a file download base URL once, at class load. Later changes to
 * ipText or portText leave baseUrl unchanged.
 */
package com.elnovio.imsdklib.util;

public class ImFileHttpUtilOld {

    public static String ipText = "192.168.2.118";
    public static String portText = "6070";

    public static String baseUrl = "http://" + ipText + ":" + portText + "/file/downLoad";


}
