/*
 * Sends the ID screen's requests to the friend service on the shared client singleton and passes
 * each asynchronous result back to the view. Each request has a callback held in a field, and that
 * callback calls the view only when checkView returns true. The modify request calls
 * completeRefresh after the view handler on both success and error. A failed detail load calls
 * completeRefresh after showError.
 */
package com.pelmerex.frienduikit.minetab.myinfo.wxidchange;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class YyIdChangePresenter extends BaseAbsPresenter<YyIdChangeContract.View> implements YyIdChangeContract.Presenter {


    private INotifyCallBack.CommonCallback modifyIdCallback = new INotifyCallBack.CommonCallback(){
        @Override
        public void callbackSucc() {
            if (checkView()){
                // handleModifyYyId finishes the activity before completeRefresh dismisses progress
                // on the same view.
                view.handleModifyYyId();
                view.completeRefresh();
            }
        }
        @Override
        public void callbackErr(int errorType) {
            if (checkView()){
                view.showError(errorType);
                view.completeRefresh();
            }
        }
    };

    public YyIdChangePresenter(YyIdChangeContract.View view) {
        super(view);
    }


    private IFriendCallback.UserBasicCallback2 selfDetailCallback = new IFriendCallback.UserBasicCallback2(){
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()){
                view.handleSelfDetail(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int errorType) {
            if (checkView()){
                view.showError(errorType);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqModifyWxId(String wxId) {
        YueyunClient.getInstance().getFriendService().reqModifyWxId(wxId,modifyIdCallback);
    }

    @Override
    public void reqSelfDetail() {
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfDetailCallback);
    }
}
