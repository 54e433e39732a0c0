/*
 * Presenter that relays circle push notifications to the find view and answers red-point queries,
 * both through the circle router service. initNotify creates the push callback and fetches the
 * service. registNotify and unRegistNotify add and remove that same callback instance, so
 * initNotify must run before either one. Pushes reach the view only while checkView passes.
 */
package com.elnovio.saas.find;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.ICircleRouterService;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;

public class FindPresenter extends BaseAbsPresenter<FindContract.View> implements FindContract.Presenter {
    public static final String TAG = FindPresenter.class.getSimpleName();

    private ICircleCallbackNotify.CirclePushNotify circlePushNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        circlePushNotify = new ICircleCallbackNotify.CirclePushNotify() {
            @Override
            protected void notifyCircleNewPush(String headUrl) {
                Log.d(TAG, "notifyCircleNewPush: " + headUrl);
                if (checkView()) {
                    view.notifyCircleNewPush(headUrl);
                }
            }
        };
        circleRouterService = BaseServiceManager.getInstance().getCircleRouterService();
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // Registers the exact instance created in initNotify, so the later unregister can match
        // it.
        circleRouterService.registerCirclePushNotify(circlePushNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        circleRouterService.unregisterCirclePushNotify(circlePushNotify);
    }

    @Override
    public String getCircleRedPointId() {
        // Delegates to the router service. That service is assigned in initNotify, so it stays
        // null before that runs.
        return circleRouterService.getCircleRedPointIid();
    }

    public FindPresenter(FindContract.View view) {
        super(view);
    }

    /**
     * Assigned only in initNotify, and relied on by registration, unregistration and red-point
     * queries.
     */
    ICircleRouterService circleRouterService;
}
