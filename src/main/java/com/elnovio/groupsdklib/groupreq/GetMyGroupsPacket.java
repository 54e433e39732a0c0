/*
 * Builds the JSON body for fetching the caller's groups page by page, passing the page number
 * unchanged under "a"; for example, page 2 gives {"a":2}.
 */
package com.elnovio.groupsdklib.groupreq;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

// a -- page
public class GetMyGroupsPacket {

    public static String buildGetMyGroups(int page) {
        YLog.d("GetMyGroupsPkg", "pkgGetMyGroups page: " + page);
        try {
            JSONObject reqJson = new JSONObject();
            reqJson.put("a", page);

            String res = reqJson.toString();
            YLog.d("GetMyGroupsPkg", "pkgGetMyGroups res: " + res);
            return res;
        } catch (Exception e) {
            YLog.e("GetMyGroupsPkg", "pkgGetMyGroups json err: " + e.getMessage());
            return null;
        }
    }

}
