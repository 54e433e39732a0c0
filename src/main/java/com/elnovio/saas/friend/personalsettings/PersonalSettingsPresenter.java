/*
 * Sends the logout request through the Yueyun SDK auth service and reports the outcome to the
 * settings view. On success it calls completeRefresh and then handleLogout. On failure it calls
 * showError and then completeRefresh. Either path reaches the view only while checkView passes.
 */
package com.elnovio.saas.friend.personalsettings;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class PersonalSettingsPresenter extends BaseAbsPresenter<PersonalSettingsContract.View> implements PersonalSettingsContract.Presenter {
    public static final String TAG = PersonalSettingsPresenter.class.getSimpleName();


    public PersonalSettingsPresenter(PersonalSettingsContract.View view) {
        super(view);
    }

    @Override
    public void reqLogout() {
        YueyunClient.getInstance().getAuthService().reqLogout(logoutCallback);
    }

    /**
     * Created as a field when the presenter is constructed, so this one callback instance serves
     * every logout request.
     */
    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "callbackSucc: ");
            if (checkView()) {
                // Progress is dismissed before handleLogout exits the account.
                view.completeRefresh();
                view.handleLogout();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };
}
