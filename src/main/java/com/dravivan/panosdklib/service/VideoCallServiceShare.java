/*
 * A single shared BaseServiceShare whose getService returns the VideoCallService instance, linking
 * this share object to that service.
 */
package com.dravivan.panosdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

final class VideoCallServiceShare extends BaseServiceShare {
    public static final String TAG = VideoCallServiceShare.class.getSimpleName();
    private static VideoCallServiceShare instance;

    /**
     * Creates the instance on the first call; the lock wraps only the construction.
     */
    public static VideoCallServiceShare getInstance() {
        if (instance == null) {
            synchronized (VideoCallServiceShare.class) {
                instance = new VideoCallServiceShare();
            }
        }
        return instance;
    }

    private VideoCallServiceShare() {

    }


    @Override
    protected BaseService getService() {
        return VideoCallService.getInstance();
    }
}
