package com.elnovio.examlib.iservice;

import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.examlib.constant.IExamCallbackNotify;
import com.elnovio.examlib.entities.CheckResBean;
import com.elnovio.examlib.entities.interfaces.QuestionBean;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

/**
 * Exam, check and safety-learning requests. Results arrive through the callback passed to each
 * call, or through the register/unRegister notify pairs.
 */
public interface IExamService extends IBaseService {

    /**
     * 注册提交隐患检查结果回调
     *
     * @param callback
     */
    void registerCheckSubmit(IExamCallbackNotify.CheckSubmitNotify callback);

    /**
     * Pass the same instance that was registered with registerCheckSubmit.
     */
    void unRegisterCheckSubmit(IExamCallbackNotify.CheckSubmitNotify callback);

    /**
     * 注册提交试题回调
     *
     * @param callback
     */
    void registerExamSubmit(IExamCallbackNotify.CheckSubmitNotify callback);

    /**
     * Takes the same callback type as the check-submit pair, so one listener can be registered on
     * both.
     */
    void unRegisterExamSubmit(IExamCallbackNotify.CheckSubmitNotify callback);

    /**
     * 根据参数 获取试题列表
     *
     * @param examType  考试类型
     * @param pageIndex
     * @param commonCallback
     */
    void reqQuestionList(int examType,  int pageIndex,
                           IExamCallbackNotify.QuestionListCallback commonCallback);

    /**
     * 再次考试获取试题列表
     * @param type
     * @param callback
     */
  void reqRepeatExam(int type, IExamCallbackNotify.QuestionListCallback callback);

  /**
   * 获取试题内容
   * @param examId
   * @param callback
   */
    void reqExamQuesItem(int examId, IExamCallbackNotify.QuestionItemCallBack callback);

   /**
    * 考试成绩列表
    * @param pageIndex
    * @param callback
    */
    void reqExamList(int examType, int pageIndex, IExamCallbackNotify.ExamListCallback callback);

    /**
     * 考试失败清单
     *
     * @param type
     * @param pageIndex
     * @param callback
     */
    void reqFailExamList(int type, int pageIndex, IExamCallbackNotify.QuestionListCallback callback);

    /**
     *  考试成绩列表详情
     * @param examType -1  全部考试   0 固定试题  1 非固定试题
     * @param pageIndex
     * @param callback
     */
    void reqExamListDetail(int examType, int pageIndex, IExamCallbackNotify.ExamListDetailCallback callback);

    /**
     * 提交试卷
     */
    void reqHandPaper(int type, List<QuestionBean> userAnswer, List<QuestionBean> fixParams,
                      IExamCallbackNotify.HandPaperCallback callback);

    /**
     * 请求安全日常检查列表
     */
    void reqCheckList(int type, int pageIndex, IExamCallbackNotify.CheckListCallBack1 callBack);

    /**
     * 获取子节点 隐患检查项
     * @param checkId
     * @param callBack
     */
    void reqCheckItem(int checkId, IExamCallbackNotify.CheckItemCallback callBack);

    /**
     * 查询是否检查完成
     * @param checkId
     * @param callback
     */
    void reqCheckProcess(int checkId, IExamCallbackNotify.CheckProcessCallBack callback);

    /**
     * 网请求提交检查数据
     */
    void reqCheckListRes(int type, List<CircleFile> circleFiles, List<CheckResBean> passes, List<CheckResBean> fails,
                          IExamCallbackNotify.HandCheckCallback1 callback);

    /**
     *
     * @param checkId
     * @param callBack
     */
    void reqCheckItemDetails(int status, boolean isHidden, int checkId,
                             IExamCallbackNotify.CheckFailedListCallBack callBack);

    /**
     * 当日检查
     * @param driverResultBean
     * @param callback
     */
    void reqDailyCheck(DriverResultBean driverResultBean, String starTime, String endTime, IExamCallbackNotify.CheckListCallback callback);

    /**
     * Overload of reqHandCheck. The parameter list alone selects it; results go to
     * HandCheckCallback.
     */
    void reqHandCheck(int checkId, long serverTime, long useTime, List<QuestionBean> passList,
                      IExamCallbackNotify.HandCheckCallback callback);

    /**
     * Second reqHandCheck overload. Unlike the one above, it reports through HandPaperCallback.
     */
    void reqHandCheck(int p0, int p1, int p2, int p3, int p4, CircleFile circleFile, String p6, int p7,
                      IExamCallbackNotify.HandPaperCallback callback);

    /**
     * 准备考试：检查今日是否签到及答题情况
     */
    void reqExamId(int examId, IExamCallbackNotify.AnswerDayCallback commonCallback);

    /**
     * 检查当日题目是否回答过
     * @param callback
     */
    void reqCheckAnswerDay(IExamCallbackNotify.CheckDayAnswerCallback callback);

    /**
     * 请求安全数据列表
     * @param beginId
     * @param handleType
     * @param callback
     */
    void reqSafeData(int beginId, int handleType, IExamCallbackNotify.SafeDataCallback callback);

    /**
     * 注册安全学习模块学完成回调
     * @param callback
     */
    void registerSafeHandlerSuc(IExamCallbackNotify.SafeLearningNotify callback);

    /**
     * Pass the instance that was given to registerSafeHandlerSuc.
     */
    void unRegisterSafeHandlerSuc(IExamCallbackNotify.SafeLearningNotify callback);

    /**
     * MSDS知识
     * @param groupId -1 全部分组 1 规章制度 2 操作程序 3 指导书 4 表单和记录 5 培训资料 6 多媒体资料
     * @param callback
     */
    void reqMsdsKnowledge(int groupId, String key, IExamCallbackNotify.MsdsKnowledgeCallback callback);
    /**
     * Same parameters and callback type as reqMsdsKnowledge.
     */
    void reqEmergencySumKnowledge(int groupId, String key, IExamCallbackNotify.MsdsKnowledgeCallback callback);
    void reqSafeKnowledge(int groupId, String key, IExamCallbackNotify.MsdsKnowledgeCallback callback);

    /**
     * 请求学习完成请求
     * @param groupId -1 学习完全部
     * @param objectId 资料id
     * @param status  1开始学习 2学习结束
     * @param callback
     */
    void reqDataFinish(int groupId, long objectId, int status, INotifyCallBack.CommonCallback callback);

    /**
     * 查看安全教育分组信息
     * @param callback
     */
    void reqSafeGroup(int checked, IExamCallbackNotify.SafeGroupListCallBack callback);

    /**
     * objectId is an int here, unlike the long in reqDataFinish, so a long id must be narrowed
     * before calling.
     */
    void reqFinishComp(int groupId, int objectId, int status, IExamCallbackNotify.SafeFinishedCallback callback);

}
