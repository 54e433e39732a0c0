/*
 * Serializes a paged announcement-list query to a JSON string: title under "b", page p under "x",
 * enterprise id under "w", status under "e", plus a fixed 10 under "y". Any exception from put or
 * toString is logged and turns the result into null.
 */
package com.elnovio.saas.announcementlib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class AnnouncementListPkg {

    public static final String TAG = "AnnouncementListPkg";

    private AnnouncementListPkg() throws IllegalAccessException {
        throw new IllegalAccessException("AnnouncementListPkg can not be instanced");
    }

    public static String pkgAnnouncementList(int p, String title,int status,int entId) {
        YLog.d(TAG, "pkgAnnouncementList title: " + title + "-status:" + status);
        JSONObject msgReq = null;
        try {
            msgReq = new JSONObject();
            msgReq.put("b", title);
            msgReq.put("x", p);
            msgReq.put("w", entId);
            // No parameter feeds this key, so every list request carries the same value.
            msgReq.put("y", 10);
            msgReq.put("e", status);
            String res = msgReq.toString();
            YLog.d(TAG,"pkgAnnouncementList res: "+res);
            return res;
        } catch (Exception e) {
            YLog.e(TAG, "pkgAnnouncementList json err: " + e.getMessage());
            return null;
        }
    }
}
