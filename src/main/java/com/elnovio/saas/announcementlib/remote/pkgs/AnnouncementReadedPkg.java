/*
 * Builds the JSON body for marking an announcement as read: the announcement id under "b", the
 * enterprise id under "w" and the client's self id under "c". Returns the string, or null after
 * logging when construction throws.
 */
package com.elnovio.saas.announcementlib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class AnnouncementReadedPkg {

    public static final String TAG = "AnnouncementReadedPkg";

    private AnnouncementReadedPkg() throws IllegalAccessException {
        throw new IllegalAccessException("AnnouncementReadedPkg can not be instanced");
    }

    public static String pkgAnnouncementReaded(int announceId,int entId) {
        YLog.d(TAG, "pkgAnnouncementReaded announceId: " + announceId);
        JSONObject msgReq = null;
        try {
            msgReq = new JSONObject();
            msgReq.put("b", announceId);
            msgReq.put("w", entId);
            // Read when the method runs, so the request carries whatever self id the YueyunClient
            // singleton holds on the work thread at that moment.
            msgReq.put("c", YueyunClient.getInstance().getSelfId());
            String res = msgReq.toString();
            YLog.d(TAG,"pkgAnnouncementReaded res: "+res);
            return res;
        } catch (Exception e) {
            YLog.e(TAG, "pkgAnnouncementReaded json err: " + e.getMessage());
            return null;
        }
    }
}
