/*
 * Builds one shared Retrofit client lazily and hands it out. The first getManager call creates the
 * singleton, whose constructor sets up OkHttp with body logging and timeouts and wires in RxJava 3
 * call adaptation and Gson conversion.
 */
package com.elnovio.baselib.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit管理类
 */
public class RetrofitManager {
    //请求访问主机
    private final String BASE_URL = "http://dict.youdao.com";
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private Retrofit mRetrofit;
    /**
     * volatile lets the double-checked locking in getManager hand a fully built instance to other
     * threads.
     */
    private static volatile RetrofitManager mManager;

    private RetrofitManager() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // 30000 ms gives a 30 s connect limit, and the read limit below is 20 s.
        builder.addInterceptor(interceptor).connectTimeout(30000, TimeUnit.MILLISECONDS);
        builder.readTimeout(20000, TimeUnit.MILLISECONDS);

        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                //RxJava 适配器
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                //数据解析器
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 获取Retrofit对象
     */
    public static Retrofit getManager() {
        if (mManager == null) {
            synchronized (RetrofitManager.class) {
                if (mManager == null) {
                    mManager = new RetrofitManager();
                }
            }
        }
        return mManager.mRetrofit;
    }
}
