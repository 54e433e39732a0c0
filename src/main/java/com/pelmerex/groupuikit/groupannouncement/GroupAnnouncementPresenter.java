/*
 * Carries out the announcement screen's requests against the group service and routes each
 * asynchronous reply back to the view. Each request method passes its own callback field, and
 * every callback calls checkView() and touches the view only if that check passes. Success paths
 * hand data or completion to the view. Failure paths show the error code, and all but the member
 * lookup also dismiss progress.
 */
package com.pelmerex.groupuikit.groupannouncement;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class GroupAnnouncementPresenter extends BaseAbsPresenter<GroupAnnouncementContract.View> implements GroupAnnouncementContract.Presenter {
    public static final String TAG = GroupAnnouncementPresenter.class.getSimpleName();

    public GroupAnnouncementPresenter(GroupAnnouncementContract.View view) {
        super(view);
    }

    @Override
    public void updateGroupAnnouncement(String groupId, String announcementContent) {
        Log.d(TAG, "updateGroupAnnouncement: "+groupId+"--"+announcementContent);
        // The reply arrives in updateAnnouncementCallback; the content arrives here already
        // trimmed by the screen.
        GroupManager.getService().reqUpdateGroupAnnouncement(groupId, announcementContent, updateAnnouncementCallback);
    }

    /**
     * Kept as a field so the same callback instance serves every update request.
     */
    private INotifyCallBack.CommonCallback updateAnnouncementCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "updateAnnouncementCallback callbackSucc: ");
            if(checkView()){
                // Progress is dismissed before the view posts the @everyone message and closes.
                view.completeRefresh();
                view.handleUpdateAnnouncement();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "updateAnnouncementCallback callbackErr: "+errCode);
            if(checkView()){
                // On failure the screen is not closed, so the text stays in place with the error
                // shown.
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void clearGroupAnnoucement(String groupId) {
        Log.d(TAG, "clearGroupAnnoucement: "+groupId);
        GroupManager.getService().clearGroupAnnouncement(groupId, clearAnnouncementCallback);
    }

    INotifyCallBack.CommonCallback clearAnnouncementCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "clearAnnouncementCallback callbackSucc: ");
            if(checkView()){
                // Unlike the update path, success skips completeRefresh; the view's handler shows
                // a toast and closes the screen.
                view.handleClearAnnouncement();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "clearAnnouncementCallback callbackErr: "+errCode);
            if(checkView()){
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: "+groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity entity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: "+entity);
            if(checkView()){
                // The view stores the entity, fills the announcement and may then call
                // reqGetGroupMember.
                view.handleGroupInfo(entity);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "groupInfoCallback callbackErr: "+errCode);
            if(checkView()){
                view.showError(errCode);
                view.completeRefresh();
            }

        }
    };

    @Override
    public void reqGetGroupMember(String groupId, String userId) {
        // Called by the screen only when the current user is not the sponsor; the reply goes to
        // groupMemberInfoCallback.
        GroupManager.getService().reqGetGroupMember(groupId, userId, groupMemberInfoCallback);
    }

    private IGroupNotifyCallback.GroupUserInfoCallback groupMemberInfoCallback = new IGroupNotifyCallback.GroupUserInfoCallback() {
        @Override
        public void callbackSucc(IGroupUserEntity entity) {
            Log.d(TAG, "groupMemberInfoCallback callbackSucc: "+entity);
            if(checkView()){
                view.handleGroupMemberInfo(entity);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "groupMemberInfoCallback callbackErr: "+errCode);
            if(checkView()){
                // Only the error is shown, without completeRefresh, because the member lookup runs
                // during loading and no progress dialog is opened for it.
                view.showError(errCode);
            }
        }
    };

}
