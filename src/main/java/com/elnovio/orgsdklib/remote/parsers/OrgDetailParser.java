/*
 * Maps one JSON object onto an OrgEntity, adding auth, auth URL, subject and subscriber, article
 * and praise counts to the basic id, name, logo, creator and type fields.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgDetailParser {
    public static final String TAG = "OrgDetailParser";

    public static OrgEntity parseOrganizeEntry(String resp) {
        if (TextUtils.isEmpty(resp)) {
            return null;
        }
        // Declared before the try so it can be returned after the catch. When new JSONObject
        // throws, the method returns null, and the opt readers that follow never throw on missing
        // keys, giving "" or 0 instead.
        OrgEntity orgEntry = null;
        try {
            JSONObject orgInfoJson = new JSONObject(resp);

            orgEntry = new OrgEntity();
            orgEntry.setOrgId(orgInfoJson.optString("z"));
            orgEntry.setOrgName(orgInfoJson.optString("n"));
            orgEntry.setLogoId(orgInfoJson.optString("t"));
            orgEntry.setCreater(orgInfoJson.optString("i"));
            orgEntry.setType(orgInfoJson.optInt("d"));

            orgEntry.setAuth(orgInfoJson.optString("a"));
            orgEntry.setAuthUrl(orgInfoJson.optString("u"));
            orgEntry.setSubject(orgInfoJson.optString("c"));
            orgEntry.setSubCount(orgInfoJson.optInt("b"));
            orgEntry.setArticleCount(orgInfoJson.optInt("e"));
            orgEntry.setPraisedCount(orgInfoJson.optInt("f"));

        } catch (Exception e) {
            YLog.e(e);
        }
        return orgEntry;
    }
}
