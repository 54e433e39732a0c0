/*
 * Presenter for the group QR screen: reqGetGroupInfo asks the GroupManager service for a group's
 * info, and one shared callback routes the reply back to the view.
 */
package com.pelmerex.groupuikit.groupqrcode;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

public class GroupQrCodePresenter extends BaseAbsPresenter<GroupQrCodeContract.View> implements GroupQrCodeContract.Presenter {

    public static final String TAG = GroupQrCodePresenter.class.getSimpleName();

    public GroupQrCodePresenter(GroupQrCodeContract.View view) {
        super(view);
    }

    /**
     * Success passes the entity to handleGroupInfo and failure shows the error code; both then
     * call completeRefresh, and neither touches the view unless checkView() returns true.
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
        public void callbackErr(int err) {
            Log.d(TAG, "groupInfoCallback callbackErr: " + err);
            if (checkView()) {
                view.showError(err);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        // The groupId, which may be null when the intent lacks it, is passed to the service
        // unchecked.
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }
}
