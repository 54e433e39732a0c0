/*
 * Response side of the training service: it turns server replies and third-party training pushes
 * into results for listeners. Each handleX method builds a new RspParam from the source and queues
 * a runnable with process(). Inside it, commonHandle receives an RspHandle whose onSuccess returns
 * the parsed result, or null for replies parsed to nothing. On construction it subscribes to
 * training pushes from ThirdPartyManager, converts each TrainingPushData into a TrainingTaskBean
 * and dispatches it under the key that TrainingService.registerNewTrainingPush registers listeners
 * on.
 */
package com.elnovio.saas.trainingsdklib.service;

import com.elnovio.saas.trainingsdklib.constant.TrainingDefine;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingsdklib.remote.parsers.MyTrainingTasksParser;
import com.elnovio.saas.trainingsdklib.remote.parsers.TaskDatasParser;
import com.elnovio.saas.trainingsdklib.remote.parsers.TaskDetailParser;
import com.elnovio.saas.trainingsdklib.remote.parsers.TrainingDataCompletionParser;
import com.elnovio.saas.trainingsdklib.remote.parsers.TrainingDatasParser;
import com.elnovio.saas.trainingsdklib.remote.parsers.TrainingFoldersParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.thirdpartylib.constants.IThirdPartyCallback;
import com.dravivan.thirdpartylib.entities.local.TrainingPushData;
import com.dravivan.thirdpartylib.iservice.ThirdPartyManager;

public class TrainingServiceProcess extends BaseServiceProcess implements
        TrainingDefine, ITrainingServiceProcess {

    private static TrainingServiceProcess instance;

    /**
     * The push subscription is made once, when getInstance first builds the singleton, and nothing
     * here removes it.
     */
    private TrainingServiceProcess() {
        registerNotifies();
    }

    private void registerNotifies() {
        ThirdPartyManager.getThirdPartyService().registerNewTrainingPush(new IThirdPartyCallback.TrainingPushNotify() {
            @Override
            public void notifyTrainingPush(final TrainingPushData trainingPushData) {
                handleNewTrainingPush(trainingPushData);
            }
        });
    }

    /**
     * Conversion and dispatch run on the process thread rather than inside the push callback.
     */
    private void handleNewTrainingPush(final TrainingPushData trainingPushData) {
        process(new Runnable() {
            @Override
            public void run() {
                TrainingTaskBean bean = transformData(trainingPushData);
                notifyUI(1191185408, bean);
            }
        });
    }

    /**
     * Copies task id, name, publish, start and end times and remark one to one. The status is
     * always set to INIT whatever the push carried.
     */
    private TrainingTaskBean transformData(TrainingPushData trainingPushData) {
        TrainingTaskBean trainingTaskBean = new TrainingTaskBean();
        trainingTaskBean.setTaskId(trainingPushData.getTaskId());
        trainingTaskBean.setTaskName(trainingPushData.getTaskName());
        trainingTaskBean.setPubTime(trainingPushData.getPubTime());
        trainingTaskBean.setStartTime(trainingPushData.getStartTime());
        trainingTaskBean.setEndTime(trainingPushData.getEndTime());
        trainingTaskBean.setRemark(trainingPushData.getRemark());
        trainingTaskBean.setTaskStatus(TrainingTaskBean.TaskStatus.INIT);
        return trainingTaskBean;
    }

    /**
     * Same double-checked locking as TrainingService.getInstance; the first call also registers
     * the push listener through the constructor.
     */
    public static TrainingServiceProcess getInstance() {
        if (instance == null) {
            synchronized (TrainingServiceProcess.class) {
                if (instance == null) {
                    instance = new TrainingServiceProcess();
                }
            }
        }
        return instance;
    }

    /**
     * Matches TrainingService.getServiceId, tying this response handler to that request side.
     */
    @Override
    public int getServiceId() {
        return 71;
    }

    @Override
    public TrainingServiceShare getServiceShare() {
        return TrainingServiceShare.getInstance();
    }

    @Override
    public void onStatusChanged() {

    }

    /**
     * Thread names supplied to the base class for its processing and acknowledgement threads.
     */
    @Override
    protected String getProcessThreadName() {
        return "TRAINING_PROCESS_THREAD";
    }

    @Override
    protected String getAckThreadName() {
        return "TRAINING_ACK_THREAD";
    }

    /**
     * Wakes one thread, if any, waiting on this object's monitor. The synchronized block is
     * required because Object.notify throws IllegalMonitorStateException unless the caller holds
     * that monitor.
     */
    @Override
    protected void syncModuleData() {
        synchronized (this) {
            this.notify();
        }
    }

    @Override
    public void beforeSyncModuleData() {

    }

    /**
     * No body is parsed for this reply, so onSuccess returns null while commonHandle still
     * processes the result.
     */
    @Override
    public void handleTrainingReport(final RspParam source) {
        final RspParam param = new RspParam(source);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        return null;
                    }
                });
            }
        });
    }

    /**
     * param.getParam() is the raw reply body, which TrainingFoldersParser turns into the result
     * object.
     */
    @Override
    public void handleTrainingFolders(final RspParam source) {
        final RspParam param = new RspParam(source);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        return TrainingFoldersParser.parserTrainingFolders(param.getParam());
                    }
                });
            }
        });
    }

    /**
     * The moduleId lookup runs on the calling thread before the copy is made. If nothing is stored
     * under this message id, the reply is dropped and commonHandle is never called.
     * reqTrainingDatas is the only request in TrainingService that passes an extra value, its
     * moduleId, to commonSend.
     */
    @Override
    public void handleTrainingDatas(final RspParam source) {
        final Integer moduleId = (Integer) getParam(source.getMsgId());
        if (moduleId == null) {
            return;
        }
        final RspParam param = new RspParam(source);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        return TrainingDatasParser.parserTrainingDatas(moduleId, param.getParam());
                    }
                });
            }
        });
    }

    @Override
    public void handleMyTrainingTasks(final RspParam source) {
        final RspParam param = new RspParam(source);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        return MyTrainingTasksParser.parserMyTrainingTasks(param.getParam());
                    }
                });
            }
        });
    }

    /**
     * Like handleTrainingReport, no body is parsed and onSuccess returns null.
     */
    @Override
    public void handleTrainingFinish(final RspParam source) {
        final RspParam param = new RspParam(source);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Parses the paged completion reply requested by TrainingService.reqTrainingDataCompletion.
     */
    @Override
    public void handleTrainingCompletion(final RspParam source) {
        final RspParam param = new RspParam(source);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return TrainingDataCompletionParser.parserTrainingDataCompletion(param.getParam());
                    }
                });
            }
        });
    }

    @Override
    public void handleTaskDatas(final RspParam source) {
        final RspParam param = new RspParam(source);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        return TaskDatasParser.parserTaskDatas(param.getParam());
                    }
                });
            }
        });
    }

    @Override
    public void handleTaskDetail(final RspParam source) {
        final RspParam param = new RspParam(source);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        return TaskDetailParser.parserTaskDetail(param.getParam());
                    }
                });
            }
        });
    }

    /**
     * Also returns null on success; only the outcome is handled.
     */
    @Override
    public void handleTaskDataEnd(final RspParam source) {
        final RspParam param = new RspParam(source);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        return null;
                    }
                });
            }
        });
    }

}
