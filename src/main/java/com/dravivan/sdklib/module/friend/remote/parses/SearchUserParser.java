/*
 * Appends search results to a caller-supplied list, one UserBasicBean per element of the array
 * under "u". Each bean carries the id "o", name "n", head flag "f", head-change time "t" and head
 * id "s". The method reports nothing back, and unusable input simply adds nothing.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索好友解析类
 */
public class SearchUserParser {

    public static final String TAG = SearchUserParser.class.getSimpleName();


    public static void parseBatchUsers2(String data, List<IUserBasicBean> beanList) {

        if (TextUtils.isEmpty(data)) {
            return ;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("u");
            // The list is only appended to, never cleared. Empty input, a missing or empty "u",
            // and bad JSON all leave it as it was, because parsing fails before any add.
            if (jsonArray != null && jsonArray.length()>0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    UserBasicBean bean = null;
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    String userId = jsonObj.optString("o");
                    String userName = jsonObj.optString("n");
                    // The head flag is read from "f" here, while the batch and query parsers read
                    // "h". No phone is parsed, so cellPhone keeps UserBasicBean's initial value.
                    int headPhotoFlag = jsonObj.optInt("f");
                    String headId = jsonObj.optString("s");
                    bean = new UserBasicBean(userId);
                    bean.setUserName(userName);
                    bean.setHeadFlag(headPhotoFlag);
                    bean.setServerHeadChangeTime(jsonObj.optLong("t"));
                    bean.setHeadId(headId);
                    beanList.add(bean);
                }
            }
        }catch (JSONException e){
            YLog.e(TAG, "parseBatchUsers2: "+e.getMessage());
            e.printStackTrace();
        }
    }

}
