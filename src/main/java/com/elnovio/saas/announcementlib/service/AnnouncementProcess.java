/*
 * Dispatches announcement responses to their handlers. taskProcess reads the command id from the
 * inherited sharedRspParam and passes that object to the list, detail or read handler of the
 * AnnouncementServiceProcess singleton. Ids other than 10, 11 and 12 fall through and are ignored.
 */
package com.elnovio.saas.announcementlib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class AnnouncementProcess extends BaseProcess {

    private static final String TAG = "AnnouncementProcess";

    private static AnnouncementProcess instance;

    private AnnouncementServiceProcess process;

    private AnnouncementProcess() {
        process = AnnouncementServiceProcess.getInstance();
    }

    /**
     * Lazily creates the singleton. The null check is repeated inside the class lock so that two
     * threads racing past the first check cannot both construct an instance.
     */
    public static AnnouncementProcess getInstance() {
        if (instance == null) {
            synchronized (AnnouncementProcess.class) {
                if (instance == null) {
                    instance = new AnnouncementProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected void taskProcess() {
        YLog.d(TAG, "taskProcess: " + sharedRspParam);
        // These ids mirror the ones AnnouncementService passes to commonSend: 10 for list, 11 for
        // detail and 12 for read.
        switch (sharedRspParam.getCid()) {
            case 10:
                getServiceProcess().handleAnnouncementList(sharedRspParam);
                break;
            case 12:
                getServiceProcess().handleAnnouncementReaded(sharedRspParam);
                break;
            case 11:
                getServiceProcess().handleAnnouncementDetail(sharedRspParam);
                break;
            default:
                break;
        }
    }

    @Override
    protected AnnouncementServiceProcess getServiceProcess() {
        return AnnouncementServiceProcess.getInstance();
    }
}
