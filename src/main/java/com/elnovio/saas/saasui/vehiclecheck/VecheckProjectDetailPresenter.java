/*
 * Sends the screen's two requests, item detail and single-item submit, to service managers and
 * routes each reply back to the view. Each callback first checks that the view is still available,
 * then dismisses progress with completeRefresh, then delivers the data or the error resource id.
 * Because progress is dismissed on both success and error, the spinner shown at submit never stays
 * up after a reply.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.List;

/**
 * --------------------车检项目流程--------------------
 */

public class VecheckProjectDetailPresenter extends BaseAbsPresenter<VecheckProjectDetailContract.View> implements VecheckProjectDetailContract.Presenter  {


    public VecheckProjectDetailPresenter(VecheckProjectDetailContract.View view) {  //通过传递实例来引用activity实例及对实例方法操作
       super(view);
    }

    @Override
    public void requestExamDetail(int itemId) {
        ExamManager.getExamService().reqCheckItem(itemId, vecheckProjectDetailCallback);

    }

    @Override
    public void requestSubmitProject(int unpassCount, boolean isFirstBad, boolean isItemLast, int ceId, boolean checkResult, List<CircleFile> photos, String bad, int carCeId, String location, String addr) {
        // Booleans become 1/0 flags, and the pass/fail flag becomes 1 for pass and 2 for fail, the
        // same result codes the activity stores on each entry.
        VehicleCheckManager.getService().reqVecheckSubmitSingle(unpassCount, isFirstBad ? 1 : 0, isItemLast ? 1 : 0, ceId, checkResult ? 1 : 2, photos, bad, carCeId, location, addr, submitProCallback);
    }



    /**
     * Every reply, success or error, calls completeRefresh before the handler, so progress is
     * dismissed before the view changes.
     */
    private IExamCallbackNotify.CheckItemCallback vecheckProjectDetailCallback = new IExamCallbackNotify.CheckItemCallback() {
        @Override
        public void callbackSucc(CeItemBean ceItemBean) {
            if (checkView()) {
                view.completeRefresh();
                view.handleVecheckProjectDetail(ceItemBean);
            }
        }

        @Override
        public void callbackErr(int errorResId) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorResId);
            }
        }
    };

    /**
     * The submit reply goes to handleSubmitProject, which moves the screen to the next unchecked
     * item.
     */
    private IExamCallbackNotify.HandPaperCallback submitProCallback = new IExamCallbackNotify.HandPaperCallback() {
        @Override
        public void callbackSucc(ExamResult1 examResult1) {
            if (checkView()) {
                view.completeRefresh();
                view.handleSubmitProject(examResult1);
            }
        }

        @Override
        public void callbackErr(int errorResId) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorResId);
            }
        }
    };

}
