/*
 * Extracts the non-empty "z" strings from the objects in the response's "a" array into a list of
 * org ids.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncOrgIdsParser {

    public static final String TAG = "SyncOrgIdsParser";
    public synchronized static List<String> parseOrganizesIds(String resp){

        if(TextUtils.isEmpty(resp)){
            return null;
        }
        // Stays null unless "a" exists, so empty input, malformed JSON or a missing array all
        // return null, while an empty array returns an empty list. If an exception occurs inside
        // the loop, the ids gathered so far are returned.
        List<String> orgIds = null;
        try{
            JSONObject jsonObject = new JSONObject(resp);

            long timeStamp = jsonObject.optLong("t");
            JSONArray jsonArray = jsonObject.optJSONArray("a");
            if(jsonArray != null){
                orgIds = new ArrayList<>();
                for(int i=0;i < jsonArray.length();i++){
                    JSONObject orgIdObject = jsonArray.optJSONObject(i);

                    String orgId = orgIdObject.optString("z");
                    // Blank ids are dropped, so {"a":[{"z":"7"},{"z":""}]} yields ["7"].
                    if(!TextUtils.isEmpty(orgId)){
                        orgIds.add(orgId);
                    }
                }
            }
        }catch (Exception e){
            YLog.e(TAG,"parseOrganizesIds exp:"+e.toString());
        }
        return orgIds;
    }

}
