/*
 * Parses a check-item response into a CheckResult: the top-level "b" value becomes the car check
 * id and each element of "d" becomes a CheckBean added to the result's list.
 */
package com.elnovio.busi.remote.parsers;

import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.CheckResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VecheckProListParser {
    public static CheckResult parserVecheckProList(String data) {
        try {
            CheckResult result = new CheckResult();
            List<CheckBean> list = result.getList();
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray;
            jsonArray = jsonObject.optJSONArray("d");
            result.setCarCeId(jsonObject.optInt("b"));

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Unlike optJSONObject, getJSONObject throws on a non-object element, and the
                    // catch then returns null for the whole result.
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    CheckBean checkBean = new CheckBean();

                    checkBean.setCeId(jsonItem.optInt("a"));
                    checkBean.setFileId(jsonItem.optString("e"));
                    checkBean.setTitle(jsonItem.optString("h"));
                    checkBean.setChecked(jsonItem.optInt("f"));
                    checkBean.setResult(jsonItem.optInt("g"));

                    // Any item whose result is 2 sets firstUnPass to false; if no item has result
                    // 2, the flag keeps the value CheckResult starts with.
                    if (checkBean.getResult() == 2) {
                        result.setFirstUnPass(false);
                    }

                    list.add(checkBean);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
