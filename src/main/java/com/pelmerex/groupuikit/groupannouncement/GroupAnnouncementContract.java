/*
 * Pairs the announcement screen with its presenter. The View receives results: group info, member
 * info, and completion of a publish or a clear. The Presenter exposes the matching requests, each
 * keyed by group id, with a user id added for the member lookup.
 */
package com.pelmerex.groupuikit.groupannouncement;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

public interface GroupAnnouncementContract {

    interface View extends BaseView<Presenter>{

        void handleUpdateAnnouncement();

        void handleClearAnnouncement();

        void handleGroupInfo(IGroupEntity groupEntity);

        void handleGroupMemberInfo(IGroupUserEntity entity);

    }

    interface Presenter extends BasePresenter{

        void updateGroupAnnouncement(String groupId, String announcementContent);

        void clearGroupAnnoucement(String groupId);

        void reqGetGroupInfo(String groupId);

        void reqGetGroupMember(String groupId, String userId);

    }

}
