/*
 * Defines the gender screen's contract: the presenter loads the user's detail and submits a gender
 * change, and the view receives the loaded detail and the change's success.
 */
package com.pelmerex.frienduikit.minetab.myinfo.gendersetting;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;

public interface GenderSettingsContract {

    interface Presenter extends BasePresenter {

        void reqSelfDetail();

        void reqModifyGender(IUserExtraBean.GenderEnum genderEnum);
    }

    interface View extends BaseView<Presenter> {

        void handleSelfDetail(IUserBasicBean userBasicBean);

        void handleModifyGender();
    }
}
