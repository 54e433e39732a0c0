/*
 * Handler contract that AnnouncementProcess calls by command id: 10 list, 12 read, 11 detail.
 */
package com.elnovio.saas.announcementlib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface IAnnouncementServiceProcess {
    void handleAnnouncementList(RspParam rspParam);
    void handleAnnouncementReaded(RspParam rspParam);
    void handleAnnouncementDetail(RspParam rspParam);
}
