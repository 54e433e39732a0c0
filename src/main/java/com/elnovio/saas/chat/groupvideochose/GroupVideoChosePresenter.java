/*
 * Fetches a group's members for the picker screen through the group router service and hands a
 * successful result to the view when checkView() passes. The router service is looked up in
 * initNotify, so that must run before reqGetGroupMembers.
 */
package com.elnovio.saas.chat.groupvideochose;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.IGroupRouterService;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public class GroupVideoChosePresenter extends BaseAbsPresenter<GroupVideoChoseContract.View> implements GroupVideoChoseContract.Presenter {
    private IGroupRouterService groupRouterService;
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> groupUsers) {
            if (checkView()){
                view.handleGroupMembers(groupUsers);
            }
        }

        @Override
        public void callbackErr(int errorCode) {

        }
    };

    public GroupVideoChosePresenter(GroupVideoChoseContract.View baseView) {
        super(baseView);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        groupRouterService = BaseServiceManager.getInstance().getGroupRouterService();
    }


    @Override
    public void reqGetGroupMembers(String id) {
        // id is the group id; the member list arrives in groupMembersCallback, which is shared by
        // every request.
        groupRouterService.reqGetGroupMembers(id,groupMembersCallback);
    }

}
