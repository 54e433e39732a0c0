/*
 * Holds only a log tag set to the class's simple name.
 */
package com.elnovio.busi.remote;

public class TransportPackage {

    public static final String TAG = TransportPackage.class.getSimpleName();

}
