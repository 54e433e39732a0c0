/*
 * Converts a search response's "a" array into OrgEntity objects carrying only org id, name and
 * logo id, a subset of the fields BatchOrgInfosParser reads.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchOrgParser {

    public static final String TAG = "SearchOrgParser";

    /**
     * Null for empty input or any parse error, including a non-object array element; an absent "a"
     * yields an empty list. For example {"a":[{"z":"1","n":"x"}]} gives one entity whose logo id
     * is "".
     */
    public static List<OrgEntity> parseOrgSearch(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.e(TAG, "parseOrgSearch resp is null");
            return null;
        }
        try {
            List<OrgEntity> orgEntities = new ArrayList();
            JSONObject respJson = new JSONObject(resp);
            JSONArray orgInfoArray = respJson.optJSONArray("a");
            if (orgInfoArray != null) {
                for (int i = 0; i < orgInfoArray.length(); i++) {
                    JSONObject item = orgInfoArray.getJSONObject(i);

                    OrgEntity orgEntry = new OrgEntity();
                    orgEntry.setOrgId(item.optString("z"));
                    orgEntry.setOrgName(item.optString("n"));
                    orgEntry.setLogoId(item.optString("t"));
                    orgEntities.add(orgEntry);

                }
            }
            return orgEntities;

        } catch (Exception e) {
            YLog.e(TAG, "parseOrgSearch exp:" + e.toString());
        }
        return null;
    }


}
