/*
 * Builds a task-answer question request: request id under a, task id under c, the current time as
 * an int under t, the question ids string under d, and fixed values 1 under x and 999 under y.
 * Returns null on JSONException.
 */
package com.elnovio.busi.remote.pkgs;

import com.elnovio.busi.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskAnswerQuestionIdsPkg {

    public static String pkgTaskAnswerQuestionIds(int taskId, int requestId, String questionIds) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("a", requestId);
            jsonObject.put("c", taskId);

            // intValue() narrows the value returned by getCurrentHHMMSS to an int before it is
            // put.
            jsonObject.put("t", DateUtils.getCurrentHHMMSS().intValue());
            jsonObject.put("d", questionIds);
            jsonObject.put("x", 1);
            jsonObject.put("y", 999);
            return jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
