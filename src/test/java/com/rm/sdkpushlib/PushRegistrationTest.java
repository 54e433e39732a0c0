package com.rm.sdkpushlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.rm.sdkpushlib.huawei.HuaweiPushRegister;
import com.rm.sdkpushlib.meizu.MeizuPushRegister;
import com.rm.sdkpushlib.oppo.OppoPushRegister;
import com.rm.sdkpushlib.vivo.VVoPushRegister;
import com.rm.sdkpushlib.xiaomi.XiaomiPushRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * Push registration as SaasApplication chains it: the phone maker's register runs (here OPPO's);
 * the vendor service hands back no token, so the token of this run stays empty, the saved one
 * answers and there is nothing new to report.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @Test
    public void makersRegisterRunsAndNoTokenComesBack() throws Exception {
        TestEnv.start();
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("OPPO");
        // the registers keep their tokens with the SDK's context
        Context sdk = YueyunClient.getInstance().getAppContext();
        JSPUtil.put(sdk, "TOKEN_SAVED_OPPO", "saved-1");
        JSPUtil.put(sdk, "TOKEN_RECEIVED_OPPO", "received-last-run");

        YueyunPush.getYueyunPushInstance()
                .register(YueyunPush.MobileType.VIVO, VVoPushRegister.getInstance())
                .register(YueyunPush.MobileType.HUAWEI, HuaweiPushRegister.getHuaweiPushRegisterInstance())
                .register(YueyunPush.MobileType.OPPO, OppoPushRegister.getOppoPushRegisterInstance())
                .register(YueyunPush.MobileType.XIAOMI, XiaomiPushRegister.getXiaomiPushRegisterInstance())
                .register(YueyunPush.MobileType.MEIZU, MeizuPushRegister.getMeizuPushRegisterInstance())
                .initPush(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", JSPUtil.get(sdk, "TOKEN_RECEIVED_OPPO", ""));
        assertEquals("saved-1", YueyunPush.getYueyunPushInstance().getToken());
        assertFalse(YueyunPush.getYueyunPushInstance().needReport());
    }
}
