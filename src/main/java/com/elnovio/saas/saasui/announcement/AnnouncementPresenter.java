/*
 * Forwards page requests to the announcement service and sends each result back to the view
 * through one shared callback. On success and on error alike, completeRefresh is called first,
 * followed by either the list or the error code. The view is called only when checkView passes.
 */
package com.elnovio.saas.saasui.announcement;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.saas.announcementlib.constant.IAnnouncementCallback;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.elnovio.saas.announcementlib.iservice.AnnouncementManager;

import java.util.List;

public class AnnouncementPresenter extends BaseAbsPresenter<AnnouncementContract.View> implements AnnouncementContract.Presenter {

    private IAnnouncementCallback.AnnouncementListCallback announcementListCallback = new IAnnouncementCallback.AnnouncementListCallback() {
        @Override
        public void callbackSucc(List<AnnouncementBean> list) {
            if (checkView()) {
                view.completeRefresh();
                view.handleAnnouncementList(list);
            }
        }

        @Override
        public void callbackErr(int err) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(err);
            }
        }
    };

    public AnnouncementPresenter(AnnouncementContract.View view) {
        super(view);
    }

    @Override
    public void reqAnnouncementList(int page) {
        AnnouncementManager.getService().reqAnnouncementList(page, announcementListCallback);
    }
}
