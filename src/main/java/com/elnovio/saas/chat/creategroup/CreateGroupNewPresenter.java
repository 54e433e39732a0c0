/*
 * Drives the create-group screen by asking the friend service, the company directory service and
 * the group service for data. Each answer comes back through one of three callback fields, which
 * pass it on to the bound view. Every callback first checks checkView(), so a result that arrives
 * after the view is gone is dropped. Every path, success or error, ends with completeRefresh, so
 * the view's loading state is cleared either way.
 */
package com.elnovio.saas.chat.creategroup;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.Saas2Service;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class CreateGroupNewPresenter extends BaseAbsPresenter<CreateGroupNewContract.View> implements CreateGroupNewContract.Presenter {
    public static final String TAG = "CreateGroupNewPresenter";

    public CreateGroupNewPresenter(CreateGroupNewContract.View view) {
        super(view);
    }

    @Override
    public void reqFriendList() {
        // The result arrives later in friendListCallback, not as a return value.
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    public void reqCreateGroup(String name, List<String> userIds) {
        Log.d(TAG, "reqCreateGroup: ");
        // The outcome goes to createGroupCallback; the view learns of the new group only through
        // handleCreateGroup there.
        GroupManager.getService().reqCreateGroup(name, userIds, 0, createGroupCallback);
    }

    @Override
    public void reqCompanyPersonList() {
        Saas2Service.getInstance().reqCompanyUserInfo2All(companyUserInfoCallback);
    }

    /**
     * On success the whole department person list reaches the view before refresh completes; on
     * error refresh is stopped before the error code is shown.
     */
    private ITransportNotifyCallback.CompanyUserInfoCallback companyUserInfoCallback = new ITransportNotifyCallback.CompanyUserInfoCallback() {
        @Override
        public void callbackSucc(List<DepartmentPerson> list) {
            if (checkView()) {
                view.handleCompanyPersonList(list);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };

    /**
     * On success only the group entity taken from the notify data is passed on; the rest of that
     * data is only logged.
     */
    private IGroupNotifyCallback.CreateGroupCallback createGroupCallback = new IGroupNotifyCallback.CreateGroupCallback() {
        @Override
        public void callbackSucc(GroupCreateNotifyData groupCreateNotifyData) {
            Log.d(TAG, "createGroupCallback callbackSucc: "+groupCreateNotifyData );
            if(checkView()){
                view.completeRefresh();
                view.handleCreateGroup(groupCreateNotifyData.getGroupEntity());
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "createGroupCallback callbackErr: "+i );
            if(checkView()){
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    /**
     * Friend results go to handleFriendList, and errors pass the raw integer code to showError.
     */
    private IFriendCallback.FriendListCallback friendListCallback=new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> list) {

            Log.d(TAG, "friendListCallback callbackSucc: "+list );

            if(checkView()){
                view.handleFriendList(list);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "friendListCallback callbackErr: "+i );

            if(checkView()){
                view.showError(i);
                view.completeRefresh();
            }
        }
    };
}
