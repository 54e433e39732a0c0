/*
 * Declares the two sides of the announcement detail screen. The presenter takes requests for the
 * detail, for read marking and for attachment download, and reports each outcome through the
 * matching view method. showError, completeRefresh and setPresenter are inherited from BaseView.
 */
package com.elnovio.saas.saasui.announcementdetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.saas.announcementlib.entities.AnnouncementAttach;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;

public interface AnnouncementDetailContract {

    interface View extends BaseView<Presenter>{
        void handleAnnouncementDetail(AnnouncementBean announcementBean);     //处理公告详情

        void handleAnnouncementReaded();                                      //处理公告已读通知

        void handleOpenAnnouncementAttach();                                  //处理打开公告附件
        /**
         * Failure counterpart of handleOpenAnnouncementAttach; it carries no error code.
         */
        void handleAnnouncementAttachDownloadErr();
    }

    interface Presenter extends BasePresenter {
        void reqAnnouncementDetail(int announcementId);                       //请求公告详情
        void reqAnnouncementReaded(int announcementId);                       //公告已读
        void downloadAnnouncementAttach(AnnouncementAttach attach);          //下载公告附件
    }
}
