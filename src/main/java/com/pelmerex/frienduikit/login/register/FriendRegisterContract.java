/*
 * Declares the presenter and view roles for the registration screen. The presenter sends the phone
 * check, code request and registration calls, and the view receives each outcome.
 */
package com.pelmerex.frienduikit.login.register;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

/**
 * <P>Title:注册</P>
 */
public interface FriendRegisterContract {

    interface Presenter extends BasePresenter {

        void reqGetCode (String phoneNum);

        void reqRegist(String phoneNum, String password, String userName, String code, String invite);

        void reqPhoneRegist(String phoneNum);

    }

    interface View extends BaseView<Presenter> {

        void getIdentifyingCode(String code);

        void handleRegist(boolean tag);

        void handleCheckPhoneNum(boolean isRegisted);

    }
}
