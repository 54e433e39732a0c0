/*
 * Tracks the Meizu push token in shared preferences under a "received" key and a "saved" key, the
 * same way as the Huawei register. register loads the app id and key, clears the received token
 * and registers with Meizu. The token later comes in through handleGetToken. saveToken copies
 * received into saved only when tokenChanged is true.
 */
package com.rm.sdkpushlib.meizu;

import android.app.Application;
import android.text.TextUtils;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.meizu.cloud.pushsdk.PushManager;

public class MeizuPushRegister implements PushRegister {
    public static final String TAG =MeizuPushRegister.class.getSimpleName();
    private static MeizuPushRegister instance;

    private static final String TOKEN_SAVED_MEIZU = "TOKEN_SAVED_MEIZU";

    private static final String TOKEN_RECEIVED_MEIZU = "TOKEN_RECEIVED_MEIZU";

    private MeizuPushRegister(){
        YLog.d(TAG,"MeizuPushRegister: ");
    }

    /**
     * Creates the single shared instance lazily, using a double-checked lock on the class.
     */
    public static MeizuPushRegister getMeizuPushRegisterInstance(){
        YLog.d(TAG,"getMeizuPushRegisterInstance: ");
        if(instance==null){
            synchronized (MeizuPushRegister.class){
                if(instance==null){
                    instance=new MeizuPushRegister();
                }
            }
        }
        return instance;
    }


    @Override
    public String getToken(){
        // Uses the token from the current registration if present, otherwise the last saved one.
        String token=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                TOKEN_RECEIVED_MEIZU,"");
        if(TextUtils.isEmpty(token)){
            token=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                    TOKEN_SAVED_MEIZU,"");
        }
        return token;
    }

    @Override
    public void handleGetToken(String token){
        JSPUtil.put(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_MEIZU,token);
    }

    @Override
    public void register(Application application){
        // Must run before PushManager.register, which reads the static id and key. If reading
        // fails, they stay null or keep earlier values.
        MeizuPushParam.readMeizuKey(application);
        // Clears the received token first, so a token from an earlier run cannot count as new
        // before Meizu delivers a fresh one.
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_MEIZU);
        PushManager.register(application, MeizuPushParam.MEIZU_APPID,
                MeizuPushParam.MEIZU_APPKEY);
    }
    @Override
    public void resetToken(){
        // With the saved token gone, the next non-empty received token counts as changed.
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_MEIZU);
    }

    @Override
    public void saveToken(){
        // Skips saving when nothing new was received or the token matches the saved one.
        if(!tokenChanged()){
            return;
        }

        String token=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                TOKEN_RECEIVED_MEIZU,"");
        JSPUtil.put(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_MEIZU,token);
    }

    @Override
    public boolean tokenChanged(){
        String tokenSaved=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                TOKEN_SAVED_MEIZU,"");

        String tokenReceived=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                TOKEN_RECEIVED_MEIZU,"");

        YLog.d(TAG,"tokenChanged meizu :"+tokenSaved+",received:"+tokenReceived);
        // Received "X1" against saved "x1" gives false because case is ignored. Received "" gives
        // false, and received "x2" against saved "x1" gives true.
        return !TextUtils.isEmpty(tokenReceived)&&!tokenReceived.equalsIgnoreCase(tokenSaved);
    }
}
