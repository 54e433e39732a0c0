/*
 * Presenter that sends the logout request to the SDK client and relays the result to the view,
 * dismissing progress on either outcome.
 */
package com.pelmerex.frienduikit.minetab.personalsettings;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class PersonalSettingsPresenter extends BaseAbsPresenter<PersonalSettingsContract.View> implements PersonalSettingsContract.Presenter {

    public static final String TAG = PersonalSettingsPresenter.class.getSimpleName();

    /**
     * Shared callback for every reqLogout; both branches touch the view only when checkView
     * passes. On success, progress is dismissed before handleLogout runs. On error, the code is
     * shown first and then progress is dismissed.
     */
    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "callbackSucc: ");
            if (checkView()) {
                view.completeRefresh();
                view.handleLogout();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    public PersonalSettingsPresenter(PersonalSettingsContract.View view) {
        super(view);
    }

    @Override
    public void reqLogout() {
        YueyunClient.getInstance().getAuthService().reqLogout(logoutCallback);
    }
}
