/*
 * Holds only a TAG constant set to the class's simple name.
 */
package com.elnovio.busi.entities.remote;

public class TransportPackage {

    public final static String TAG = TransportPackage.class.getSimpleName();
}
