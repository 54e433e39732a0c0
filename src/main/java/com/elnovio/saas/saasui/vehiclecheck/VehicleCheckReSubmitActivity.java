/*
 * Reuses the vehicle check submit screen to reload an existing check by its id. It loads the check
 * through the unchecked-detail request instead of the project list, and it rejects any result that
 * has no items.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.view.View;

import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.busi.entities.CheckResult;

@Deprecated
public class VehicleCheckReSubmitActivity extends VehicleCheckSubmitActivity {


    private int vecheckId;
    private int page = 1;


    @Override
    protected void getIncomingData() {
        super.getIncomingData();
        // If the extra is missing this is -1, and that value is passed to the request unchanged.
        vecheckId = getIntent().getIntExtra("vecheckId", -1);
    }


    @Override
    protected void initData() {
        showProgress("加载中...");
        mPresenter.reqVecheckUncheckedDetail(page, vecheckId);
    }

    /**
     * 对于重新提交界面
     * 异常处理
     * 如果结果异常则退出界面
     * @return 若返回false 数据不通过 实现方法时需区分正常模式和重新提交模式
     */
    @Override
    protected boolean checkResultOk(CheckResult checkResult) {
        // This is stricter than the parent check: an empty item list also shows the alert, and
        // confirming it closes the screen.
        if (checkResult == null || checkResult.getList() == null || checkResult.getList().isEmpty()) {
            showAlertConfirmTip("车检状态异常,请联系管理员!", new DialogListener() {
                @Override
                public void onDialogClick(View v) {
                    finish();
                }
            });
            return false;
        }
        return true;
    }
}
