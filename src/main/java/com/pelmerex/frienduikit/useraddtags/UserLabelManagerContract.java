/*
 * Pairs the tag-editing view with its presenter. Presenter methods request the user's tags or all
 * contact tags, or create, remove or add tags. The view methods receive the matching results. The
 * activity chains loading as reqUserTags, handleUserTags, reqContactTagList, handleAllTags.
 */
package com.pelmerex.frienduikit.useraddtags;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.pojoproxy.IContactLabelProxy;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;

import java.util.List;

public interface UserLabelManagerContract {
    interface View extends BaseView<Presenter>{
        void handleUserTags(List<IContactLabel> labels);

        void handleAllTags(List<IContactLabel> labels);

        void handleCreateTag();

        void handleRemoveLabelUser();

        void handleAddLabelUser();
    }

    interface Presenter extends BasePresenter{
        void reqUserTags(String userId);

        void reqContactTagList();

        void createNewTag(String tagName, List<String> userIds);

        void reqRemoveUserTag(List<IContactLabelProxy> proxies, String userId);

        void reqAddUserTag(List<IContactLabelProxy> proxy, String userId);
    }
}
