/*
 * Registers an ARouter service at the circle service path so other modules can reach circle
 * features through ICircleRouterService. Each method forwards its arguments unchanged to the
 * service returned by CircleManager.getService() and keeps no state of its own, so push listeners
 * registered and unregistered here act on that service's own registry.
 */
package com.pelmerex.circleuikit.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.CircleRouterCons;
import android.content.Context;

import com.elnovio.baselib.arouter.ICircleRouterService;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.iservice.CircleManager;

@Route(path = CircleRouterCons.SERVICE_CIRCLE)
public class CircleRouterService implements ICircleRouterService {

    /**
     * Empty: nothing needs setting up before the other methods, since each one fetches the service
     * afresh on every call.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void loadUserShareListTimeDown(String userId, long lastShareId, ICircleCallbackNotify.CircleListCallback callback) {
        // lastShareId is passed through unchanged; results arrive only through the callback, not a
        // return value.
        CircleManager.getService().loadUserShareListTimeDown(userId, lastShareId, callback);
    }

    @Override
    public void downloadVideoFileTcp(String fileId) {
        CircleManager.getService().downloadVideoFileTcp(fileId);
    }

    @Override
    public void registerCirclePushNotify(ICircleCallbackNotify.CirclePushNotify pushNotify) {
        CircleManager.getService().registerCirclePushNotify(pushNotify);
    }

    @Override
    public void unregisterCirclePushNotify(ICircleCallbackNotify.CirclePushNotify pushNotify) {
        CircleManager.getService().unregisterCirclePushNotify(pushNotify);
    }

    @Override
    public String getCircleRedPointIid() {
        // Returns whatever the circle service reports; no value is cached here.
        return CircleManager.getService().getCircleRedPointIid();
    }
}
