/*
 * Declares requests for exams, checks, car bills, pounds, emergencies and waybills, plus register
 * and unregister pairs for the Notify classes of ISaasNotifyCallback. It extends that interface,
 * so those callback types are named directly. Every request returns void and takes its callback
 * last. reqExamHistory(String, int, ...), reqCreateNewExam and reqSubmitExamResult repeat
 * signatures from IExamService, so a class implementing both interfaces supplies one body for
 * each.
 */
package com.elnovio.busi.iservice;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.bean.CaseInfoAddDTO;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.ArrayList;
import java.util.List;

public interface ISaasService extends IBaseService,ISaasNotifyCallback {

    /**
     * The two overloads differ by arity and types: this one takes three ints, the other a String
     * userId and a page number.
     */
    void reqExamHistory(int operationId,int type,int pageSize,ISaasNotifyCallback.DriverUserExamLogCallback callback);

    /**
     * ticketId, examId and type are all int, so a swapped call compiles without error.
     * reqCheckResult uses the same CarExamResultCallBack.
     */
    void reqExamResult(int ticketId,int examId,int type, CarExamResultCallBack callBack);

    void reqExamHistory(String userId,int pageNo ,ISaasNotifyCallback.DriverUserExamLogCallback callBack);

    void   reqCheckHistoryPass(int userId,List<Integer> companyId,int id,int type, DriverUserCheckLogCallback callback);

    void   reqGiveUpExam(int id,int examId, INotifyCallBack.CommonCallback commonCallback);

    void   reqGiveUpCheck(int id,int checkId, INotifyCallBack.CommonCallback commonCallback);

    /**
     * 车被单列表
     **/
    void reqCarBillList(int recordStatus, int groupType, CarBillListCallback callback);

    /**
     * Attachments must be an ArrayList rather than any List, so a caller holding another List type
     * has to copy it first. Unlike reqModifyCarBill, this method also takes goodsName.
     */
    void reqAddCarBill(int carBillId, int carId, double goodsPrice, String remark, String goodsName, ArrayList<CircleFile> filePath, INotifyCallBack.CommonCallback callback);

    void reqModifyCarBill(int carBillId, int carId, double goodsPrice, String remark, ArrayList<CircleFile> filePath, INotifyCallBack.CommonCallback callback);

    void reqDeleteCarBill(int carBillId, int type, INotifyCallBack.CommonCallback callback);

    /**
     * 磅单列表
     **/
    void reqPoundLists(int type,int pageType, PoundListCallback callBack);

    void reqPoundInfo(int poundId,int type,List<CircleFile> circleFiles,double weigth,String plateNo, String remark,INotifyCallBack.CommonCallback callback);

    /**
     * Takes longitude before latitude, both double, matching ISaas2Service.reqCarout; swapping
     * them still compiles.
     */
    void reqNewLocationReport(int poundId,double longitude, double latitude, String address, int type, List<CircleFile> circleFiles, INotifyCallBack.CommonCallback callback);

    /**
     * The parameter order is type, poundId, pageType, unlike reqPoundInfo, which starts with
     * poundId. All three are int, so a misordered call compiles.
     */
    void reqDeletePound(int type,int poundId,int pageType, INotifyCallBack.CommonCallback callback);

    /***紧急事件 */

    /**
     * 车主紧急事件列表
     */
    void reqEmergencyList(int pageType, int type, EmergencyListCallback callback);

    /**
     * 车主紧急事件详情
     */
    void reqEmergencyDetails(int emergencyId,EmergencyProcessCallback callback);

    void reqEmergency(CaseInfoAddDTO caseInfoAddDTO, INotifyCallBack.CommonCallback callback);

    void reqWaybillUnreadNum(WaybillUnreadNumCallBack callback);

    void reqEmergencyNum(EmergencyNumCallBack callback);

    /**
     * 运单时间线
     */
    void reqWaybillTimeLine(int waybillId, DriverBillListTimeLineCallback callback);

    /**
     * 车主运单详情
     */
    void reqWayBillsInfoList(int page, int status, DriverBillDetailsCallback callback);

    /**
     * reqFeiyongedList and reqFeiyongingList share parameter and callback types, so only the
     * method name chooses which list is requested.
     */
    void reqFeiyongedList(int pageSize, DriverBillListCurrentCallback callback);

    void reqFeiyongingList(int pageSize,DriverBillListCurrentCallback callback);

    /**
     * 车主运单列表
     */
    @Deprecated
    void reqDriverBillList(List<Integer> status,int pageSize, DriverBillListCurrentCallback callback);

    void reqDriverBillListCurrent(int pageNo, DriverBillListCurrentCallback callback);

    void reqDriverBillListLoop(int pageNo,DriverBillListCurrentCallback callback);

    /**
     * 司机是否认领
     */
    void reqDriverAccept(int waybillId, INotifyCallBack.CommonCallback callback);

    /**
     * 司机是否拒绝
     */
    void reqDriverRefuse(int waybillId, INotifyCallBack.CommonCallback callback);

    /**
     * 司机是否确认费用
     */
    void reqFeiyongConfirm(int waybillId, INotifyCallBack.CommonCallback callback);

    void reqWayBillRead(int ticketId,int type,INotifyCallBack.CommonCallback callback);

    /**
     * 车主历史运单列表
     */
    void reqDriverHistoryBillList(int pageSize,DriverBillListHistoryCallback callback);

    void reqDriverChargeBillList(int pageSize,DriverBillListChargeCallback callback);


    void registCheckPoundNotify(ISaasNotifyCallback.CheckPoundNotify notify);
    void unRegistCheckPoundNotify(ISaasNotifyCallback.CheckPoundNotify notify);

    /**
     * Takes the MyNotify type, so this pair is how that listener type is added and removed.
     */
    void registDriverAccept(ISaasNotifyCallback.MyNotify notify);
    void unRegistDriverAccept(ISaasNotifyCallback.MyNotify notify);

    void registCreateCarBillNotify(ISaasNotifyCallback.CreateCarBillNotify notify);
    void unRegistCreateCarBillNotify(ISaasNotifyCallback.CreateCarBillNotify notify);

    /**
     * ticketId is long here, while reqExamResult and reqWayBillRead take int ids.
     */
    void reqHandPaper2(long ticketId,DriverResultBean result, INotifyCallBack.CommonCallback callback);

    /**
     * The signature is identical to IExamService.reqCreateNewExam, where the first int is named
     * status.
     */
    public void reqCreateNewExam(int type, String name, IExamCallbackNotify.QuestionListCallback callback);

    /**
     * The parameter types match IExamService.reqSubmitExamResult, where the fourth long is named
     * percent and the fifth startTime. A class implementing both interfaces provides one method
     * for both declarations.
     */
    public void reqSubmitExamResult(String cartId, String examRecordId, int examType, long startTime, long endTime, List<QuestionBean> answers, List<QuestionBean> wrongAnswers, INotifyCallBack.CommonCallback callback);

    /**
     * This differs from every IExamService.reqHandCheck overload in arity, so no clash arises when
     * both interfaces are implemented.
     */
    public void reqHandCheck(long ticketId,long driverId, DriverResultBean answerlist, INotifyCallBack.CommonCallback callback);
    
    void registReportPoundNotify(ISaasNotifyCallback.UploadPoundNotify notify);
    void unRegistReportPoundNotify(ISaasNotifyCallback.UploadPoundNotify notify);
    
    void registerExamSubmitNotify(ISaasNotifyCallback.ExamSubmitNotify notify);
    void unregisterExamSubmitNotify(ISaasNotifyCallback.ExamSubmitNotify notify);
    
    void registSignInNotify(ISaasNotifyCallback.SignInLoadPushNotify notify);
    void unRegistSignInNotify(ISaasNotifyCallback.SignInLoadPushNotify notify);

    /**
     * Shares CarExamResultCallBack with reqExamResult. checkId, userId, type and status are four
     * adjacent ints, so their order must be kept.
     */
    void reqCheckResult(int checkId, int userId, int type, int status, ISaasNotifyCallback.CarExamResultCallBack callBack);
}
