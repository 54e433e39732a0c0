/*
 * Packs the current user's profile fields (gender, intro, location, birthday, signature) into a
 * JSON string for an update request.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

//更新个人信息
public class ModifyExtraPkg
{
    public static final String TAG = ModifyExtraPkg.class.getSimpleName();

    public static String createModifySelfExtraInfo(IUserExtraBean.GenderEnum gender, String intro, String location, String birthday, String signature)
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // Gender is sent as its enum value only when one is given; otherwise "s" is absent.
            if (gender != null)
            {
                jsonObject.put("s", gender.getValue());
            }
            // The string fields are put without checks, and any null one is dropped from the
            // object, so only the supplied fields appear.
            jsonObject.put("b", intro);
            jsonObject.put("d", location);
            jsonObject.put("e", birthday);
            jsonObject.put("f", signature);
            return jsonObject.toString();
        }
        catch (JSONException e)
        {
            YLog.e(e);
        }
        return null;
    }
}
