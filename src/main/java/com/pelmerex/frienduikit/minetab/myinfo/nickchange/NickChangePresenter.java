/*
 * Sends the nickname screen's two requests to the friend service of the YueyunClient singleton and
 * relays each answer to the view when checkView() passes. Unlike the gender presenter, each
 * callback here calls completeRefresh after the view handler, on success as well as on error. Both
 * callbacks are fields made once per presenter and reused for every request.
 */
package com.pelmerex.frienduikit.minetab.myinfo.nickchange;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class NickChangePresenter extends BaseAbsPresenter<NickChangeContract.View> implements NickChangeContract.Presenter {

    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()) {
                // handleSelfInfo ignores a null bean, and completeRefresh still runs either way.
                view.handleSelfInfo(userBasicBean);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    private INotifyCallBack.CommonCallback modifyNickCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                // completeRefresh still runs after handleModifyNick has already called finish.
                view.handleModifyNick();
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };


    public NickChangePresenter(NickChangeContract.View view) {
        super(view);
    }

    @Override
    public void reqSelfInfo() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    @Override
    public void reqModifyNick(String nickName) {
        YueyunClient.getInstance().getFriendService().reqModifyNick(nickName, modifyNickCallback);
    }
}
