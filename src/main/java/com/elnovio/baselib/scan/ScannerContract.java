/*
 * Pairs the scanner view with a presenter that fetches the user's own info, which is delivered
 * back through handleSelfInfo.
 */
package com.elnovio.baselib.scan;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface ScannerContract {
    interface View extends BaseView<Presenter> {
        void handleSelfInfo(IUserBasicBean basicBean);
    }


    interface Presenter extends BasePresenter{
        void reqSelfInfo2();

        void reqAddFriend(String uid);
    }
}
