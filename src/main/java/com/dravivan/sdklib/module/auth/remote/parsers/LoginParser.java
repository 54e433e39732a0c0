/*
 * Turns a login response's JSON text into an AuthEntity carrying the account identifiers, server
 * time and any upgrade notice. When the stored login type is "codeLogin", a password in the
 * response is also saved to the protocol preferences. Malformed JSON is logged and gives null
 * instead of an exception.
 */
package com.dravivan.sdklib.module.auth.remote.parsers;

import android.content.Context;

import com.dravivan.sdklib.component.sdk.SdkSpUtils;
import com.dravivan.sdklib.module.auth.remote.entities.AuthEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser {

    public static AuthEntity parseAuthResponse(RspParam rspParam){
        try{
            AuthEntity authEntity = new AuthEntity();
            JSONObject response = new JSONObject(rspParam.getParam());
            Context context = YueyunClient.getInstance().getAppContext();
            String loginType = SdkSpUtils.getProtocolSP(context).getString("loginType", "");
            // Both conditions must hold. A "p" field after any other login type is ignored, and a
            // code login whose response lacks "p" leaves the stored password as it was.
            if ("codeLogin".equals(loginType) && response.has("p")) {
                String password = response.optString("p");
                SdkSpUtils.getProtocolSP(context).edit().putString("SHARE_KEY_PASSWORD", password).apply();
            }
            // Each upgrade field is copied only when present, so an absent key keeps whatever the
            // version info already held.
            if (response.has("u")) {
                authEntity.getVersionInfo().setUpgradeUrl(response.optString("u"));
            }
            if (response.has("m")) {
                authEntity.getVersionInfo().setUpgradeDesc(response.optString("m"));
            }
            if (response.has("o")) {
                authEntity.getVersionInfo().setUpgradeIndicator(response.optInt("o"));
            }

            // Opt getters never fail on a missing key: no "uid" gives uid 0, and no "iid" gives
            // "".
            authEntity.setUid(response.optInt("uid"));
            authEntity.setIid(response.optString("iid"));
            authEntity.setDeviceId(response.optString("f"));
            authEntity.setServierTime(response.optLong("t"));

            return authEntity;
        }catch (JSONException e){
            YLog.e("parseAuthResponse exp:" + e.toString());
        }
        return null;
    }
}
