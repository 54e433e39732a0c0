/*
 * Builds a UserExtraBean for the user named by the RspParam's fiid from the JSON in its param.
 * Gender, birthday, signature, wx id and address come from keys a to e. Null is returned when the
 * param is empty or cannot be parsed.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraQueryParser {

    public static final String TAG = ExtraQueryParser.class.getSimpleName();


    public static UserExtraBean parseExtraInfo(RspParam param){
        String paramStr = param.getParam();
        if (TextUtils.isEmpty(paramStr)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(paramStr);
            UserExtraBean bean = new UserExtraBean(param.getFiid());
            // Gender arrives as an integer and is mapped through GenderEnum.valueOf(int). A
            // missing "a" passes 0.
            bean.setGender(IUserExtraBean.GenderEnum.valueOf(jsonObject.optInt("a")));
            String birth = jsonObject.optString("b");
            // The birthday is stored only when YDateUtils.isFormatBirth accepts it, so a missing
            // or badly formatted "b" leaves the bean's initial birthday in place.
            if (YDateUtils.isFormatBirth(birth)) {
                bean.setBirthday(birth);
            }
            bean.setSignature(jsonObject.optString("c"));
            bean.setWxId(jsonObject.optString("d"));
            bean.setAddress(jsonObject.optString("e"));
            return bean;
        }catch (JSONException e){
            YLog.e(e);
        }
        return null;
    }
}
