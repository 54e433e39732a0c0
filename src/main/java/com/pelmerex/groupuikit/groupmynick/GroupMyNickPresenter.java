/*
 * Forwards the screen's three requests to the group service and routes each result back to the
 * view. Each request type has its own callback object held in a field, so repeated requests share
 * it. Every callback checks checkView before touching view. Success goes to the matching handler,
 * and failure calls showError and then completeRefresh.
 */
package com.pelmerex.groupuikit.groupmynick;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

/**
 * 群昵称界面。
 */
public class GroupMyNickPresenter extends BaseAbsPresenter<GroupMyNickContract.View>
        implements GroupMyNickContract.Presenter {

    public static final String TAG = GroupMyNickPresenter.class.getSimpleName();

    public GroupMyNickPresenter(GroupMyNickContract.View view) {
        super(view);
    }

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        // groupId is passed through unchecked, so a null id from the intent reaches the service as
        // is.
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    @Override
    public void reqGroupUserInfo(String groupId, String userId) {
        Log.d(TAG, "reqGroupUserInfo: " + groupId + "--" + userId);
        // Looks up one group member; with the self id the activity supplies, the result is the
        // caller's own record in this group.
        GroupManager.getService().reqGetGroupMember(groupId, userId, groupUserCallback);
    }

    @Override
    public void reqModifyGroupMyNick(String groupId, String newNick) {
        Log.d(TAG, "reqModifyGroupMyNick: " + groupId + "--" + newNick);
        // No validation here; an empty name goes to the service unchanged.
        GroupManager.getService().reqModifyGroupMyNick(groupId, newNick, modifyGroupMyNickCallback);
    }

    /**
     * Created along with the presenter instance and reused for every group info request.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback =
            new IGroupNotifyCallback.GroupInfoCallback() {
                @Override
                public void callbackSucc(IGroupEntity groupEntity) {
                    Log.d(TAG, "groupInfoCallback callbackSucc: " + groupEntity);
                    if (checkView()) {
                        view.handleGroupInfo(groupEntity);
                    }
                }

                @Override
                public void callbackErr(int error) {
                    Log.d(TAG, "groupInfoCallback callbackErr: " + error);
                    // The view is used only when checkView passes; otherwise the error is just
                    // logged.
                    if (checkView()) {
                        view.showError(error);
                        // completeRefresh runs only on the error paths of these callbacks, never
                        // after a success.
                        view.completeRefresh();
                    }
                }
            };
    IGroupNotifyCallback.GroupUserInfoCallback groupUserCallback =
            new IGroupNotifyCallback.GroupUserInfoCallback() {
                @Override
                public void callbackSucc(IGroupUserEntity groupUserEntity) {
                    Log.d(TAG, "groupUserCallback callbackSucc: " + groupUserEntity);
                    if (checkView()) {
                        // A null entity is forwarded too; handleGroupUserInfo turns it into an
                        // empty name.
                        view.handleGroupUserInfo(groupUserEntity);
                    }
                }

                @Override
                public void callbackErr(int error) {
                    Log.d(TAG, "groupUserCallback callbackErr: " + error);
                    if (checkView()) {
                        view.showError(error);
                        view.completeRefresh();
                    }
                }
            };
    INotifyCallBack.CommonCallback modifyGroupMyNickCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "modifyGroupMyNickCallback callbackSucc: ");
            if (checkView()) {
                // The view finishes the screen here, so no completeRefresh is needed on success.
                view.handleModifyGroupMyNick();
            }
        }

        @Override
        public void callbackErr(int error) {
            Log.d(TAG, "modifyGroupMyNickCallback callbackErr: " + error);
            // Same handling as the other two callbacks, so a failed change leaves the screen open
            // with the typed text.
            if (checkView()) {
                view.showError(error);
                view.completeRefresh();
            }
        }
    };
}
