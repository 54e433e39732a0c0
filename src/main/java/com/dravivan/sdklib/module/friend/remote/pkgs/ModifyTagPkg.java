/*
 * Builds the JSON body for renaming a friend group, with the group id under "a" and the new name
 * under "b"; it returns null after logging on failure.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//修改好友分组名称
public class ModifyTagPkg {

    public static String pkgModifyTag(String gId,String tagName){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",gId);
            jsonObject.put("b",tagName);
            return  jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
