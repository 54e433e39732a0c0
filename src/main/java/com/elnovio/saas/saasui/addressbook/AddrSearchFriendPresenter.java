package com.elnovio.saas.saasui.addressbook;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.Saas2Service;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;

public class AddrSearchFriendPresenter extends BaseAbsPresenter<AddrSearchFriendContract.View> implements AddrSearchFriendContract.Presenter{

    public AddrSearchFriendPresenter(AddrSearchFriendContract.View view) {
        super(view);
    }

    @Override
    public void reqFriendList() {
        YueyunClient.getInstance().getFriendService().reqFriendList(callback);
    }

    @Override
    public void reqEntPersons() {
        Saas2Service.getInstance().reqCompanyUserInfo2All(entPersonsCallback);
    }

    /**
     * Results are delivered to the view only while checkView() passes, so a closed screen gets no
     * callback.
     */
    private ITransportNotifyCallback.CompanyUserInfoCallback entPersonsCallback = new ITransportNotifyCallback.CompanyUserInfoCallback() {

        @Override
        public void callbackSucc(List<DepartmentPerson> data) {
            if (checkView()) {
                // A List<DepartmentPerson> is not a List<IUserBasicBean> in Java generics, so it
                // is copied into a new list. A null result stays null.
                ArrayList<IUserBasicBean> persons = data != null ? new ArrayList<>(data) : null;
                view.handleEntPersons(persons);
            }
        }

        @Override
        public void callbackErr(int errorCode) {

            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    /**
     * Friend-list results go straight to the view, since they are already IUserBasicBean.
     */
    IFriendCallback.FriendListCallback callback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> data) {
            if (checkView()) {
                view.handleFriendList(data);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };
}
