/*
 * Pairs the signature screen with its presenter: the presenter loads the user's own details and
 * submits a new signature, and the view receives the loaded details or the success signal.
 */
package com.pelmerex.frienduikit.minetab.myinfo.signaturemodify;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface SignatureModifyContract {

    interface View extends BaseView<Presenter>{

        void handleSelfDetail(IUserBasicBean userBasicBean);

        void handleModifySignature();

    }

    interface Presenter extends BasePresenter{

        void reqSelfDetail();

        void reqModifySignature(String signature);



    }

}
