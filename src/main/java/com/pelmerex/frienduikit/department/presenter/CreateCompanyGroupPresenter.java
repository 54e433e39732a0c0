/*
 * Connects a group-creation screen to two backend services. It loads the full company user list
 * from Saas2Service, creates a group through GroupManager, and invites members into an existing
 * session. Each request passes a callback, and each callback forwards its result or error code to
 * the view only when checkView() passes. Otherwise the result is dropped. The create and invite
 * callbacks are fields reused by every call, while the person-list request builds a new anonymous
 * callback each time.
 */
package com.pelmerex.frienduikit.department.presenter;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.Saas2Service;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.pelmerex.frienduikit.department.contract.CreateCompanyGroupContract;

import java.util.List;

public class CreateCompanyGroupPresenter extends BaseAbsPresenter<CreateCompanyGroupContract.View> implements
        CreateCompanyGroupContract.Presenter {


    public static final String TAG = CreateCompanyGroupPresenter.class.getSimpleName();

    public CreateCompanyGroupPresenter(CreateCompanyGroupContract.View view) {
        super(view);
    }


    @Override
    protected void initNotify() {
        super.initNotify();

    }

    @Override
    protected void registNotify() {

        super.registNotify();
    }

    @Override
    protected void unRegistNotify() {

        super.unRegistNotify();
    }

    @Override
    public void reqCompanyPersonList() {
        Log.d(TAG, "reqCompanyPersonList: ");
        Saas2Service.getInstance().reqCompanyUserInfo2All(new ITransportNotifyCallback
                .CompanyUserInfoCallback() {


            @Override
            public void callbackSucc(List<DepartmentPerson> persons) {

                // On success the list is delivered before the refresh indicator stops. On error
                // the refresh stops first and the error is shown after.
                if (checkView()) {
                    view.handleFriendList(persons);
                    view.completeRefresh();
                }
            }

            @Override
            public void callbackErr(int errCode) {

                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void reqCreateGroup(String groupName, List<String> mAbleCheckedList) {
        Log.d(TAG, "reqCreateGroup: ");
        // The literal 0 is passed through as given. The outcome arrives later through
        // createGroupCallback rather than as a return value.
        GroupManager.getService().reqCreateGroup(groupName, mAbleCheckedList, 0, createGroupCallback);

    }

    @Override
    public void reqInviteMembers(String sessionId, List<String> persons) {
        Log.d(TAG, "reqInviteMembers groupId: " + sessionId + ",members:" + persons);
        GroupManager.getService().reqInviteMembers(sessionId, persons, inviteCallback);

    }


    /**
     * A single instance serves every reqCreateGroup call, so overlapping requests all report to
     * the same view through this object.
     */
    private IGroupNotifyCallback.CreateGroupCallback createGroupCallback = new IGroupNotifyCallback.CreateGroupCallback() {

        @Override
        public void callbackSucc(GroupCreateNotifyData result) {
            Log.d(TAG, "createGroupCallback callbackSucc: " + result);

            if (checkView()) {
                view.completeRefresh();
                // getGroupEntity() is read from the notify data only after checkView() passes.
                view.handleCreateGroup(result.getGroupEntity());
            }
        }

        @Override
        public void callbackErr(int code) {
            Log.d(TAG, "createGroupCallback callbackErr: " + code);

            if (checkView()) {
                view.showError(code);
                view.completeRefresh();
            }
        }
    };

    /**
     * Neither branch calls completeRefresh. Success signals handleInviteMembers with no data, and
     * failure hands only the error code to showError.
     */
    private INotifyCallBack.CommonCallback inviteCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "inviteCallback callbackSucc: ");
            if (checkView()) {
                view.handleInviteMembers();
            }
        }


        @Override
        public void callbackErr(int errCode) {
            // The log line leaves out errCode. Only the view receives it.
            Log.d(TAG, "inviteCallback callbackErr: ");
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };


}
