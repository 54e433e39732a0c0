/*
 * Typed callback bases for announcement requests: one delivers a list of AnnouncementBean, the
 * other a single AnnouncementBean, both built on the SDK's common abstract callback.
 */
package com.elnovio.saas.announcementlib.constant;

import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public interface IAnnouncementCallback {

    abstract class AnnouncementListCallback extends INotifyCallBack.CommonAbsCallback<List<AnnouncementBean>>{
    }

    abstract class AnnouncementDetailCallback extends INotifyCallBack.CommonAbsCallback<AnnouncementBean>{
    }

}
