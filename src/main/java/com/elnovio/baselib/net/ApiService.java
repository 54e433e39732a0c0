/*
 * Declares one GET request whose query parameters come from a map and whose JSON reply arrives as
 * a TestBean Observable.
 */
package com.elnovio.baselib.net;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * API相关接口列表
 */
public interface ApiService {
    @GET("/suggest")
    Observable<TestBean> getList(@QueryMap Map<String, String> map);
}
