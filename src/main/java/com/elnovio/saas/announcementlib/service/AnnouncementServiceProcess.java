/*
 * Response side of the announcement service. AnnouncementProcess calls one of the three handle
 * methods for each response. Each method copies the RspParam, queues a task with process(...) and
 * hands the copy to commonHandle. List and detail supply an RspHandle whose onSuccess parses the
 * payload with the matching parser, while the read acknowledgement uses commonHandle(param) alone.
 * The service id 62 matches AnnouncementService.
 */
package com.elnovio.saas.announcementlib.service;

import com.elnovio.saas.announcementlib.constant.AnnouncementDefine;
import com.elnovio.saas.announcementlib.remote.parsers.AnnouncementDetailParser;
import com.elnovio.saas.announcementlib.remote.parsers.AnnouncementListParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;

public class AnnouncementServiceProcess extends BaseServiceProcess implements AnnouncementDefine,
        IAnnouncementServiceProcess {

    private static AnnouncementServiceProcess instance;

    /**
     * Lazy singleton with a second null check under the class lock; unlike the other singletons,
     * this class declares no private constructor.
     */
    public static AnnouncementServiceProcess getInstance() {
        if (instance == null) {
            synchronized (AnnouncementServiceProcess.class) {
                if (instance == null) {
                    instance = new AnnouncementServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public AnnouncementServiceShare getServiceShare() {
        return AnnouncementServiceShare.getInstance();
    }

    @Override
    public void beforeSyncModuleData() {

    }

    @Override
    public void onStatusChanged() {

    }

    /**
     * notify wakes one thread waiting on this object's monitor. The synchronized block is required
     * because notify throws IllegalMonitorStateException unless the caller holds that monitor.
     */
    @Override
    protected void syncModuleData() {
        synchronized (this) {
            this.notify();

        }
    }

    @Override
    protected String getAckThreadName() {
        return "ANMENT_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        return "ANMENT_PROCESS_THREAD";
    }

    @Override
    public int getServiceId() {
        return 62;
    }

    @Override
    public void handleAnnouncementList(RspParam rspParam) {
        // The queued task gets its own copy instead of the sharedRspParam object that
        // AnnouncementProcess passes in, so later writes to the shared object do not affect it.
        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {

            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Parses the raw payload string with AnnouncementListParser, and the
                        // returned object becomes the success result given to commonHandle.
                        return AnnouncementListParser.parserAnnouncementList(param.getParam());
                    }
                });

            }
        });

    }

    @Override
    public void handleAnnouncementReaded(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                // No RspHandle is supplied, so no payload parsing takes place and only
                // commonHandle's own handling applies.
                commonHandle(param);
            }
        });
    }

    @Override
    public void handleAnnouncementDetail(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {

            @Override
            public void run() {
                // Same copy-then-queue pattern as the list handler; here the payload is parsed
                // with AnnouncementDetailParser.
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return AnnouncementDetailParser.parserAnnouncementDetail(param.getParam());
                    }
                });

            }
        });
    }
}
