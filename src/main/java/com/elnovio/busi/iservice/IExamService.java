/*
 * Declares the exam, safety-study, check and training-task requests, along with register and
 * unregister pairs for push notifications. Every request method returns void and takes its
 * callback last, typed by a member of IExamCallbackNotify, INotifyCallBack or ISaasNotifyCallback,
 * so the call itself hands no value back. It extends IBaseService. reqExamHistory(String, int,
 * ...), reqCreateNewExam and reqSubmitExamResult repeat signatures from ISaasService, so a class
 * implementing both interfaces supplies one body for each.
 */
package com.elnovio.busi.iservice;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckResBean;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

public interface IExamService extends IBaseService {

    /**
     * This differs from the next overload only in its callback type, so a call that passes a bare
     * null callback is ambiguous and will not compile without a cast.
     */
    void reqExamList(int type, int pageNo, IExamCallbackNotify.ExamListCallback callback);

    void reqExamList(int type, int pageNo, IExamCallbackNotify.QuestionListCallback callback);

    void reqExamListDetail(int type, int pageNo, IExamCallbackNotify.ExamListDetailCallback callback);

    void reqQuestionList(int type, int pageNo, IExamCallbackNotify.QuestionListCallback callback);

    void reqExamQuestionList(int examId, IExamCallbackNotify.QuestionListCallback callback);

    void reqExamId(int questionListId, IExamCallbackNotify.AnswerDayCallback callback);

    /**
     *
     * @param status  安全教育类型：1=体检，2=学习
     */
    void reqSafeData(int status, int pageNo, IExamCallbackNotify.SafeDataCallback callback);

    void reqExamListWithExamId(int examId,int count,IExamCallbackNotify.QuestionListCallback callback);

    void reqFinishComp(int id,int type,int studyTime,IExamCallbackNotify.SafeFinishedCallback callback);

    /**
     * The three reqHandCheck overloads take 9, 11 and 5 parameters, so overload resolution never
     * confuses them. This one carries a single CircleFile attachment.
     */
    void reqHandCheck(int checkId,int driverId,int examId,int state,int level,CircleFile circleFile,String finishDesc,int reformFinishState,IExamCallbackNotify.HandPaperCallback callback);


    /**
     * Attachments come as a list here, and the reform description and reform time are both passed
     * as plain strings.
     */
    void reqHandCheck(int checkId,int driverId,int examId,int state,int level,List<CircleFile> circleFiles,String finishDesc,int reformFinishState,String reformFinishDesc,String reformFinishTime,IExamCallbackNotify.HandPaperCallback callback);

    /**
     * This overload uses long ids for driver and exam where the other two use int. It sends
     * answers as QuestionBean objects and reports through a HandCheckCallback instead of a
     * HandPaperCallback.
     */
    void reqHandCheck(int checkId, long driverId, long examId, List<QuestionBean> answers,IExamCallbackNotify.HandCheckCallback callback);

    void reqExamQuesItem(int quesId,IExamCallbackNotify.QuestionItemCallBack callback);

    void reqHandPaper(int examId,List<QuestionBean> rightList,List<QuestionBean> errorList,IExamCallbackNotify.HandPaperCallback callback);

    /**生成考试**/
    void reqCreateNewExam(int status, String name, IExamCallbackNotify.QuestionListCallback callback);

    /**重做考试**/
    void reqRepeatExam(int examId, IExamCallbackNotify.QuestionListCallback callback);

    void reqEmergencySumKnowledge(int companyId,String name,IExamCallbackNotify.MsdsKnowledgeCallback callback);

    void reqMsdsKnowledge(int companyId,String name,IExamCallbackNotify.MsdsKnowledgeCallback callback);

    void reqSafeKnowledge(int state,String name,IExamCallbackNotify.MsdsKnowledgeCallback callback);

    void reqSafeGroup(int companyId,IExamCallbackNotify.SafeGroupListCallBack callback);

    void reqDailyCheck(int state, int companyId,String startTime,String endTime,int level,String name,IExamCallbackNotify.CheckListCallback callback);

    void reqDailyCheck(DriverResultBean bean,String vehicleName,String secure,IExamCallbackNotify.CheckListCallback callback);

    void reqCheckList(int level, int handlerId, IExamCallbackNotify.CheckListCallBack1 callBack1);

    void reqCheckItem(int checkId,IExamCallbackNotify.CheckItemCallback callback);

    void reqCheckAnswerDay(IExamCallbackNotify.CheckDayAnswerCallback callback);

    void reqCheckItemDetails(int status, boolean nofinish, int checkId, IExamCallbackNotify.CheckFailedListCallBack callBack);

    void reqCheckListRes(int studyTime, List<CircleFile> descFiles,List<CheckResBean> filesRes,List<CheckResBean> otherfileRes, IExamCallbackNotify.HandCheckCallback1 callback);

    void reqExamHistory(String userId, int pageNo, ISaasNotifyCallback.DriverUserExamLogCallback callback);

    /**数据上报完成**/
    public void reqDataFinish(int type, long status, final int commpanyId,final INotifyCallBack.CommonCallback callback);

    /**
     * The parameter types and order match ISaasService.reqSubmitExamResult, where the fourth and
     * fifth longs are named startTime and endTime instead of percent and startTime. A class
     * implementing both interfaces provides one method for both declarations.
     */
    public void reqSubmitExamResult(String cartId, String examRecordId, int examType, long percent, long startTime, List<QuestionBean> answers, List<QuestionBean>answerlist, INotifyCallBack.CommonCallback callback);

    void reqCheckProcess(int id, IExamCallbackNotify.CheckProcessCallBack callBack);

    /**
     * This takes the same CheckSubmitNotify type as registerExamSubmit, so the notify class alone
     * does not say which of the two events it is hooked to.
     */
    void registerCheckSubmit(IExamCallbackNotify.CheckSubmitNotify notify);

    void unRegisterCheckSubmit(IExamCallbackNotify.CheckSubmitNotify notify);

    void registerTrainTaskAnswerFinishNotify(IExamCallbackNotify.TrainTaskAnswerFinishNotify notify);

    void unregisterTrainTaskAnswerFinishNotify(IExamCallbackNotify.TrainTaskAnswerFinishNotify notify);

    void registerSafeHandlerSuc(IExamCallbackNotify.SafeLearningNotify notify);

    void unRegisterSafeHandlerSuc(IExamCallbackNotify.SafeLearningNotify notify);

    void registerExamSubmit(IExamCallbackNotify.CheckSubmitNotify notify);

    void unRegisterExamSubmit(IExamCallbackNotify.CheckSubmitNotify notify);

    /**培训任务**/
    /** 获取答题id**/
    void reqTaskAnswerQuestions(int taskId, IExamCallbackNotify.TrainAnswerCallback callback);

    /**获取答案结果**/
    void reqTaskAnswerResult(int recordId, IExamCallbackNotify.TrainAnswerCallback callback);

    /**提交答案**/
    void reqTaskAnswerSubmit(int taskId, int count, long startTime, long endTime, List<QuestionBean>rightAnswer,List<QuestionBean>wrongAnswer,INotifyCallBack.CommonCallback callback);

}
