package com.elnovio.saas.login;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface ModifyPwdContract {

    interface View extends BaseView<Presenter> {
        /**
         * 获取验证码成功
         */
        void getIdentifyingCode(String code);

        /**
         * 处理密码修改结果
         * @param result
         */
        void handleModifyPwd(boolean result);

        void registedGetCode(boolean registed);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取验证码
         *
         * @param mainVer
         * @param subVer
         * @param clientType
         * @param phoneNum
         */
        void reqGetCode(String mainVer, String subVer, int clientType, String phoneNum);

        void reqPhoneRegist(String phone);

        /**
         * 密码修改
         *
         * @param phoneNum
         * @param identifyCode
         * @param pwd
         */
        void reqGetBackPassword(String phoneNum,String identifyCode, String pwd);


    }

}
