/*
 * Reports a driver's class finish through ExamService.reqDataFinish, passing the class index,
 * driver id and finish time. reqHandCheck supplies a callback that updates the view. reqHandCheck1
 * sends the same request with a null callback, so the view learns nothing of its outcome.
 */
package com.elnovio.exam.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.service.ExamService;
import com.elnovio.exam.contract.SafeFinishContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class SafeFinishPresenter extends BaseAbsPresenter<SafeFinishContract.View> implements SafeFinishContract.Presenter
{
    public static final String TAG = SafeFinishPresenter.class.getSimpleName();

    public SafeFinishPresenter(SafeFinishContract.View view)
    {
        super(view);
    }

    @Override
    public void reqHandCheck(int classIndex, long driverId, int finishTime) {
        ExamService.getInstance().reqDataFinish(classIndex, driverId, finishTime,new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView())
                {
                    // completeRefresh comes before handCheckResult here, and before showError in
                    // the error branch. That is the reverse of the order in the other presenters.
                    view.completeRefresh();
                    view.handCheckResult();
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView())
                {
                    view.completeRefresh();
                    view.showError(errorCode);

                }
            }
        });
    }

    @Override
    public void reqHandCheck1(int classIndex, long driverId, int finishTime) {
        ExamService.getInstance().reqDataFinish(classIndex, driverId, finishTime,null);

    }
}
