/*
 * Sends the user's address change and the request for the user's own details to the friend service
 * of the YueyunClient singleton, then passes each answer to the view. Each reply arrives through a
 * callback kept in a field, and every view call is made only after checkView() passes.
 */
package com.pelmerex.frienduikit.minetab.myinfo.addresssettings;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class AddressSettingsPresenter extends BaseAbsPresenter<AddressSettingsContract.View> implements AddressSettingsContract.Presenter {


    public AddressSettingsPresenter(AddressSettingsContract.View view) {
        super(view);
    }

    @Override
    public void reqModifyAddress(String newAddress) {
        YueyunClient.getInstance().getFriendService().reqModifyAddress(newAddress, modifyAddressCallback);
    }

    /**
     * This one callback instance serves every address request; on failure it first ends the view's
     * refresh state and then shows the numeric error code.
     */
    private INotifyCallBack.CommonCallback modifyAddressCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifyAddress();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };

    @Override
    public void reqSelfDetail() {
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfDetailCallback);
    }

    /**
     * On success, the bean the service returns goes straight to the view without being changed.
     */
    private IFriendCallback.UserBasicCallback2 selfDetailCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean iUserBasicBean) {
            if (checkView()) {
                view.handleSelfDetail(iUserBasicBean);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };
}
