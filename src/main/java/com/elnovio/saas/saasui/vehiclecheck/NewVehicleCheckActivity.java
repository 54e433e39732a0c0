/*
 * Lets the user choose a main truck and an optional Gua truck, then tap a check event to open
 * VecheckProjectsListActivity with them. On start it asks the presenter for the latest check
 * record, which prefills the selections, and for the check events shown in the list. Picks from
 * VecheckSearchTruckActivity come back through onActivityResult. Every change to either selection
 * goes through updateTruckNum, which keeps the labels and delete icons in step. The presenter is
 * recycled in onDestroy.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityNewVehicleCheckBinding;
import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;

import java.util.ArrayList;
import java.util.List;

public class NewVehicleCheckActivity extends BaseBindingActivity<ActivityNewVehicleCheckBinding> implements NewVehicleCheckContract.View {

    private NewVehicleCheckContract.Presenter mPresenter;
    /**
     * These two request codes let onActivityResult tell a main-truck pick from a Gua-truck pick.
     */
    private static final int REQ_SEARCH_TRUCK = 1234;
    private static final int REQ_SEARCH_TRUCK_GUA = 1235;
    /**
     * This list backs the adapter. handleVecheckEvents refills it in place so the adapter keeps
     * the same reference, and item clicks index into it by position.
     */
    private List<VeCheckEventBean> mData = new ArrayList<>();
    private NewVehicleCheckAdapter adapter;
    /**
     * Either truck may be null. The main truck is required before an event can be opened; the Gua
     * truck is optional.
     */
    private VecheckTruckBean choseTruck;
    private VecheckTruckBean choseTruckGua;

    private CarCheckLog mLastRecord;

    @Override
    protected void initView() {
        super.initView();
        // mPresenter is assigned only in setPresenter, so building the presenter must call it
        // before initData uses mPresenter.
        new NewVehicleCheckPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    /**
     * Results arrive separately through handleLastVecheckRecord and handleVecheckEvents.
     */
    private void initData() {
        mPresenter.reqLastCheckData();
        mPresenter.reqVehicleCheckEvents();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.rlChoseTruck) {
            Intent intent = new Intent(NewVehicleCheckActivity.this, VecheckSearchTruckActivity.class);
            startActivityForResult(intent, REQ_SEARCH_TRUCK);
        } else if (view == binding.rlChoseTruckGua) {
            Intent intent = new Intent(NewVehicleCheckActivity.this, VecheckSearchTruckActivity.class);
            // The isGua extra marks this as a Gua-truck search, and the separate request code
            // sends the result to choseTruckGua.
            intent.putExtra("isGua", true);
            startActivityForResult(intent, REQ_SEARCH_TRUCK_GUA);
        } else if (view == binding.ivDelTruckGuaNum) {
            // Clearing a selection goes through updateTruckNum so its text and delete icon change
            // together.
            choseTruckGua = null;
            updateTruckNum();
        } else if (view == binding.ivDelTruckNum) {
            choseTruck = null;
            updateTruckNum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data nothing changes, not even the labels. A non-OK result that carries data
        // assigns nothing but still refreshes the labels.
        if (data == null) {
            return;
        }
        // If the extra is missing, truck is null and an OK result clears that selection.
        VecheckTruckBean truck = data.getParcelableExtra("CHOSE_TRUCK");
        if (requestCode == REQ_SEARCH_TRUCK && resultCode == Activity.RESULT_OK) {
            choseTruck = truck;
        } else if (requestCode == REQ_SEARCH_TRUCK_GUA && resultCode == Activity.RESULT_OK){
            choseTruckGua = truck;
        }
        updateTruckNum();
    }

    /**
     * No selection shows empty text and hides the delete icon; a chosen truck shows its number and
     * a visible delete icon.
     */
    private void updateTruckNum() {
        binding.tvTruckNum.setText(choseTruck == null ? "" : choseTruck.getTruckNum());
        binding.tvTruckGuaNum.setText(choseTruckGua == null ? "" : choseTruckGua.getTruckNum());
        binding.ivDelTruckNum.setVisibility(choseTruck == null ? View.GONE : View.VISIBLE);
        binding.ivDelTruckGuaNum.setVisibility(choseTruckGua == null ? View.GONE : View.VISIBLE);
    }

    private void initViews() {
        setOnClickListener(binding.rlChoseTruck, binding.rlChoseTruckGua, binding.ivDelTruckGuaNum, binding.ivDelTruckNum);
        binding.rvVecheckEventList.setLayoutManager(new NoVerticalScrollLinearLayoutManager(this));
        adapter = new NewVehicleCheckAdapter(mData);
        binding.rvVecheckEventList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                VeCheckEventBean bean = mData.get(position);
                // The Gua truck is passed even when null. This screen finishes after the launch,
                // so going back does not return to it.
                if (choseTruck != null && bean != null) {
                    VecheckProjectsListActivity.launchActivity(NewVehicleCheckActivity.this, choseTruck, choseTruckGua, bean,bean.getName());
                    finish();
                } else {
                    // Reached when no main truck is chosen or the clicked row is null.
                    ToastUtils.showMessage("请选择车牌和车检事件.");
                }

            }
        });
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("新建车检");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(view -> finish());
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    /**
     * Completing a refresh here only dismisses the progress indicator.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(NewVehicleCheckContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void handleVecheckEvents(List<VeCheckEventBean> beans) {
        // A null list leaves the screen with no events instead of keeping the old ones.
        mData.clear();
        if (beans != null) {
            mData.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleLastVecheckRecord(CarCheckLog log) {
        // A null log stores null and keeps the current selections. Otherwise the main truck is
        // replaced by the record's car. The Gua truck is replaced only when the record has a
        // non-empty Gua number, so an earlier Gua choice survives a record without one.
        this.mLastRecord = log;
        if (log != null) {
            choseTruck = new VecheckTruckBean();
            choseTruck.setTruckNum(log.getCarNo());
            choseTruck.setTruckId(log.getTruckId());
            choseTruck.setGua(false);

            if (!TextUtils.isEmpty(log.getGuaNo())) {
                choseTruckGua = new VecheckTruckBean();
                choseTruckGua.setTruckNum(log.getGuaNo());
                choseTruckGua.setTruckId(log.getTruckGuaId());
                choseTruckGua.setGua(true);
            }
        }
        updateTruckNum();
    }

    @Override
    protected void onDestroy() {
        // The null check lets teardown run even if setPresenter was never called, and clearing the
        // field prevents a second recycle.
        if (mPresenter != null) {
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
