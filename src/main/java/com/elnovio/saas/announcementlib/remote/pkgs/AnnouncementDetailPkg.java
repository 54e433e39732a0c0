/*
 * Builds the JSON request body for one announcement's detail: the announcement id goes under "a"
 * and the enterprise id under "w". The serialized string is logged and returned, or null is
 * returned after logging when building throws.
 */
package com.elnovio.saas.announcementlib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class AnnouncementDetailPkg {

    public static final String TAG = "AnnouncementDetailPkg";

    /**
     * Throws instead of constructing, so even a reflective call cannot create an instance; the
     * class is used only through its static method.
     */
    private AnnouncementDetailPkg() throws IllegalAccessException {
        throw new IllegalAccessException("AnnouncementDetailPkg can not be instanced");
    }

    public static String pkgAnnouncementDetail(int announceId,int entId) {
        YLog.d(TAG, "pkgAnnouncementDetail announceId: " + announceId);
        JSONObject msgReq = null;
        try {
            msgReq = new JSONObject();
            msgReq.put("a", announceId);
            msgReq.put("w", entId);
            String res = msgReq.toString();
            YLog.d(TAG,"pkgAnnouncementDetail res: "+res);
            return res;
        } catch (Exception e) {
            YLog.e(TAG, "pkgAnnouncementDetail json err: " + e.getMessage());
            return null;
        }
    }
}
