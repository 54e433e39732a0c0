// Stand-in for Baidu Map SDK (com.baidu.mapapi.search.route.RoutePlanSearch): route planning is an outside service; every search ends with a network error.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Baidu SDK, no route is ever searched: each request with both ends set reports a
     * network error on the main thread.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) return false;
        final DrivingRouteResult result = new DrivingRouteResult();
        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(result);
        });
        return true;
    }
}
