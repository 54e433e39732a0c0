/*
 * Sends the gender screen's two requests to the friend service of the YueyunClient singleton and
 * relays each answer to the view. Each callback is a field created once per presenter and reused
 * for every request, and each forwards to the view only when checkView() passes. An error on
 * either request first calls completeRefresh and then showError with the code, while successes
 * skip completeRefresh.
 */
package com.pelmerex.frienduikit.minetab.myinfo.gendersetting;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class GenderSettingsPresenter extends BaseAbsPresenter<GenderSettingsContract.View> implements GenderSettingsContract.Presenter {

    private INotifyCallBack.CommonCallback genderModifyCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            // Success only tells the view that the change is done, and the activity closes in
            // response.
            if (checkView()) {
                view.handleModifyGender();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    private IFriendCallback.UserBasicCallback2 selfDetailCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()) {
                view.handleSelfDetail(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    public GenderSettingsPresenter(GenderSettingsContract.View view) {
        super(view);
    }

    @Override
    public void reqSelfDetail() {
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfDetailCallback);
    }

    @Override
    public void reqModifyGender(IUserExtraBean.GenderEnum genderEnum) {
        // Passes the enum as given; the activity already stops before calling here when the choice
        // is NONE.
        YueyunClient.getInstance().getFriendService().reqModifySex2(genderEnum,
                genderModifyCallback);
    }
}
