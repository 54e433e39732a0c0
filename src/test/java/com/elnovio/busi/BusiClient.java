package com.elnovio.busi;

import static org.junit.Assert.assertEquals;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The seeded driver (TestEnv.PHONE1, in the enterprise of stubs/server/data/busi.json) logged in
 * through the SDK as SaasApplication initialises it; answers of the busi callbacks to wait on.
 */
final class BusiClient {

    private BusiClient() {
    }

    static void login() throws Exception {
        TestEnv.start();
        if (SdkManager.getInstance().getCurrentStatus() != 1028 || !TestEnv.IID1.equals(YueyunClient.getInstance().getSelfId())) {
            TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        }
    }

    /** a picture in the user's file folder, as the photo pickers leave one */
    static CircleFile picture(String name) throws IOException {
        File f = new File(YFileHelper.getPathByName(name));
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, 5, (byte) 0xff, (byte) 0xd9});
        }
        CircleFile file = new CircleFile();
        file.setLocalPath(f.getPath());
        file.setFileType(1);
        return file;
    }

    /** what a callback was given: data, or an error code */
    static final class Reply<T> {
        private volatile T data;
        private volatile Integer err;
        private volatile boolean done;

        void succ(T t) {
            data = t;
            done = true;
        }

        void err(int code) {
            err = code;
            done = true;
        }

        /** waits for the answer and asserts success */
        T get() {
            await();
            assertEquals("error code", null, err);
            return data;
        }

        /** waits for the answer and returns its error code (0 for success) */
        int code() {
            await();
            return err == null ? 0 : err;
        }

        private void await() {
            TestEnv.await("an answer", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return done;
                }
            });
        }
    }
}
