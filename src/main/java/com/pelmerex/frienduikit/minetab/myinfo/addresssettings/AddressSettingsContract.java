package com.pelmerex.frienduikit.minetab.myinfo.addresssettings;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

/**
 * Choosing my region: the current one is shown, the chosen one is saved as my address.
 */
public interface AddressSettingsContract {

    interface View extends BaseView<Presenter> {

        void handleModifyAddress();

        void handleSelfDetail(IUserBasicBean userBasicBean);
    }

    interface Presenter extends BasePresenter {

        void reqModifyAddress(String newAddress);

        void reqSelfDetail();
    }
}
