/*
 * Builds the body that changes another user's gender, birthday and signature, and returns null if
 * a put fails.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

// 修改他人扩展信息报文 (0x13/24, tiid 为该用户)：a 性别，b 生日，c 签名（同 ExtraQueryParser）
public class ModifyOtherExtraPkg {

    /**
     * Null fields are left out.
     */
    public static String createModifyOtherInfo(IUserExtraBean.GenderEnum gender, String birthday, String signature) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (gender != null) {
                // The gender is sent as its getValue() result, not as its enum name.
                jsonObject.put("a", gender.getValue());
            }
            // A null birthday or signature is dropped as well, because put with null removes the
            // key, so with all three null the body is {}.
            jsonObject.put("b", birthday);
            jsonObject.put("c", signature);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
