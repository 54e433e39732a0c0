/*
 * Contract for the announcement module's requests: paged list fetches, with an overload that also
 * takes a publisher id and a count, one announcement's detail, marking one announcement as read,
 * and downloading an attachment with an observer for the transfer. No method returns a value;
 * every result comes back through the callback or observer passed in.
 */
package com.elnovio.saas.announcementlib.iservice;

import com.elnovio.saas.announcementlib.constant.IAnnouncementCallback;
import com.elnovio.saas.announcementlib.entities.AnnouncementAttach;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;

public interface IAnnouncementService extends IBaseService {

    void reqAnnouncementList(int page, IAnnouncementCallback.AnnouncementListCallback
            announcementListCallback);

    void reqAnnouncementList(int page, String pubUserId, int announcementCount, IAnnouncementCallback.AnnouncementListCallback
                                     announcementListCallback);

    void reqAnnouncementDetail(int announcementId, IAnnouncementCallback.AnnouncementDetailCallback
            announcementListCallback);

    void reqAnnouncementReaded(int announcementId, INotifyCallBack.CommonCallback
            announcementListCallback);

    void downloadAnnouncementAttach(AnnouncementAttach attach, FTransObserver ftObserver);

}
