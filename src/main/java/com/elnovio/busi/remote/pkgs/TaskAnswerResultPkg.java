/*
 * Builds a task answer result query holding the task id plus fixed values 1 under x and 999 under
 * y, with no request id. Returns null on JSONException.
 */
package com.elnovio.busi.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskAnswerResultPkg {
    public static String pkgTaskAnswerResult(int taskId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", taskId);
            jsonObject.put("x", 1);

            jsonObject.put("y", 999);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
