package com.welvavia.rtc.impl;

/**
 * The receiver of the native engine's media statistics.
 */
public interface RtcJsonStatsObserver {
}
