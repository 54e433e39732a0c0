/*
 * Boots the SDK through TestEnv.start and checks what init leaves in place. It then feeds a
 * made-up push straight into SdkProtocol.doReceive and checks that it reaches the notifier
 * registered for its funcId.
 */
package com.dravivan.sdklib.yueyunsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IVersionInfo;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * SDK 初始化（如 SaasApplication，见 TestEnv）走到底；服务端推送经模块总线按 mid/cid 分发，
 * 以 funcId = mid << 24 | cid 通知注册者。
 */
@RunWith(RobolectricTestRunner.class)
public class YueyunClientInitTest {

    @Before
    public void setUp() throws Exception {
        // as SaasApplication (TestEnv): the first init of the JVM's sandbox is the one that counts
        TestEnv.start();
    }

    @Test
    public void initRunsToItsEnd() {
        // Init has run through when the protocol is marked inited, services exist under ids 0x12
        // and 0x13, the record database has LoginRecordTable and the function_points array can be
        // read.
        assertTrue(SdkManager.getInstance().isProtocolInited());
        assertNotNull(SdkManager.getInstance().getService(0x12));
        assertNotNull(SdkManager.getInstance().getService(0x13));
        assertTrue(DatabaseManager.tableExist(DatabaseManager.getInstance().getRecordDatabase(), "LoginRecordTable"));
        assertNotNull("the function points read at init", YResource.getStringArray("function_points"));
    }

    @Test
    public void versionPushReachesTheNotifierOfItsFuncId() throws Exception {
        final IVersionInfo[] received = new IVersionInfo[1];
        final int[] funcId = new int[1];
        int versionPush = UIData.createDefaultFuncId(0x12, 6);
        // mid 0x12 lands in the top byte and cid 6 in the low byte.
        assertEquals(0x12000006, versionPush);
        YueyunClient.getInstance().getAuthService().registNotifier(versionPush, new INotifyCallBack<UIData>() {
            @Override
            public void notifyCallBack(UIData data) {
                funcId[0] = data.getFuncId();
                received[0] = (IVersionInfo) data.getData();
            }
        });

        byte[] body = "{\"a\":2,\"b\":\"http://127.0.0.1/app.apk\",\"c\":\"new\",\"d\":3,\"e\":5}".getBytes(StandardCharsets.UTF_8);
        // The push enters below the network layer: zeroed 20-byte arrays, an ASCII id string, the
        // JSON body and its length, with mid 0x12 and cid 6 as the last two arguments.
        SdkProtocol.getInstance().doReceive(new byte[20], new byte[20], "000000000000000042".getBytes(StandardCharsets.US_ASCII),
                System.currentTimeMillis(), body, body.length, -1, 0x12, 6);

        // Delivery goes through other threads and the main looper, so the test polls up to 100
        // times, 50 ms apart, idling the main looper each round.
        for (int i = 0; i < 100 && received[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(received[0]);
        // The callback's funcId splits back into mid by unsigned shift and cid by masking the low
        // byte.
        assertEquals(0x12, funcId[0] >>> 24);
        assertEquals(6, funcId[0] & 0xff);
        assertTrue(received[0].forceUpdate());
        // The only 3 in the body is under d, and it comes back as the main version string "3".
        assertEquals("3", received[0].getMainVer());
    }
}
