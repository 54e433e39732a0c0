/*
 * Connects the find screen to the circle service's push notifications. The base presenter
 * lifecycle hooks create one callback object, register it with the CircleManager service and
 * unregister it again. Each push is logged and forwarded to the view only while checkView allows
 * it. getCircleRedPointId reads the current red-point value directly from the same service.
 */
package com.pelmerex.circleuikit.find;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.iservice.CircleManager;

public class CircleFindPresenter extends BaseAbsPresenter<CircleFindContract.View> implements CircleFindContract.Presenter {
    public static final String TAG = CircleFindPresenter.class.getSimpleName();
    private ICircleCallbackNotify.CirclePushNotify circlePushNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        // Created once and kept in a field, because unregistration has to hand the service the
        // same instance that was registered.
        circlePushNotify = new ICircleCallbackNotify.CirclePushNotify() {
            @Override
            protected void notifyCircleNewPush(String headUrl) {
                Log.d(TAG, "notifyCircleNewPush: " + headUrl);
                // A push that arrives while checkView fails is logged and dropped; it is not
                // queued for later.
                if(checkView()) {
                    view.notifyCircleNewPush(headUrl);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // Passes the field set in initNotify, so registration depends on initNotify having run
        // first.
        CircleManager.getService().registerCirclePushNotify(circlePushNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        CircleManager.getService().unregisterCirclePushNotify(circlePushNotify);
    }

    @Override
    public String getCircleRedPointId() {
        // Returns what the service stores, read on each call and not cached, so every loadData
        // sees the current value.
        return CircleManager.getService().getCircleRedPointIid();
    }

    public CircleFindPresenter(CircleFindContract.View view) {
        super(view);
    }
}
