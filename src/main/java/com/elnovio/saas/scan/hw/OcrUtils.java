/*
 * Sends a bitmap to a text-recognition endpoint on a background IO thread and reports the outcome
 * on the main thread. The endpoint path comes from ocrType, and the client is built from the app
 * context, a key pair and a region. The HTTP callback reads the response off the main thread, then
 * hands a success flag and the body text to the listener through ThreadUtils.runOnUiThread.
 */
package com.elnovio.saas.scan.hw;

import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.elnovio.baselib.utils.ThreadUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OcrUtils {

    private static final String TAG = "OcrUtils";


    /**
     * Returns at once. If the request completes, the listener gets onSuccess or onFailed on the
     * main thread. If doInBackground throws before the request is made, the listener is never
     * called.
     */
    public static void akskOcrService(final Bitmap bitmap, final String ocrType,
                                      AkskListenerIdBack listener) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {

                HWOcrClientAKSK client = new HWOcrClientAKSK(
                        YueyunClient.getInstance().getAppContext(),
                        "YOUR_ACCESS_KEY", "YOUR_SECRET_KEY",
                        "cn-north-4");
                // The path is the version prefix plus the caller's type, so an ocrType of
                // "id-card" gives "/v1.0/ocr/id-card".
                String url = "/v1.0/ocr/" + ocrType;

                // The config is empty, so no extra request options are sent.
                JSONObject config = new JSONObject();
                client.requestOcrAkskService(url, bitmap, config, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        String result = e.toString();

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //这里的代码在主线程中执行
                                Log.d(TAG, "failed: " + result);
                                listener.onFailed();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, on the HTTP callback thread, because string()
                        // does blocking I/O and can be read only once. A non-2xx response is
                        // logged with its body, but the listener then gets onFailed without that
                        // text.
                        String result = response.body().string();
                        boolean ok = response.isSuccessful();

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //这里的代码在主线程中执行
                                Log.d(TAG, "onResponse: " + result);
                                if (ok) {
                                    listener.onSuccess(result);
                                } else {
                                    listener.onFailed();
                                }
                            }
                        });
                    }
                });


                // The OCR result is delivered through the Callback above. This return value only
                // ends the background task.
                return null;
            }

            // Fires when doInBackground returns, which does not tell whether recognition
            // succeeded.
            @Override
            public void onSuccess(Object result) {

            }
        });
    }


    /**
     * onSuccess receives the raw response body text. onFailed carries no detail, because the error
     * is only logged.
     */
    public interface AkskListenerIdBack {

        void onSuccess(String result);

        void onFailed();
    }
}
