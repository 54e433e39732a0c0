/*
 * Builds the JSON body of an exit-group request, naming the caller as the operator under "x" with
 * its id taken from the current YueyunClient instance. Returns null when building fails.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

// x -- 操作者
public class ExitGroupPacket {

    public static String buildExitGroup() {
        YLog.d("ExitGroupPkg", "pkgExitGroup: ");
        try {
            JSONObject reqJson = new JSONObject();

            // In int-id mode the caller's own id is parsed, so "7" is sent as {"x":7}. A
            // non-numeric id lands in the catch and yields null.
            if (YueyunConfigs.isUserIdTypeInt()) {
                reqJson.put("x", Integer.parseInt(YueyunClient.getInstance().getSelfId()));
            } else {
                reqJson.put("x", YueyunClient.getInstance().getSelfId());
            }
            String res = reqJson.toString();
            YLog.d("ExitGroupPkg", "pkgExitGroup res: " + res);
            return res;
        } catch (Exception e) {
            YLog.d("ExitGroupPkg", "pkgExitGroup json error: " + e.getMessage());
            return null;
        }
    }
}
