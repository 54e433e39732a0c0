/*
 * Typed callback bases for exam, check and training replies delivered through the SDK's
 * INotifyCallBack. Most classes only fix the payload type of INotifyCallBack.CommonAbsCallback, so
 * a subclass receives, for example, a List<MsdsBean> or an EveryDayStatus already typed. The
 * Notify classes instead implement INotifyCallBack<UIData> directly and unwrap or ignore the
 * UIData before calling their own abstract hook.
 */
package com.elnovio.busi.constants;

import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckListLoadRes;
import com.elnovio.busi.entities.CheckListRes;
import com.elnovio.busi.entities.CheckProcessBean;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.entities.EveryDayStatus;
import com.elnovio.busi.entities.ExamListBean;
import com.elnovio.busi.entities.ExamResult;
import com.elnovio.busi.entities.FinishRes;
import com.elnovio.busi.entities.MsdsBean;
import com.elnovio.busi.entities.SafeGroupBean;
import com.elnovio.busi.entities.TrainAnswerBean;
import com.elnovio.busi.entities.TrainSubjectBean;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.local.MeetingInfo;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

public interface IExamCallbackNotify {

    abstract class HandPaperCallback extends INotifyCallBack.CommonAbsCallback<ExamResult1> {
    }

    abstract class HandCheckCallback extends INotifyCallBack.CommonAbsCallback<ExamResult> {
    }

    abstract class HandCheckCallback1 extends INotifyCallBack.CommonAbsCallback<CheckListLoadRes> {
    }

    abstract class QuestionListCallback extends INotifyCallBack.CommonAbsCallback<ExamListsBean> {
    }

    abstract class QuestionItemCallBack extends INotifyCallBack.CommonAbsCallback<QuestionBean> {

    }


    abstract class CheckListCallback extends INotifyCallBack.CommonAbsCallback<CheckResult> {

    }

    abstract class CheckItemCallback extends INotifyCallBack.CommonAbsCallback<CeItemBean> {

    }

    /**
     * Ignores the UIData payload entirely: the call itself signals success, and the final
     * notifyCallBack keeps subclasses from handling the raw data.
     */
    abstract class CheckSubmitNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifySuccess();
        }

        protected abstract void notifySuccess();
    }

    abstract class SafeFinishedCallback extends INotifyCallBack.CommonAbsCallback<FinishRes> {

    }

    abstract class SafeDataCallback extends INotifyCallBack.CommonAbsCallback<List<TrainSubjectBean>> {

    }

    abstract class SafeGroupListCallBack extends INotifyCallBack.CommonAbsCallback<List<SafeGroupBean>> {

    }

    abstract class CheckProcessCallBack extends INotifyCallBack.CommonAbsCallback<List<CheckProcessBean>> {

    }

    abstract class MsdsKnowledgeCallback extends INotifyCallBack.CommonAbsCallback<List<MsdsBean>> {

    }

    abstract class CheckFailedListCallBack extends INotifyCallBack.CommonAbsCallback<List<CheckFailedBean>> {

    }


    abstract class CheckListCallBack1 extends INotifyCallBack.CommonAbsCallback<CheckListRes> {

    }

    /**
     * ExamListDetailCallback and ExamListCallback carry the same List<ExamListBean> payload and
     * differ only by name.
     */
    abstract class ExamListDetailCallback extends INotifyCallBack.CommonAbsCallback<List<ExamListBean>> {

    }

    abstract class ExamListCallback extends INotifyCallBack.CommonAbsCallback<List<ExamListBean>> {

    }

    abstract class CheckDayAnswerCallback extends INotifyCallBack.CommonAbsCallback<EveryDayStatus> {

    }

    abstract class AnswerDayCallback extends INotifyCallBack.CommonAbsCallback<Integer> {

    }

    /**
     * Extends the raw CommonAbsCallback, so subclasses get no compile-time payload type and must
     * cast whatever they receive.
     */
    abstract class SingleZoomChatCallback extends INotifyCallBack.CommonAbsCallback {

    }


    abstract class SafeLearningNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            // The payload must be an Integer: another type fails the cast with ClassCastException,
            // and a null payload throws NullPointerException on intValue().
            Integer data = (Integer) uiData.getData();
            notifySuccess(data.intValue());
        }

        protected abstract void notifySuccess(int i);
    }

    abstract class ReceiverSingleNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            // The cast is unchecked beyond the language's own: a null payload is passed on as
            // null, and any other type throws ClassCastException.
            MeetingInfo meetingInfo = (MeetingInfo) uiData.getData();
            notifyReceiverSingle(meetingInfo);
        }
        protected abstract void notifyReceiverSingle(MeetingInfo meetingInfo);
    }


    abstract class TrainAnswerCallback extends INotifyCallBack.CommonAbsCallback<TrainAnswerBean>{

    }

    /**
     * Unlike the other Notify bases, notifyCallBack here is not final, so a subclass may override
     * it and bypass notifyTaskAnswerFinish.
     */
    abstract class TrainTaskAnswerFinishNotify implements INotifyCallBack<UIData>{

        @Override
        public void notifyCallBack(UIData uiData) {
            notifyTaskAnswerFinish();
        }

        public abstract void notifyTaskAnswerFinish();

    }
}
