/*
 * Fetches check items for the list screen through two services and delivers them to the view as a
 * CheckResult. A new check's list comes from ExamManager and is forwarded unchanged. An existing
 * record comes from VehicleCheckManager as CheckFailedBean entries, which are converted one by one
 * into CheckBean items first. Both callbacks deliver only while checkView() passes, and errors go
 * to showError with the service's code.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.text.TextUtils;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VecheckProjectsListPresenter extends BaseAbsPresenter<VecheckProjectsListContract.View> implements VecheckProjectsListContract.Presenter {

    public VecheckProjectsListPresenter(VecheckProjectsListContract.View view) {
        super(view);
    }

    /**
     * Held in a field and passed to the service on each request. Results are dropped unless
     * checkView() passes.
     */
    private IExamCallbackNotify.CheckListCallback vehiclecheckProjectsCallback = new IExamCallbackNotify.CheckListCallback() {
        @Override
        public void callbackSucc(CheckResult checkResult) {
            if (checkView()) {
                view.handleVecheckProjects(checkResult);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };

    @Override
    public void reqVecheckProjects2(int truckId, int truckGuaId, String truckNum, String truckGuaNum, int typeId, String typeName) {
        // The caller passes -1 and an empty string as the second truck's id and number when there
        // is none.
        ExamManager.getExamService().reqDailyCheck(truckId, truckGuaId, truckNum, truckGuaNum, typeId, typeName, vehiclecheckProjectsCallback);
    }

    @Override
    public void reqVecheckResult(int vecheckId) {
        // The reply arrives in vecheckResultCallback, which converts it before the view sees it.
        VehicleCheckManager.getService().reqVecheckDetail(vecheckId, vecheckResultCallback);
    }

    private IExamCallbackNotify.CheckFailedListCallBack vecheckResultCallback = new IExamCallbackNotify.CheckFailedListCallBack() {
        @Override
        public void callbackSucc(List<CheckFailedBean> data) {
            if (checkView()) {
                CheckResult checkResult = new CheckResult();

                List<CheckBean> checkBeans = new ArrayList<>();
                for (CheckFailedBean checkFailedBean : data) {
                    CheckBean checkBean = new CheckBean();
                    // Field mapping: isPass becomes result, which drives the adapter's badge, and
                    // isChecked becomes checked, which gates clicks and the exit warning. Remarks
                    // become desc.
                    checkBean.setResult(checkFailedBean.getIsPass());
                    checkBean.setChecked(checkFailedBean.getIsChecked());
                    checkBean.setDesc(checkFailedBean.getRemarks());
                    // fileId holds comma-separated ids. For example, "a,b" becomes the two-element
                    // list [a, b]; a null or empty value leaves localPics unset.
                    if (!TextUtils.isEmpty(checkFailedBean.getFileId())) {
                        checkBean.setLocalPics(Arrays.asList(checkFailedBean.getFileId().split(",")));
                    }
                    checkBean.setCeId(checkFailedBean.getVecheckProId());
                    checkBean.setTitle(checkFailedBean.getTitle());
                    // The item's logo is stored as fileId, which the adapter appends to the photo
                    // URL prefix for the grid icon.
                    checkBean.setFileId(checkFailedBean.getLogo());
                    checkBeans.add(checkBean);
                }

                // No record id is set on this result; the activity adds it in
                // handleVecheckProjects.
                checkResult.setList(checkBeans);
                view.handleVecheckProjects(checkResult);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) view.showError(errCode);
        }
    };
}
