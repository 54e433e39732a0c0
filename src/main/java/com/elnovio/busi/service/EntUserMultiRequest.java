/*
 * Collects every user of one enterprise by requesting pages from Saas2Service, starting at page 1
 * and asking for the next page from the success callback after appending each non-empty one. A
 * null or empty page ends the chain and delivers the accumulated list. An error code is passed on
 * instead and stops further requests.
 */
package com.elnovio.busi.service;

import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.iservice.ITransportNotifyCallback;

import java.util.ArrayList;
import java.util.List;

public class EntUserMultiRequest {

    private int page = 1;
    private List<DepartmentPerson> users = new ArrayList<>();
    private ITransportNotifyCallback.CompanyUserInfoCallback callBack = new ITransportNotifyCallback.CompanyUserInfoCallback() {
        @Override
        public void callbackSucc(List<DepartmentPerson> list) {
            if (list == null || list.isEmpty()) {
                listener.onReqSuccess(users);
            } else {
                users.addAll(list);
                page++;
                reqData();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            listener.onReqError(errorCode);
        }
    };

    private EntUserMultiRequestListener listener;
    private int entId;

    public EntUserMultiRequest(int entId, EntUserMultiRequestListener listener) {
        this.entId = entId;
        this.listener = listener;
    }

    /**
     * Clearing users and resetting page lets start be called again. A null listener stops here
     * because both callbacks call it.
     */
    public void start() {
        users.clear();
        page = 1;
        if (listener == null) {
            return;
        }
        reqData();
    }

    private void reqData() {
        Saas2Service.getInstance().reqCompanyUserInfo2(entId, page, callBack);
    }

    interface EntUserMultiRequestListener{
        void onReqSuccess(List<DepartmentPerson> list);
        void onReqError(int errorCode);
    }
}
