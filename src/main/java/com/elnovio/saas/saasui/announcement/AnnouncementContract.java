/*
 * Pairs the announcement screen with its presenter: the view receives a page of announcements, and
 * the presenter requests pages by number.
 */
package com.elnovio.saas.saasui.announcement;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;

import java.util.List;

public interface AnnouncementContract {
    interface View extends BaseView<Presenter> {
        void handleAnnouncementList(List<AnnouncementBean> announcementBeanList);
    }

    interface Presenter extends BasePresenter {
        void reqAnnouncementList(int page);
    }
}
