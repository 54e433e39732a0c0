/*
 * Singleton share object for the announcement service. getService ties it back to the
 * AnnouncementService singleton, and AnnouncementService and AnnouncementServiceProcess both
 * return this same instance from getServiceShare.
 */
package com.elnovio.saas.announcementlib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public class AnnouncementServiceShare extends BaseServiceShare{

    private static AnnouncementServiceShare instance;

    @Override
    protected BaseService getService() {
        return AnnouncementService.getInstance();
    }

    /**
     * Private, so getInstance, with its class-locked null check, is the only way to obtain the
     * object.
     */
    private AnnouncementServiceShare(){

    }

    public static AnnouncementServiceShare getInstance() {
        if (instance == null) {
            synchronized (AnnouncementServiceShare.class) {
                if (instance == null) {
                    instance = new AnnouncementServiceShare();
                }
            }
        }
        return instance;
    }
}
