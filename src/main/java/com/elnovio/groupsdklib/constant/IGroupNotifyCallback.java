/*
 * Declares the callback types that callers extend to receive group request results and group push
 * events. The request-style classes at the top are empty subclasses of the SDK's
 * CommonAbsCallback, and each one only fixes the result type, such as a list of group ids or a
 * single group entity. Each push-style class implements INotifyCallBack<UIData> with a final
 * notifyCallBack. That method casts the UIData payload to one fixed type and passes it to a single
 * protected abstract hook, so a subclass only writes that hook. Several push classes share a
 * payload type, so the class a listener extends tells which event happened, not the payload.
 */
package com.elnovio.groupsdklib.constant;

import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.GroupDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.GroupSearchBean;
import com.elnovio.groupsdklib.entities.interfaces.IGroupAnnouncement;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MemberExitNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MemberKickedNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MngAddNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MngDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.NameChangedNotifyData;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

/**
 * The interface has no methods of its own. Classes nested in an interface are implicitly public
 * and static, so callers can subclass them directly as IGroupNotifyCallback.GroupInfoCallback and
 * so on.
 */
public interface IGroupNotifyCallback {

    // 主动接口回调
    abstract class GroupIdListCallback extends INotifyCallBack.CommonAbsCallback<List<String>> {}
    /**
     * Delivers one IGroupEntity. GroupListCallback below delivers a list of the same type.
     */
    abstract class GroupInfoCallback extends INotifyCallBack.CommonAbsCallback<IGroupEntity> {}
    abstract class GroupListCallback extends INotifyCallBack.CommonAbsCallback<List<IGroupEntity>> {}
    /**
     * The creation result reuses GroupCreateNotifyData, the same type that the create and add push
     * classes further down receive.
     */
    abstract class CreateGroupCallback extends INotifyCallBack.CommonAbsCallback<GroupCreateNotifyData> {}
    /**
     * Member lists arrive as IGroupUserEntity items, and GroupUserInfoCallback on the next line
     * carries a single one of them.
     */
    abstract class GroupMemberListCallback extends INotifyCallBack.CommonAbsCallback<List<IGroupUserEntity>> {}
    abstract class GroupUserInfoCallback extends INotifyCallBack.CommonAbsCallback<IGroupUserEntity> {}

    /**
     * Search results come as GroupSearchBean items instead of full IGroupEntity objects.
     */
    abstract class GroupSearchCallback extends INotifyCallBack.CommonAbsCallback<List<GroupSearchBean>>{
    }

    //Push回调
    abstract class GroupCreateNotify implements INotifyCallBack<UIData> {
        /**
         * notifyCallBack is final, so a subclass cannot skip the cast below. It implements
         * notifyGroupCreate instead.
         */
        @Override
        public final void notifyCallBack(UIData uiData) {
            // If the payload has any other type, this cast throws ClassCastException and the hook
            // never runs. A null payload passes the cast and reaches the hook as null. Every push
            // class below follows the same pattern.
            GroupCreateNotifyData createNotifyData = (GroupCreateNotifyData) uiData.getData();
            notifyGroupCreate(createNotifyData);
        }
        protected abstract void notifyGroupCreate(GroupCreateNotifyData createNotifyData);
    }

    /**
     * Receives the same GroupCreateNotifyData as GroupCreateNotify. Only the class and hook name
     * separate the two events.
     */
    abstract class GroupAddPushNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            GroupCreateNotifyData createNotifyData = (GroupCreateNotifyData) uiData.getData();
            notifyGroupAddPush(createNotifyData);
        }
        protected abstract void notifyGroupAddPush(GroupCreateNotifyData createNotifyData);
    }

    /**
     * The kicked, disband, delete and exit events all carry GroupDeleteNotifyData, so a listener
     * tells them apart only by which class it extends.
     */
    abstract class GroupKickedPushNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            GroupDeleteNotifyData deleteNotifyData = (GroupDeleteNotifyData) uiData.getData();
            notifyGroupKickedPush(deleteNotifyData);
        }
        protected abstract void notifyGroupKickedPush(GroupDeleteNotifyData deleteNotifyData);
    }

    abstract class GroupDisbandPushNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            GroupDeleteNotifyData deleteNotifyData = (GroupDeleteNotifyData) uiData.getData();
            notifyGroupDisbandPush(deleteNotifyData);
        }
        protected abstract void notifyGroupDisbandPush(GroupDeleteNotifyData deleteNotifyData);
    }

    /**
     * Member additions have their own payload type, MemberAddedNotifyData, unlike the group-level
     * create events.
     */
    abstract class GroupMembersAddPushNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            MemberAddedNotifyData addedNotifyData = (MemberAddedNotifyData) uiData.getData();
            notifyGroupMembersAddPush(addedNotifyData);
        }
        protected abstract void notifyGroupMembersAddPush(MemberAddedNotifyData memberAddedNotifyData);
    }

    /**
     * This class and GroupMemberDeletedNotify pass the bare IGroupUserEntity. The exit and kicked
     * member pushes have dedicated notify-data types.
     */
    abstract class GroupMemberChangedNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            IGroupUserEntity groupUserEntity  = (IGroupUserEntity) uiData.getData();
            notifyGroupMemberChanged(groupUserEntity);
        }
        protected abstract void notifyGroupMemberChanged(IGroupUserEntity groupUserEntity);
    }

    abstract class GroupMemberExitPushNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            MemberExitNotifyData exitNotifyData = (MemberExitNotifyData) uiData.getData();
            notifyGroupMemberExitPush(exitNotifyData);
        }
        protected abstract void notifyGroupMemberExitPush(MemberExitNotifyData memberExitNotifyData);
    }

    abstract class GroupMemberDeletedNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            IGroupUserEntity groupUserEntity = (IGroupUserEntity) uiData.getData();
            notifyGroupMemberDeleted(groupUserEntity);
        }
        protected abstract void notifyGroupMemberDeleted(IGroupUserEntity groupUserEntity);
    }

    /**
     * Kicked members arrive as MemberKickedNotifyData, which is separate from the
     * GroupDeleteNotifyData that GroupKickedPushNotify receives.
     */
    abstract class GroupMemberKickedPushNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            MemberKickedNotifyData kickedNotifyData = (MemberKickedNotifyData) uiData.getData();
            notifyGroupMemberKickedPush(kickedNotifyData);
        }
        protected abstract void notifyGroupMemberKickedPush(MemberKickedNotifyData memberKickedNotifyData);
    }


    /**
     * This is a third create-style event. Its cast and payload are the same as in
     * GroupCreateNotify and GroupAddPushNotify.
     */
    abstract class GroupCreatePushNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            GroupCreateNotifyData createNotifyData = (GroupCreateNotifyData) uiData.getData();
            notifyGroupCreatePush(createNotifyData);
        }
        protected abstract void notifyGroupCreatePush(GroupCreateNotifyData createNotifyData);
    }

    /**
     * Updates deliver the whole IGroupEntity, while GroupNameChangedNotify below delivers only
     * NameChangedNotifyData.
     */
    abstract class GroupUpdateNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            IGroupEntity groupEntity = (IGroupEntity) uiData.getData();
            notifyGroupUpdate(groupEntity);
        }
        protected abstract void notifyGroupUpdate(IGroupEntity groupEntity);
    }

    abstract class GroupNameChangedNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            NameChangedNotifyData changedNotifyData = (NameChangedNotifyData) uiData.getData();
            notifyGroupNameChanged(changedNotifyData);
        }
        protected abstract void notifyGroupNameChanged(NameChangedNotifyData changedNotifyData);
    }

    /**
     * Even though it is marked deprecated, it still casts and forwards an IGroupEntity just like
     * the active classes. The next two deprecated classes do the same.
     */
    @Deprecated
    abstract class GroupTopChangedNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            IGroupEntity groupEntity = (IGroupEntity) uiData.getData();
            notifyGroupTopChanged(groupEntity);
        }
        protected abstract void notifyGroupTopChanged(IGroupEntity groupEntity);
    }

    @Deprecated
    abstract class GroupNobotherNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            IGroupEntity groupEntity = (IGroupEntity) uiData.getData();
            notifyGroupNobotherChanged(groupEntity);
        }
        protected abstract void notifyGroupNobotherChanged(IGroupEntity groupEntity);
    }

    @Deprecated
    abstract class GroupChangeNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            IGroupEntity groupEntity = (IGroupEntity) uiData.getData();
            notifyGroupChange(groupEntity);
        }
        protected abstract void notifyGroupChange(IGroupEntity groupEntity);
    }

    /**
     * Same payload type as GroupAddPushNotify and GroupCreateNotify.
     */
    abstract class GroupAddNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            GroupCreateNotifyData createNotifyData = (GroupCreateNotifyData) uiData.getData();
            notifyGroupAdd(createNotifyData);
        }
        protected abstract void notifyGroupAdd(GroupCreateNotifyData createNotifyData);
    }

    abstract class GroupDeleteNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            GroupDeleteNotifyData deleteNotifyData = (GroupDeleteNotifyData) uiData.getData();
            notifyGroupDelete(deleteNotifyData);
        }
        protected abstract void notifyGroupDelete(GroupDeleteNotifyData deleteNotifyData);
    }

    abstract class GroupExitNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            GroupDeleteNotifyData deleteNotifyData = (GroupDeleteNotifyData) uiData.getData();
            notifyGroupExit(deleteNotifyData);
        }
        protected abstract void notifyGroupExit(GroupDeleteNotifyData deleteNotifyData);
    }

    /**
     * GroupDisbandPushNotify above has the same payload type. Both exist so listeners can
     * subscribe to each one separately.
     */
    abstract class GroupDisbandNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            GroupDeleteNotifyData deleteNotifyData = (GroupDeleteNotifyData) uiData.getData();
            notifyGroupDisband(deleteNotifyData);
        }
        protected abstract void notifyGroupDisband(GroupDeleteNotifyData deleteNotifyData);
    }


    /**
     * Mng add and Mng delete use different payload types, MngAddNotifyData and
     * MngDeleteNotifyData.
     */
    abstract class GroupMngAddNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            MngAddNotifyData addNotifyData = (MngAddNotifyData) uiData.getData();
            notifyGroupMngAdd(addNotifyData);
        }
        protected abstract void notifyGroupMngAdd(MngAddNotifyData addNotifyData);
    }

    abstract class GroupMngDeleteNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            MngDeleteNotifyData deleteNotifyData = (MngDeleteNotifyData) uiData.getData();
            notifyGroupMngDelete(deleteNotifyData);
        }
        protected abstract void notifyGroupMngDelete(MngDeleteNotifyData deleteNotifyData);
    }


    /**
     * Announcement changes deliver an IGroupAnnouncement object. This class is deprecated together
     * with the request-style GroupAnnouncementCallback below.
     */
    @Deprecated
    abstract class GroupAnnouncementChangedNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            IGroupAnnouncement groupAnnouncement = (IGroupAnnouncement) uiData.getData();
            notifyGroupAnnouncementChanged(groupAnnouncement);
        }
        protected abstract void notifyGroupAnnouncementChanged(IGroupAnnouncement groupAnnouncement);
    }

    /**
     * This is the only request-style callback marked deprecated. Its result is a single
     * IGroupAnnouncement.
     */
    @Deprecated
    abstract class GroupAnnouncementCallback extends INotifyCallBack.CommonAbsCallback<IGroupAnnouncement> {}
}
