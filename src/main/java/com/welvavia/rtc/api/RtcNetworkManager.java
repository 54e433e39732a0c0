/*
 * An empty type for a network manager; it declares no methods.
 */
package com.welvavia.rtc.api;

public interface RtcNetworkManager {
}
