/*
 * Forwards remark requests to the group service from GroupManager and passes results back to the
 * view. Loading and updating each use one callback object held in a field, so repeated requests
 * share it. Every callback calls the view only when checkView returns true. Both error paths call
 * showError and then completeRefresh. The info success path calls handleGroupInfo and then
 * completeRefresh.
 */
package com.pelmerex.groupuikit.groupremark;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class GroupRemarkPresenter extends BaseAbsPresenter<GroupRemarkContract.View>
        implements GroupRemarkContract.Presenter{

    public static final String TAG = GroupRemarkPresenter.class.getSimpleName();

    public GroupRemarkPresenter(GroupRemarkContract.View view) {
        super(view);
    }

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    @Override
    public void updateGroupRemark(String groupId, String remark) {
        Log.d(TAG, "updateGroupRemark: " + groupId + "--" + remark);
        GroupManager.getService().reqUpdateGroupRemark(groupId, remark, modifyGroupRemarkCallback);
    }

    /**
     * On success this only calls handleGroupRemarkModify, which closes the screen; completeRefresh
     * runs here only on error.
     */
    private INotifyCallBack.CommonCallback modifyGroupRemarkCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "modifyGroupRemarkCallback callbackSucc: ");
            if (checkView()) {
                view.handleGroupRemarkModify();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "modifyGroupRemarkCallback callbackErr: "  + errorCode);
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * On success the view is filled through handleGroupInfo before completeRefresh dismisses
     * progress.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + groupEntity);
            if (checkView()) {
                view.handleGroupInfo(groupEntity);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupInfoCallback callbackErr: " + errorCode);
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };


}
