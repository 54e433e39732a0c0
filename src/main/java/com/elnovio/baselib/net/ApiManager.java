/*
 * Turns a Retrofit instance into a working implementation of the request interface.
 */
package com.elnovio.baselib.net;

import retrofit2.Retrofit;

/**
 * 接口配置管理类
 */
public class ApiManager {
    public static ApiService getApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
