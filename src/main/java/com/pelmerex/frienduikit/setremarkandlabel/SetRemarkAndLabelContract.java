/*
 * Pairs the remark-and-label screen with its presenter. Presenter holds the three requests keyed
 * by user id, and View receives their results plus label changes pushed by the service. The two
 * notify methods are not filtered by user, so the view has to check the user id itself.
 */
package com.pelmerex.frienduikit.setremarkandlabel;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

import java.util.List;

public interface SetRemarkAndLabelContract {

    interface View extends BaseView<Presenter> {
        void handleBasicBean(IUserBasicBean labelUser);

        void handleSetRemark();

        void handleUserTags(List<IContactLabel> labels);

        void notifyContactLabelUserDel(IContactLabelUser labelUser);

        void notifyContactLabelUserAdd(IContactLabelUser labelUser);



    }

    interface Presenter extends BasePresenter {
        void reqUserBasic(String userId);
        void reqSetRemark(String userId, String remarkName);

        void reqUserTags(String userId);
    }

}
