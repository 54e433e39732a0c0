/*
 * Pairs the QR screen's view and presenter: the presenter supplies the self id and fetches the
 * profile, which the view receives in handleSelfInfo.
 */
package com.pelmerex.frienduikit.minetab.myqrcode;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface MyQrcodeContract {
    interface Presenter extends BasePresenter {
        String getSelfId();
        void reqSelfInfo();
    }

    interface View extends BaseView<Presenter> {
        void handleSelfInfo(IUserBasicBean userBasicBean);
    }
}
