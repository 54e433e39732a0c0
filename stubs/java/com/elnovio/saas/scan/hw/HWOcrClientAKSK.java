// Stand-in for Huawei Cloud OCR's AK/SK client (HWOcrClientAKSK): an outside service; no request is sent and every call fails with an IOException.
package com.elnovio.saas.scan.hw;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HWOcrClientAKSK {

    private final String endpoint;

    public HWOcrClientAKSK(Context context, String accessKey, String secretKey, String region) {
        this.endpoint = "https://ocr." + region + ".myhuaweicloud.com";
    }

    /** Reports the failure to the callback at once, with the call it would have made (never executed). */
    public void requestOcrAkskService(String uri, Bitmap bitmap, JSONObject options, Callback callback) {
        Request request = new Request.Builder().url(endpoint + uri).build();
        callback.onFailure(new OkHttpClient().newCall(request), new IOException("Huawei Cloud OCR is not available here"));
    }
}
