/*
 * Builds the JSON body of a group-remark update: the group id goes under "a", the caller's own id
 * from YueyunClient under "b", and the remark text under "c". Only JSONException is caught, so a
 * non-numeric id in int-id mode throws NumberFormatException to the caller.
 */
package com.elnovio.groupsdklib.groupreq;

import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//a-->群id
//b-->用户id
//c-->remark
public class UpdateGroupRemarkPacket {

    public static String buildUpdateGroupRemark(String groupId, String remark) {
        Log.d("UpdateGroupRemarkPkg", "pkgUpdateGroupRemark: " + groupId + "-" + remark);

        try {
            JSONObject reqJson = new JSONObject();
            // Both ids follow the same type setting. In int mode, "5" and own id "7" become
            // {"a":5,"b":7}; in string mode they become {"a":"5","b":"7"}.
            if (YueyunConfigs.isUserIdTypeInt()) {
                reqJson.put("a", Integer.parseInt(groupId));
                reqJson.put("b", Integer.parseInt(YueyunClient.getInstance().getSelfId()));
            } else {
                reqJson.put("a", groupId);
                reqJson.put("b", YueyunClient.getInstance().getSelfId());
            }
            reqJson.put("c", remark);

            String res = reqJson.toString();
            YLog.d("UpdateGroupRemarkPkg", "pkgUpdateGroupRemark res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d("UpdateGroupRemarkPkg", "pkgUpdateGroupRemark json error: " + e.getMessage());
            return null;
        }

    }
}
