/*
 * Exposes third-party order operations as a singleton service. Each send method builds its body
 * with SendOrderPkg inside a Runnable passed to work(), then calls commonSend with a command id:
 * 17 for plain sends, 19 for point-to-point and 20 for offline point-to-point. ThirdPartyProcess
 * handles replies and pushes under those same ids. The register/unregister pairs add and remove
 * caller callbacks under fixed notify ids through the base class. Message and ack counters are
 * read from and cleared on the ThirdPartyServiceProcess singleton, not kept here.
 */
package com.dravivan.thirdpartylib.service;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.thirdpartylib.constants.IThirdPartyCallback;
import com.dravivan.thirdpartylib.constants.ThirdPartyDefine;
import com.dravivan.thirdpartylib.iservice.IThirdPartyService;
import com.dravivan.thirdpartylib.remote.pkgs.SendOrderPkg;

/**
 * 第三方订单服务
 */

public class ThirdPartyService extends BaseService implements ThirdPartyDefine,IThirdPartyService {
    public static final String TAG = "ThirdPartyService";
    /**
     * Set once by getInstance and returned to every later caller.
     */
    private static ThirdPartyService instance;

    @Override
    protected String getWorkThreadName() {
        // Thread name this service reports to its base class.
        return "THIRD_THREAD";
    }

    @Override
    public int getServiceId() {
        // Fixed id of this service, 64.
        return 64;
    }

    public static ThirdPartyService getInstance() {
        if (instance == null) {
            // The lock is taken only while instance is still null; the second null check stops two
            // racing threads from each creating an instance.
            synchronized (ThirdPartyService.class) {
                if (instance == null) {
                    instance = new ThirdPartyService();
                }
            }
        }
        return instance;
    }

    @Override
    public ThirdPartyServiceShare getServiceShare() {
        return ThirdPartyServiceShare.getInstance();
    }

    @Override
    public void clearMsgCount() {
        // The counters live in ThirdPartyServiceProcess, so clearing here affects the values that
        // getMsgCount and getAckCount return.
        ThirdPartyServiceProcess.getInstance().clearMsgCount();
    }

    @Override
    public int getMsgCount(){
        return ThirdPartyServiceProcess.getInstance().getMsgCount();
    }

    @Override
    public int getAckCount() {
        return ThirdPartyServiceProcess.getInstance().getAckCount();
    }

    @Override
    public void reqSendOrder(final String customContent, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqSendOrder: "+customContent);

        // The body is built and sent inside the Runnable given to work(), so reqSendOrder itself
        // only logs and hands off the task.
        work(new Runnable() {
            @Override
            public void run() {
                String data = SendOrderPkg.sendOrder(customContent);
                // Id 17 matches case 17 in ThirdPartyProcess, which handles the reply.
                commonSend(17, data,callback);
            }
        });

    }

    @Override
    public void reqP2PSendOrder(final String customContent,
                                final String userId, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqP2PSendOrder: "+customContent);

        work(new Runnable() {
            @Override
            public void run() {
                String data = SendOrderPkg.sendOrder(customContent);
                // Uses the client's own id as the sender and userId as the target; id 19 replies
                // are handled in case 19 of ThirdPartyProcess.
                commonSend(19,
                        YueyunClient.getInstance().getSelfId(),
                        userId, data, callback);
            }
        });
    }

    @Override
    public void reqP2PSendOrderOff(final String customContent,
                                  final String userId, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqP2PSendOrder: " + customContent);

        work(new Runnable() {
            @Override
            public void run() {
                String data = SendOrderPkg.sendOrder(customContent);
                // Same shape as reqP2PSendOrder but with id 20, the offline point-to-point case in
                // ThirdPartyProcess.
                commonSend(20, YueyunClient.getInstance().getSelfId(),
                        userId, data, callback);
            }
        });
    }

    @Override
    public void registerOrderPush(IThirdPartyCallback.ThirdPartyPushNotify notify) {

        // One notifier is registered under two ids, so it receives both kinds of push;
        // unregisterOrderPush must remove the same two ids to fully detach it.
        registNotifier(1073741842,notify);
        registNotifier(1073741840,notify);
    }

    @Override
    public void unregisterOrderPush(IThirdPartyCallback.ThirdPartyPushNotify notify) {

        unRegistNotifier(1073741842,notify);
        unRegistNotifier(1073741840,notify);
    }

    @Override
    public void registerOrderPushP2P(IThirdPartyCallback.ThirdPartyPushNotify notify) {
        // Paired with unregisterOrderPushP2P, which removes the same two ids; change them
        // together.
        registNotifier(1073741909, notify);
        registNotifier(1073741910, notify);
    }

    @Override
    public void unregisterOrderPushP2P(IThirdPartyCallback.ThirdPartyPushNotify notify) {
        unRegistNotifier(1073741909, notify);
        unRegistNotifier(1073741910, notify);
    }

    @Override
    public void registerThirdPartyBatchPushNotify(IThirdPartyCallback.ThirdPartyBatchPushNotify notify) {
        // Each of the remaining register methods uses one id, and its unregister counterpart must
        // use the same id.
        registNotifier(1073742848,notify);
    }

    @Override
    public void unregisterThirdPartyBatchPushNotify(IThirdPartyCallback.ThirdPartyBatchPushNotify notify) {
        unRegistNotifier(1073742848,notify);
    }

    @Override
    public void registerThirdMsgPushNotify(IThirdPartyCallback.ThirdPartyMsgPushNotify notify) {
        registNotifier(1073741856,notify);
    }

    @Override
    public void unregisterThirdMsgPushNotify(IThirdPartyCallback.ThirdPartyMsgPushNotify notify) {
        unRegistNotifier(1073741856,notify);
    }

    @Override
    public void registerReadPush(IThirdPartyCallback.ThirdPartyReadPushNotify notify) {
        registNotifier(1073741888, notify);
    }

    @Override
    public void unregisterReadPush(IThirdPartyCallback.ThirdPartyReadPushNotify notify) {
        unRegistNotifier(1073741888, notify);
    }

    @Override
    public void registerNewTrainingPush(IThirdPartyCallback.TrainingPushNotify notify) {
        registNotifier(1073746944, notify);
    }

    @Override
    public void unregisterNewTrainingPush(IThirdPartyCallback.TrainingPushNotify notify) {
        unRegistNotifier(1073746944, notify);
    }
}
