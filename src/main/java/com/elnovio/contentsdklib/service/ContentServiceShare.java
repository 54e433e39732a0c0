/*
 * Lazy, double-checked singleton whose getService returns ContentService's instance, tying the
 * shared base class to the content service. ContentProcess reads a reply's callback by msgId
 * through its process's service share.
 */
package com.elnovio.contentsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

/**
 * Links the content module's shared state (callbacks and request params by msgId) to ContentService.
 */
public class ContentServiceShare extends BaseServiceShare {

    /**
     * volatile so the unlocked null check never sees a partly constructed instance.
     */
    private static volatile ContentServiceShare instance;

    private ContentServiceShare() {
    }

    public static ContentServiceShare getInstance() {
        if (instance == null) {
            synchronized (ContentServiceShare.class) {
                if (instance == null) {
                    instance = new ContentServiceShare();
                }
            }
        }
        return instance;
    }

    @Override
    protected BaseService getService() {
        return ContentService.getInstance();
    }
}
