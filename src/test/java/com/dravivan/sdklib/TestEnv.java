package com.dravivan.sdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.panosdklib.iservice.VideoCallManager;
import com.dravivan.thirdpartylib.iservice.ThirdPartyManager;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthService;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.ExamManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Frame;
import stubserver.StubServer;

/**
 * The replacement server in this JVM and the SDK as SaasApplication starts it, for tests that go
 * through the SDK: start(), login(phone, password), logout(), await(what, condition), Reply (a
 * CommonCallback to wait on), code(phone) (a verification code through the SDK) and Peer (a
 * second client on the wire, e.g. the other user of a chat). Seeded accounts: PHONE1..3 with
 * PASSWORD, iids IID1..3; IID1 and IID2 are friends.
 */
public final class TestEnv {

    public static final String PASSWORD = "abc123";
    public static final String PHONE1 = "13800000001";
    public static final String PHONE2 = "13800000002";
    public static final String PHONE3 = "13800000003";
    public static final String IID1 = "10001";
    public static final String IID2 = "10002";
    public static final String IID3 = "10003";

    private static long phones = System.nanoTime() % 100000000L;

    private static final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    private TestEnv() {
    }

    /** The server (once per JVM) and YueyunClient.init with SaasApplication's options (once per sandbox). */
    public static void start() throws Exception {
        StubServer.startInProcess();
        YueyunClient.ConfigOptions options = new YueyunClient.ConfigOptions();
        options.setDebugMode(true);
        // SaasApplication also registers ThirdParty, VideoCall, Circle, Emergency, Content,
        // Article, Announcement, VehicleCheck and Training managers: each joins here (options.registerOuterModule(XxxManager.getInstance())) once
        // it compiles.
        options.registerOuterModule(ThirdPartyManager.getInstance());
        options.registerOuterModule(VideoCallManager.getInstance());
        options.registerOuterModule(CircleManager.getInstance());
        options.registerOuterModule(ImManager.getInstance());
        options.registerOuterModule(GroupManager.getInstance());
        options.registerOuterModule(TransportManager.getInstance())
                .registerOuterModule(SaasManager.getInstance())
                .registerOuterModule(ExamManager.getInstance())
                .registerOuterModule(Saas2Manager.getInstance());
        options.registerOuterModule(com.elnovio.emergency.lib.iservice.EmergencyManager.getInstance())
                .registerOuterModule(com.elnovio.contentsdklib.iservice.ContentManager.getInstance())
                .registerOuterModule(com.elnovio.contentmngsdklib.iservice.ArticleManager.getInstance())
                .registerOuterModule(com.elnovio.saas.announcementlib.iservice.AnnouncementManager.getInstance())
                .registerOuterModule(com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager.getInstance())
                .registerOuterModule(com.elnovio.saas.trainingsdklib.iservice.TrainingManager.getInstance());
        YueyunClient.getInstance().init(RuntimeEnvironment.getApplication(), options);
    }

    public static IAuthService auth() {
        return YueyunClient.getInstance().getAuthService();
    }

    /** Logs in (after logging out whoever is in) and waits until the login sync is complete. */
    public static void login(String phone, String password) {
        logout();
        Reply r = new Reply();
        auth().reqLogin(phone, password, true, true, r);
        assertEquals("login of " + phone, 0, r.code());
        await("the logged-in status 1028", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SdkManager.getInstance().getCurrentStatus() == 1028;
            }
        });
    }

    public static void logout() {
        if (SdkManager.getInstance().getCurrentStatus() < 1025) {
            return;
        }
        Reply r = new Reply();
        auth().reqLogout(r);
        assertEquals("logout", 0, r.code());
        await("the offline status 256", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SdkManager.getInstance().getCurrentStatus() == 256;
            }
        });
    }

    /** A phone number no account has yet. */
    public static synchronized String newPhone() {
        return String.format("139%08d", phones++ % 100000000L);
    }

    /** Asks the server for a code for the phone (0x10/4) as the login and register screens do. */
    public static String code(String phone) {
        final String[] code = new String[1];
        auth().reqGetCode2(phone, new IAuthCallback.GetCodeCallback() {
            @Override
            public void callbackSucc(String c) {
                code[0] = c;
            }

            @Override
            public void callbackErr(int errCode) {
                code[0] = "error " + errCode;
            }
        });
        await("a verification code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code[0] != null;
            }
        });
        return code[0];
    }

    /** Sets the screen up, and keeps it for {@link #closeScreens}. */
    public static <T extends Activity> T screen(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /**
     * Destroys the screens {@link #screen} set up. Run after each test that opens a chat or a check
     * item screen: a live one lays out when a late reply reaches it, and Robolectric runs the main
     * looper at the next test's start before that test's application exists, where their layout
     * listeners (getWindowVisibleDisplayFrame) fail.
     */
    public static void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Runs the main looper (where the SDK delivers callbacks) until the condition holds, 20 s at most. */
    public static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for " + what);
    }

    /** A CommonCallback whose answer a test waits for: 0 or the error code. */
    public static final class Reply extends INotifyCallBack.CommonCallback {
        private volatile Integer code;

        @Override
        public void callbackSucc() {
            code = 0;
        }

        @Override
        public void callbackErr(int errCode) {
            code = errCode;
        }

        public int code() {
            await("an answer", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return code != null;
                }
            });
            return code;
        }
    }

    /** Another client logged in on its own connection, speaking the server's framing directly. */
    public static final class Peer implements Closeable {
        public final String iid;
        private final Socket socket;
        private final DataInputStream in;
        private final DataOutputStream out;
        private final List<Frame> pushes = new ArrayList<Frame>();

        public Peer(String phone, String password) throws IOException {
            socket = new Socket("127.0.0.1", StubServer.ports()[0]);
            socket.setSoTimeout(20000);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            request(0, 0, "", "{\"k\":\"local0000000000\",\"t\":\"" + System.getProperty("stubserver.token") + "\"}");
            JsonObject login = new JsonObject();
            login.addProperty("accountlogin", phone);
            login.addProperty("pwd", password);
            login.addProperty("encryption", 1);
            Frame reply = request(0x12, 1, "", login.toString());
            assertEquals("peer login of " + phone, 0, reply.errcode);
            iid = JsonParser.parseString(reply.text()).getAsJsonObject().get("iid").getAsString();
            // its own info first, as the app does: the server then sends what it kept while offline
            request(0x13, 8, iid, "");
        }

        /** Sends a request and returns its reply; pushes that come first are kept for push(). */
        public Frame request(int mid, int cid, String tiid, String body) throws IOException {
            Frame f = new Frame(mid, cid, StubServer.newMsgId(), 0, iid, tiid, body);
            f.write(out);
            while (true) {
                Frame r = Frame.read(in);
                if (r.errcode != -1 && r.msgId.equals(f.msgId)) {
                    return r;
                }
                pushes.add(r);
            }
        }

        /** The next push of that mid/cid (20 s at most). */
        public Frame push(int mid, int cid) throws IOException {
            while (true) {
                for (Iterator<Frame> it = pushes.iterator(); it.hasNext(); ) {
                    Frame f = it.next();
                    if (f.mid == mid && f.cid == cid) {
                        it.remove();
                        return f;
                    }
                }
                pushes.add(Frame.read(in));
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
