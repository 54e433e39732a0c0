/*
 * Pairs the reset screen with its presenter: three presenter requests each produce one of the
 * view's callbacks (registration answer, received code, reset result).
 */
package com.elnovio.saas.login;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface RetrievePwdContract {
    interface View extends BaseView<Presenter> {

        void getIdentifyingCode(String code);
        public void handleModifyPwd(boolean isSuc) ;
        public void registedGetCode(boolean isNumRegisted);
    }

    interface Presenter extends BasePresenter{
        public void reqGetCode(String mainVersion, String subver, int clienttype, String phoneNum);
        public void reqGetBackPassword(String account, String authCode, String pwd);
        public void reqPhoneRegist(final String phoneNum);
    }
}
