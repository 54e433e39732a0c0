/*
 * Tracks the Huawei push token in shared preferences under two keys. "Received" holds the token
 * from the current registration, and "saved" holds the last token that was kept. register clears
 * the received token, starts HMS and requests a token. The token itself comes back through
 * handleGetToken. tokenChanged compares the two keys, saveToken copies received into saved only
 * when they differ, and getToken prefers received over saved.
 */
package com.rm.sdkpushlib.huawei;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.TokenResult;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class HuaweiPushRegister implements PushRegister{
    public static final String TAG = "HuaweiPushRegister";
    private static HuaweiPushRegister instance;

    /**
     * Last token that was kept. It is cleared only by resetToken.
     */
    private static final String TOKEN_SAVED_HUAWEI = "TOKEN_SAVED_HUAWEI";

    /**
     * Token from the current registration. It is cleared at the start of each register call.
     */
    private static final String TOKEN_RECEIVED_HUAWEI = "TOKEN_RECEIVED_HUAWEI";


    private HuaweiPushRegister(){
        YLog.d(TAG,"HuaweiPushRegister: ");
    }

    /**
     * Creates the single shared instance lazily, using a double-checked lock on the class.
     */
    public static HuaweiPushRegister getHuaweiPushRegisterInstance(){
        YLog.d(TAG,"getHuaweiPushRegisterInstance: ");
        if(instance==null){
            synchronized (HuaweiPushRegister.class){
                if(instance==null){
                    instance=new HuaweiPushRegister();
                }
            }
        }
        return instance;
    }

    private void initHuawei(){
        // The connect result code is only logged. A failed connect does not stop the token request
        // below.
        HMSAgent.connect(null, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                YLog.d(TAG,"initHuawei HMS connect end:" + rst);
            }
        });

        // the token itself arrives in HuaweiPushReceiver.onToken
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode, TokenResult tokenResult) {
                YLog.d(TAG,"initHuawei HMS getToken rtnCode:"+rtnCode+",tokenResult:"+tokenResult);
            }
        });
    }

    @Override
    public String getToken() {
        // Falls back to the saved token while no token has arrived in this run. For example,
        // received "" with saved "t1" returns "t1".
        String token=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                TOKEN_RECEIVED_HUAWEI,"");
        Log.d(TAG, "getToken: "+token);

        if(TextUtils.isEmpty(token)){
            token=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                    TOKEN_SAVED_HUAWEI,"");
        }
        return token;
    }

    @Override
    public void handleGetToken(String token){
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_HUAWEI,token);
    }

    @Override
    public void register(Application application){
        // Clears the received token first, so a token from an earlier run cannot count as new
        // before HMS delivers a fresh one.
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_HUAWEI);
        YLog.d(TAG,"register: ");
        HMSAgent.init(application);
        // 设置可接收通知栏之外的透传消息
        HMSAgent.Push.enableReceiveNormalMsg(true);
        // 设置可接收通知栏消息
        HMSAgent.Push.enableReceiveNotifyMsg(true);
        // Connecting and requesting the token come after HMS init and the message flags are set.
        initHuawei();
    }
    @Override
    public void resetToken(){
        // With the saved token gone, the next non-empty received token counts as changed and will
        // be saved.
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_HUAWEI);
    }

    @Override
    public void saveToken(){
        // Saves only when tokenChanged is true, so an empty received token never overwrites the
        // saved one.
        if(!tokenChanged()){
            return;
        }

        String token=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                TOKEN_RECEIVED_HUAWEI,"");
        Log.d(TAG, "saveToken: "+token);
        JSPUtil.put(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_HUAWEI,token);
    }

    @Override
    public boolean tokenChanged(){
        String tokenSaved=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                TOKEN_SAVED_HUAWEI,"");

        String tokenReceived=(String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                TOKEN_RECEIVED_HUAWEI,"");

        YLog.d(TAG,"tokenChanged huawei :"+tokenSaved+",received:"+tokenReceived);
        // Received "AbC" against saved "abc" gives false because case is ignored. Received ""
        // always gives false, and received "t2" against saved "t1" gives true.
        return !TextUtils.isEmpty(tokenReceived)&&!tokenReceived.equalsIgnoreCase(tokenSaved);
    }
}
