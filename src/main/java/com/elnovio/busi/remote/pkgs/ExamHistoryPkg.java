/*
 * Builds an exam history query from the title, paging fields, the current user's id from
 * YueyunClient and the request id. Exceptions are only printed, so the method returns JSON text
 * holding whatever keys were put before a failure, and never returns null.
 */
package com.elnovio.busi.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import org.json.JSONObject;

public class ExamHistoryPkg {

    public static String pkgExamHistory(String title, int i, int requestId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", title);
            jsonObject.put("x", i);
            jsonObject.put("y", 10);
            jsonObject.put("d", YueyunClient.getInstance().getSelfId());
            jsonObject.put("w", requestId);
        } catch (Exception E) {
            E.printStackTrace();
        }
        return jsonObject.toString();
    }
}
