/*
 * Presenter for the rename screen. It forwards fetch and rename requests to the group service
 * obtained from GroupManager and relays the results to the view. Each request uses one of two
 * callback fields, and both success and error paths end with completeRefresh. A reply reaches the
 * view only when checkView() passes.
 */
package com.pelmerex.groupuikit.groupnamemodify;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

/**
 * style: 群名称修改界面业务处理类
 */
public class GroupNameModifyPresenter extends BaseAbsPresenter<GroupNameModifyContract.View> implements GroupNameModifyContract.Presenter {

    public static final String TAG = GroupNameModifyPresenter.class.getSimpleName();

    public GroupNameModifyPresenter(GroupNameModifyContract.View view) {
        super(view);
    }

    /**
     * Shared by every rename request. Success calls handleGroupModify before completeRefresh, and
     * an error passes its code to showError.
     */
    private INotifyCallBack.CommonCallback modifyGroupCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "modifyGroupCallback callbackSucc: ");
            if (checkView()){
                view.handleGroupModify();
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "modifyGroupCallback callbackErr: " + i);
            if (checkView()){
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    /**
     * Shared by every info request. The entity, which may be null, goes to handleGroupInfo, which
     * returns early on null.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity iGroupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + iGroupEntity);
            if (checkView()){
                view.handleGroupInfo(iGroupEntity);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "groupInfoCallback callbackErr: " + i);
            if (checkView()){
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqModifyGroupInfo(String groupId, String groupName) {
        Log.d(TAG, "reqModifyGroupInfo: " + groupId + "--" + groupName);
        // The name is sent exactly as given; trimming and the empty check happen in the activity.
        GroupManager.getService().reqModifyGroupInfo(groupId, groupName, modifyGroupCallback);
    }

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }
}
