/*
 * Turns a paged department-person query into JSON text: department id under d, the argument i
 * under x, a fixed 20 under y and the request id under w. Returns null if a put fails.
 */
package com.elnovio.busi.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentPersonPkg {
    public static String pkgDepartmentPerson(int departmentId, int i, int requestId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("d", departmentId);
            jsonObject.put("x", i);
            jsonObject.put("y", 20);
            jsonObject.put("w", requestId);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
