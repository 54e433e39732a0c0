/*
 * Connects the one-to-one screen to the third-party service by sending text to one user and
 * relaying pushes from the one-to-one channel. The push listener and the send callback both
 * forward to the view only when checkView() passes. The listener is built in initNotify, and that
 * same instance is registered and unregistered, so initNotify has to run before registNotify.
 */
package com.elnovio.saas.minetab.p2p;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.thirdpartylib.constants.IThirdPartyCallback;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;
import com.dravivan.thirdpartylib.iservice.ThirdPartyManager;

public class ThirdPartyP2PPresenter extends BaseAbsPresenter<ThirdPartyP2PContract.View> implements ThirdPartyP2PContract.Presenter {

    public ThirdPartyP2PPresenter(ThirdPartyP2PContract.View view) {
        super(view);
    }

    private IThirdPartyCallback.ThirdPartyPushNotify orderPushNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        orderPushNotify = new IThirdPartyCallback.ThirdPartyPushNotify(){
            @Override
            public void notifyThirdPartyPush(ThirdPartyEntity entity) {
                if(checkView()){
                    view.handleOrderPush(entity);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // Uses the one-to-one push channel; ThirdPartyPresenter registers with the general one
        // instead.
        ThirdPartyManager.getThirdPartyService().registerOrderPushP2P(orderPushNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        ThirdPartyManager.getThirdPartyService().unregisterOrderPushP2P(orderPushNotify);
    }

    /**
     * One callback serves every send, and both outcomes end with completeRefresh.
     */
    private INotifyCallBack.CommonCallback sendCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.handleSendSucc();
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if(checkView()){
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    @Override
    public String queryUserNick(String userId) {
        // The activity handles a null or empty result by showing the id instead.
        return YueyunClient.getInstance().getFriendService().queryUserNick(userId);
    }

    @Override
    public void sendP2POrder(String content, String userId) {
        // Returns at once; the outcome arrives later through sendCallback.
        ThirdPartyManager.getThirdPartyService().reqP2PSendOrder(content, userId, sendCallback);
    }

}
