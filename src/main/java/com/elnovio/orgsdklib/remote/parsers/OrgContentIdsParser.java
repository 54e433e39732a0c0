/*
 * Expands one JSON response into OrgArtical objects: the org id from top-level "z" is copied onto
 * every element of the "c" array, and each element supplies its own timestamp ("e") and content id
 * ("a"). Returns null for empty input or failed parsing, printing the stack trace instead of
 * logging through YLog.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgArtical;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrgContentIdsParser {

    public static final String TAG = "OrgContentIdsParser";

    /**
     * 单个组织列表解析
     *
     * @param resp z c a e
     */
    public static List<OrgArtical> parseContentIds(String resp) {
        if (TextUtils.isEmpty(resp)) {
            return null;
        }
        try {
            JSONObject respJson = new JSONObject(resp);

            String orgId   = respJson.optString("z");

            List<OrgArtical> orgArticals = new ArrayList<>();

            // When "c" is absent the result is an empty list, not null.
            JSONArray  contentIdArray = respJson.optJSONArray("c");
            if (contentIdArray != null) {

                for (int i = 0; i < contentIdArray.length(); i++) {
                    JSONObject item = contentIdArray.getJSONObject(i );

                    OrgArtical orgArtical = new OrgArtical();
                    orgArtical.setOrgId(orgId);
                    orgArtical.setTimestamp(item.optLong("e"));
                    orgArtical.setContentId(item.optString("a"));

                    orgArticals.add(orgArtical);

                }
            }
            return orgArticals;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
