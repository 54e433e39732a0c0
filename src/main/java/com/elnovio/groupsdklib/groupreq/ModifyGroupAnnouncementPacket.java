/*
 * Builds the JSON body of a group-announcement update, with the group id under "a" and the
 * announcement text under "b". Only JSONException is caught, so other exceptions reach the caller.
 */
package com.elnovio.groupsdklib.groupreq;

import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//a --- 群id
//b --- 群公告
public class ModifyGroupAnnouncementPacket {

    /**
     * @param groupId        群id
     * @param announceString 群公告
     */
    public static String buildModifyGroupAnnouncement(String groupId, String announceString) {
        Log.d("ModifyGroupAnnouncementPkg", "pkgModifyGroupAnnouncement: " + groupId + "-" + announceString);

        try {
            JSONObject reqJson = new JSONObject();

            // A non-numeric groupId throws NumberFormatException out of this method instead of
            // producing null.
            if (YueyunConfigs.isUserIdTypeInt()) {
                reqJson.put("a", Integer.parseInt(groupId));
            } else {
                reqJson.put("a", groupId);
            }
            // TextUtils.isEmpty is true for both null and "", so key "b" is present in every
            // returned body. A null announcement is sent as "b":"".
            if (TextUtils.isEmpty(announceString)) {
                reqJson.put("b", "");
            } else {
                reqJson.put("b", announceString);
            }

            String res = reqJson.toString();
            YLog.d("ModifyGroupAnnouncementPkg", "pkgModifyGroupAnnouncement res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d("ModifyGroupAnnouncementPkg", "pkgModifyGroupAnnouncement json error: " + e.getMessage());
        }

        // Reached only after a JSONException has been logged.
        return null;
    }
}
