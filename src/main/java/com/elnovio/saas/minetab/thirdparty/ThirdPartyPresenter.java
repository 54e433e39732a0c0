/*
 * Connects the general third-party screen to the service: sendOrder posts text with a shared
 * callback, and pushes from the general channel reach the view. The listener and the callback
 * forward only when checkView() passes. The listener is created in initNotify, and the same
 * instance is registered and unregistered, so initNotify must run first.
 */
package com.elnovio.saas.minetab.thirdparty;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.thirdpartylib.constants.IThirdPartyCallback;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;
import com.dravivan.thirdpartylib.iservice.ThirdPartyManager;

public class ThirdPartyPresenter extends BaseAbsPresenter<ThirdPartyContract.View> implements ThirdPartyContract.Presenter {

    public ThirdPartyPresenter(ThirdPartyContract.View view) {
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
        // Uses the general push channel; the one-to-one presenter uses registerOrderPushP2P.
        ThirdPartyManager.getThirdPartyService().registerOrderPush(orderPushNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        ThirdPartyManager.getThirdPartyService().unregisterOrderPush(orderPushNotify);
    }

    /**
     * Shared by every send, and both outcomes end with completeRefresh.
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
    public void sendOrder(String content) {
        // Returns at once; the result arrives through sendCallback.
        ThirdPartyManager.getThirdPartyService().reqSendOrder(content, sendCallback);
    }

}
