/*
 * Turns a JSON response holding an array under "a" into a list of OrgEntity objects, one per array
 * element, copying id, name, logo id, type and creator from each element's short keys. Empty input
 * and any parse failure both yield null after logging, while a response without "a" yields an
 * empty list.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatchOrgInfosParser {

    public static final String TAG = "BatchOrgInfosParser";
    /**
     * Missing keys in an element do not fail, because optString gives "" and optInt gives 0. A
     * non-object element makes getJSONObject throw, so the whole result is null.
     */
    public static List<OrgEntity> parseBatchGetOrgInfo(String resp) {
        if (TextUtils.isEmpty(resp)) {
            YLog.e(TAG, "parseBatchGetOrgInfo resp is null");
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
                    orgEntry.setType(item.optInt("d"));
                    orgEntry.setCreater(item.optString("i"));
                    orgEntities.add(orgEntry);
                }
            }
            return orgEntities;

        } catch (Exception e) {
            YLog.e(TAG, "parseBatchGetOrgInfo exp:" + e.toString());
        }
        return null;
    }
}
