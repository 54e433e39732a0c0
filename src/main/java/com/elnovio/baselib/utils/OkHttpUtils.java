/*
 * Runs asynchronous HTTP GET and JSON POST calls through one lazily created OkHttp client and
 * hands each result back on the Android main thread. The static get and post methods fetch the
 * shared instance, build a Request and pass it to deliveryResult, which enqueues it. OkHttp's
 * worker thread then reads the body and posts either onSuccess or onFailure to a Handler on the
 * main looper. ResultCallback records its type argument when an anonymous subclass is created, and
 * that Type decides whether the body is delivered as a raw String or parsed by Gson. Every call
 * made through the class shares the same client, cookie store and timeouts.
 */
package com.elnovio.baselib.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public class OkHttpUtils {
    /**
     * Host and port used by the five download URLs below. Those URLs are joined once, when the
     * class is initialised, so assigning ipText later does not change them.
     */
    public static String ipText = "files.example:6071";
    public static String getPhotoUrlZoom = "http://" + ipText + "/file/downLoad?ft=8&u=2&fid=";
    public static String getPhotoUrls = "http://" + ipText + "/file/downLoad?ft=1&u=2&fid=";
    public static String getAudioUrl = "http://" + ipText + "/file/downLoad?ft=2&u=2&fid=";
    public static String getFileUrl = "http://" + ipText + "/file/downLoad?ft=4&u=2&fid=";
    public static String getVideoUrl = "http://" + ipText + "/file/downLoad?ft=3&u=2&fid=";

    public static String getMsdsUrl = "http://view.example/m/msds-index-m/";//msds首页
    public static String getSafeUrl = "http://view.example/m/msds-safe-m/";//安全手册页
    public static String getSummaryUrl = "http://view.example/m/msds-summary-m/";

    public static String safeGeneral = "http://view.example/h5/general";
    public static String safeEmergencyPhone = "http://view.example/h5/emergency";

    private static final String TAG = OkHttpUtils.class.getSimpleName();
    private OkHttpClient mOkHttpClient;
    private Handler mHandler;//在主线程执行回调操作
    private static OkHttpUtils mInstance;

    /**
     * Private, so the only instance comes from getmInstance. The Handler is tied to the main
     * looper explicitly, so the constructor works from any thread and callbacks still reach the UI
     * thread.
     */
    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        //设置连接超时时间
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        //设置写入超时时间
        mOkHttpClient.setWriteTimeout(10, TimeUnit.SECONDS);
        //设置读取超时时间
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        // In-memory cookie store that accepts only cookies whose domain matches the server that
        // set them. Because the client is a singleton, cookies from one call are sent on later
        // calls to the same host.
        CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        mOkHttpClient.setCookieHandler(cookieManager);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取单例okHttp请求
     *
     * @return
     */
    private static synchronized OkHttpUtils getmInstance() {
        // Lazy creation under the class lock, so concurrent first calls still produce a single
        // client.
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    /**
     * get请求
     *
     * @param url
     * @param callback
     */
    private void getRequest(String url, final ResultCallback callback) {
        Request request = new Request.Builder().url(url).build();
        deliveryResult(callback, request);
    }

    /**
     * post请求
     *
     * @param url
     * @param callback
     * @param json
     * @param iid
     */

    private void postRequest(final String url, final ResultCallback callback, String json, String iid) {
        Request request = buildPostRequest(url, json, iid);
        deliveryResult(callback, request);
    }

    /**
     * 传送回调信息
     *
     * @param callback
     * @param request
     */
    private void deliveryResult(final ResultCallback callback, Request request) {
        // enqueue returns at once, so neither callback below runs on the calling thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // Any response that arrives is handled here whatever its status code; only
                // transport errors reach onFailure above.
                try {
                    // string() reads the whole body into memory. With a null callback the mType
                    // access below throws; the catch passes it to sendFailCallback, whose null
                    // check then drops it.
                    String string = response.body().string();
                    //根据传进来的类型,进行匹配返回
                    if (callback.mType == String.class) {
                        sendSuccessCallBack(callback, string);
                    } else {
                        // Any other type argument gets the body parsed by Gson into that type.
                        sendSuccessCallBack(callback, new Gson().fromJson(string, callback.mType));
                    }
                } catch (Exception e) {
                    // Gson parse errors, for example a body that does not match mType, and body
                    // read errors are reported through onFailure in the same way as network
                    // errors.
                    sendFailCallback(callback, e);
                }
            }
        });
    }


    /**
     * 执行错误时回调
     *
     * @param callback
     * @param e
     */
    private void sendFailCallback(final ResultCallback callback, final Exception e) {
        // Posting keeps onFailure on the main thread even though this is called from OkHttp's
        // worker thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * 成功时回调
     *
     * @param callback
     * @param obj
     */
    private void sendSuccessCallBack(final ResultCallback callback, final Object obj) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(obj);
                }
            }
        });
    }

    /**
     * post请求参数
     *
     * @param url
     * @param json
     * @return
     */
    private Request buildPostRequest(String url, String json, String iid) {
        // The JSON text is sent as a UTF-8 body, and iid travels as a request header rather than
        // in the body.
        return new Request.Builder()
                .url(url)
                .addHeader("iid", iid)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
    }

    /**
     * **********************************************
     * 对外提供的接口方法
     * ***********************************************
     */
    public static void get(String url, ResultCallback callback) {
        getmInstance().getRequest(url, callback);
    }

    public static void post(String url, ResultCallback callback, String json, String iid) {
        getmInstance().postRequest(url, callback, json, iid);
    }

    /**
     * post请求参数对象
     */
    public static class Param {
        String key;
        String value;

        public Param() {

        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }


    /**
     * 泛型抽象类
     *
     * @param <T>
     */

    public static abstract class ResultCallback<T> {
        /**
         * Set once in the constructor. deliveryResult compares it with String.class to choose
         * between raw text and Gson parsing.
         */
        Type mType;

        //获取传递进来的泛型类型
        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        /**
         * For new ResultCallback<List<User>>() {} the generic superclass is
         * ResultCallback<List<User>>, so List<User> is returned in Gson's canonical form. A
         * subclass with no type argument, or an anonymous subclass of a non-generic subclass, has
         * a plain Class as its generic superclass and throws here during construction.
         */
        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public abstract void onFailure(Exception e);

        public abstract void onSuccess(T response);
    }


}
