/*
 * Builds the JSON request body for a paged vehicle-check history query from the caller's arguments
 * and the current user's id taken from YueyunClient.
 */
package com.elnovio.saas.vehiclechecklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VecheckHistoryPkg {

    /**
     * Items of stateList are copied in order into the "ah" array, and "y" is always 20 whatever
     * the arguments. A null stateList throws before any put, so the trace is printed and "{}" is
     * returned.
     */
    public static String pkgVecheckHistory(int page, int col, String cardName, List<Integer> stateList) {
        JSONObject object = new JSONObject();
        try {
            JSONArray stateJarry = new JSONArray();
            for (int i = 0; i < stateList.size(); i++) {
                stateJarry.put(stateList.get(i));
            }
            object.put("a", cardName);
            //page
            object.put("x", page);
            object.put("y", 20);
            object.put("d", YueyunClient.getInstance().getSelfId());
            object.put("ah", stateJarry);  // 状态
            object.put("w", col);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
