/*
 * Loads all persons of one department page by page through TransportService, then hands the
 * accumulated list to the listener once a page comes back null or empty. Each non-empty page is
 * appended to users, page is incremented, and the next request is issued from the success
 * callback, so requests run strictly one after another. An error code goes to the listener and
 * ends the chain, without passing on the pages gathered so far.
 */
package com.elnovio.busi.service;

import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.iservice.ITransportNotifyCallback;

import java.util.ArrayList;
import java.util.List;

public class DepUserMultiRequest {

    private int page = 1;
    private List<DepartmentPerson> users = new ArrayList<>();
    private ITransportNotifyCallback.DepartmentPersonCallBack callBack = new ITransportNotifyCallback.DepartmentPersonCallBack() {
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

    private DepUserMultiRequestListener listener;
    private int entId;
    private int depId;

    public DepUserMultiRequest(int entId, int depId, DepUserMultiRequestListener listener) {
        this.entId = entId;
        this.depId = depId;
        this.listener = listener;
    }

    /**
     * Resetting users and page lets start be called again from page 1. A null listener stops the
     * request here because both callbacks call the listener.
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
        TransportService.getInstance().reqDepartmentPersonImpl(depId, page, entId, callBack);
    }

    interface DepUserMultiRequestListener{
        void onReqSuccess(List<DepartmentPerson> list);
        void onReqError(int errorCode);
    }
}
