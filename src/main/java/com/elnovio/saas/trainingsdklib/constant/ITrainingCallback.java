/*
 * Typed bases for training query results. Each nested class only fixes the generic result type of
 * the SDK's CommonAbsCallback, so a caller subclasses the one that matches the query and receives
 * data already typed. Most carry a list of beans; the task detail and answer-id callbacks carry a
 * single bean.
 */
package com.elnovio.saas.trainingsdklib.constant;

import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataCompletionBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskAnswerBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public interface ITrainingCallback {

    abstract class TrainingFoldersCallback extends INotifyCallBack.CommonAbsCallback<List<TrainingModuleBean>>{
    }

    abstract class TrainingDatasCallback extends INotifyCallBack.CommonAbsCallback<List<TrainingDataBean>>{
    }

    abstract class TrainingTasksCallback extends INotifyCallBack.CommonAbsCallback<List<TrainingTaskBean>>{
    }

    /**
     * Receives one task bean rather than a list.
     */
    abstract class TrainingTaskDetailCallback extends INotifyCallBack.CommonAbsCallback<TrainingTaskBean>{
    }

    abstract class TrainingTaskDatasCallback extends INotifyCallBack.CommonAbsCallback<List<TrainingTaskDataBean>>{
    }

    /**
     * Answer ids arrive wrapped in a single TrainingTaskAnswerBean, not as a list.
     */
    abstract class TaskAnswerIdsCallback extends INotifyCallBack.CommonAbsCallback<TrainingTaskAnswerBean>{
    }

    abstract class TrainingDataCompletionCallback extends INotifyCallBack.CommonAbsCallback<List<TrainingDataCompletionBean>>{
    }
}
