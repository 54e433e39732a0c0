/*
 * Keeps the native handle for network management and maps native quality codes to QualityRating.
 */
package com.welvavia.rtc.impl;

import com.welvavia.rtc.api.Constants.QualityRating;
import com.welvavia.rtc.api.RtcNetworkManager;

public class RtcNetworkMgrImpl implements RtcNetworkManager {
    private long mNativeHandle;

    RtcNetworkMgrImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Native quality codes are the QualityRating values; an unknown code is Unavailable.
     */
    static QualityRating ToQualityRating(int quality) {
        // Scans the ratings in declaration order and returns the first whose value matches, so a
        // code no rating has falls through to Unavailable.
        for (QualityRating q : QualityRating.values()) {
            if (q.getValue() == quality) {
                return q;
            }
        }
        return QualityRating.Unavailable;
    }
}
