/*
 * Declares the training module's request API, extending IBaseService, ITrainingNotify and
 * ITrainingCallback. Each req method takes its arguments plus a callback and returns void, so
 * results arrive only through that callback. The register/unregister pairs add and remove
 * listeners for pushed events: new trainings, finished tasks and finished task data. A caller
 * keeps the listener it registered so it can pass the same object to the matching unregister.
 */
package com.elnovio.saas.trainingsdklib.iservice;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.saas.trainingsdklib.constant.ITrainingCallback;
import com.elnovio.saas.trainingsdklib.constant.ITrainingNotify;
import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.ArrayList;
import java.util.List;

public interface ITrainingService extends IBaseService, ITrainingNotify, ITrainingCallback {

    void registerNewTrainingPush(TrainingPushNotify listener);

    void unregisterNewTrainingPush(TrainingPushNotify listener);

    void registerTrainTaskFinishNotify(TrainTaskFinishNotify listener);

    void unregisterTrainTaskFinishNotify(TrainTaskFinishNotify listener);

    void registerTrainTaskDataFinishNotify(TrainTaskDataFinishNotify listener);

    void unregisterTrainTaskDataFinishNotify(TrainTaskDataFinishNotify listener);

    /**
     * parentId picks the folder level being listed; the search variant below takes a name first
     * and the same parentId last.
     */
    void reqTrainingFolders(int parentId, TrainingFoldersCallback callback);

    void reqTrainingFoldersSearch(String name, int parentId, TrainingFoldersCallback callback);

    /**
     * The search variant orders its ints as type then moduleId, the reverse of this method, so
     * arguments must be swapped when switching between the two.
     */
    void reqTrainingDatas(int moduleId, int type, TrainingDatasCallback callback);

    void reqTrainingDatasSearch(String name, int type, int moduleId, TrainingDatasCallback callback);

    /**
     * One page of my tasks of a type (1 in progress, 2 finished). The overload below takes the
     * enterprise id as known.
     */
    void reqMyTrainingTasks(int page, int type, TrainingTasksCallback callback);

    //分页
    void reqMyTrainingTasks(int entId, int page, int type, TrainingTasksCallback callback);

    void reqTaskDataList(int taskId, TrainingTaskDatasCallback callback);

    void reqTrainingDataCompletion(int taskId, int dataId, TrainingDataCompletionCallback callback);

    void reqTrainingTaskDetail(int taskid, TrainingTaskDetailCallback callback);

    /**
     * These take a count instead of a page, unlike reqMyTrainingTasks, and report through the same
     * TrainingTasksCallback.
     */
    void reqMyHandingTrainTasks(int count, TrainingTasksCallback callback);

    void reqMyFinishedTrainTasks(int count, TrainingTasksCallback callback);

    /**
     * The finish and report calls give only a common result through CommonCallback, with no parsed
     * data.
     */
    void reqTaskDataFinish(int taskId, int dataId, INotifyCallBack.CommonCallback callback);

    void reqTaskFinish(int taskId, String remark, List<TrainingFile> files, INotifyCallBack.CommonCallback callback);

    void reqTrainingReport(int taskId, int reportType, long reportTime, INotifyCallBack.CommonCallback callback);

    /**
     * Exam calls pair a task with an exam id and answer through the exam module's
     * TrainAnswerCallback.
     */
    void reqTaskAnswerQuestions(int taskId, int examId, IExamCallbackNotify.TrainAnswerCallback callback);

    void reqTaskAnswerResult(int taskId, int examId, IExamCallbackNotify.TrainAnswerCallback callback);

    /**
     * Takes the exam's begin and end times, plus both the given answers and the right answers;
     * answers must be an ArrayList, while rightAnswers may be any List.
     */
    void    reqTaskAnswerSubmit(int taskId, int examId, long beginTime, long endTime, ArrayList<QuestionBean> answers,
                                List<QuestionBean> rightAnswers, INotifyCallBack.CommonCallback callback);
}
