/*
 * Forwards the signature screen's two requests to the friend service of the shared client
 * singleton and passes each asynchronous result back to the view. Each request has its own
 * callback object held in a field, and every callback method touches the view only when checkView
 * returns true. An error from either request calls completeRefresh and then showError on the view.
 */
package com.pelmerex.frienduikit.minetab.myinfo.signaturemodify;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class SignatureModifyPresenter extends BaseAbsPresenter<SignatureModifyContract.View> implements SignatureModifyContract.Presenter {

    public SignatureModifyPresenter(SignatureModifyContract.View view) {
        super(view);
    }

    /**
     * On success only handleModifySignature is called, and it closes the screen; completeRefresh
     * runs only on the error path.
     */
    private  INotifyCallBack.CommonCallback signatureModifyCallback =  new INotifyCallBack.CommonCallback(){
        @Override
        public void callbackSucc() {
            if (checkView()){
                view.handleModifySignature();
            }
        }
        @Override
        public void callbackErr(int errorType) {
            if (checkView()){
                view.completeRefresh();
                view.showError(errorType);
            }
        }
    };

    private IFriendCallback.UserBasicCallback2 selfDetailCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()){
                view.handleSelfDetail(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int errorType) {
            if (checkView()){
                view.completeRefresh();
                view.showError(errorType);
            }
        }
    };

    @Override
    public void reqSelfDetail() {
        // The result does not come back as a return value; it arrives later through
        // selfDetailCallback.
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfDetailCallback);
    }

    @Override
    public void reqModifySignature(String signature) {
        YueyunClient.getInstance().getFriendService().reqModifySignature2(signature,signatureModifyCallback);
    }
}
