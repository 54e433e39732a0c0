/*
 * Declares the presenter and view roles for the password-recovery screen. The presenter sends the
 * phone check, code request and reset calls, and the view receives each result and error.
 */
package com.pelmerex.frienduikit.login.findpwd;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

/**
 * <P>Title:找回密码</P>
 */
public interface FriendFindPwdContract {

    interface Presenter extends BasePresenter {

        void reqGetCode (String phoneNum);

        void reqGetBackPassword(String phoneNum, String code, String newPassword);

        void reqPhoneRegist(String phoneNum);

    }

    interface View extends BaseView<Presenter> {

        void getIdentifyingCode(String code);

        void handleFindPwd(boolean tag);

        void handleCheckPhoneNum(boolean isRegisted);

    }
}
