/*
 * Pairs the requests the label detail screen makes with the view callbacks that report their
 * results. These cover loading a label and its members, deleting or renaming the label, and adding
 * or removing members by lists of user ids.
 */
package com.pelmerex.frienduikit.contactlabeldetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

import java.util.List;

public interface ContactLabelDetailContract {

    interface Presenter extends BasePresenter {

        void reqContactLabel(String tagId);

        void reqContactLabelUserList(String tagId);

        void reqRemoveTag(String tagId);

        void reqTagModify(String tagId, String tagName);

        void reqRemoveUserTag(String tagId, List<String> list);

        void reqAddUserTag(String tagId, List<String> list);
    }

    interface View extends BaseView<Presenter> {

        void handleContactLabel(IContactLabel label);

        void handleContactLabelUserList(List<IContactLabelUser> list);

        void handleRemoveTag();

        void handleModifyTag();

    }
}
