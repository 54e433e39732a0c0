/*
 * Uploads a 20000-byte random file through ZFileTransManager over TCP, waits for the observer to
 * report success or failure, and then downloads the file by the server-assigned id over HTTP. The
 * test passes only if the downloaded bytes equal the uploaded ones.
 */
package com.dravivan.sdklib.component.filetrans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.Callable;

/** 文件经 TCP 上传（服务端给出新文件 ID），再按该 ID 经 HTTP 下载得到同样的字节。 */
@RunWith(RobolectricTestRunner.class)
public class ZFileTransManagerTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @Test
    public void uploadedFileIsServedUnderTheNewFileId() throws Exception {
        byte[] content = new byte[20000]; // three frames of the file protocol
        // A fixed seed gives the same content on every run, so a failure can be reproduced.
        new Random(7).nextBytes(content);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();

        // Callback results are kept in one-element arrays that the anonymous observer writes and
        // await polls.
        final FileTransferParam[] done = new FileTransferParam[1];
        final int[] failed = new int[1];
        // Including nanoTime keeps the local id different from any earlier upload.
        String localId = "local" + System.nanoTime();
        ZFileTransManager.getInstance().upload(localId, FileHttpUtil.DATA_FILE_PURPOSE, 1, file.getPath(),
                new FTransObserver() {
                    @Override
                    public void onSuccess(FileTransferParam param, int code) {
                        done[0] = param;
                    }

                    @Override
                    public void onFailure(FileTransferParam param, int errCode) {
                        failed[0] = errCode;
                    }
                });
        // The wait ends on either outcome; a failure leaves done[0] null, and the assertion below
        // then reports its error code.
        TestEnv.await("the upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0] != null || failed[0] != 0;
            }
        });
        assertEquals(0, failed[0]);
        // The server gives the file a new id of its own, and it is this id, not localId, that the
        // download URL is built from.
        String fid = done[0].getRealUploadfileId();
        assertNotNull(fid);

        HttpURLConnection http = (HttpURLConnection) new URL(
                FileHttpUtil.getPicUrl(fid, FileHttpUtil.DATA_FILE_PURPOSE)).openConnection();
        assertEquals(200, http.getResponseCode());
        InputStream in = http.getInputStream();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at end of stream, and the loop stops on any value that is not positive.
        for (int n; (n = in.read(buf)) > 0; ) {
            got.write(buf, 0, n);
        }
        in.close();
        assertArrayEquals(content, got.toByteArray());
    }
}
