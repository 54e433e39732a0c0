package com.elnovio.saas.saasui.work;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovio.baselib.LazyFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.TrainingCons;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentWorkLayoutBinding;
import com.elnovio.saas.saasui.addressbook.AddressbookActivity;
import com.elnovio.saas.saasui.announcement.AnnouncementActivity;
import com.elnovio.saas.saasui.driver.CurrentDriverWaybillActivity;
import com.elnovio.saas.saasui.driver.LineListActivity;
import com.elnovio.saas.saasui.driver.LogbookActivity;
import com.elnovio.saas.saasui.driver.TripActivity;
import com.elnovio.saas.saasui.driver.WorkMessageListActivity;
import com.elnovio.saas.saasui.vehiclecheck.VecheckHistoryActivity;
import com.elnovio.saas.saasui.work.contract.WorkContract;
import com.elnovio.saas.saasui.work.presenter.WorkPresenter;
import com.elnovio.saas.saasui.work.zizhi.MyQualificationsActivity;

public class WorkFragment extends LazyFragment implements WorkContract.View {

    public static final String TAG = "WorkFragment";
    private FragmentWorkLayoutBinding binding;
    private WorkContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWorkLayoutBinding.inflate(inflater, container, false);
        // The root is padded by the status-bar height only from API 19 on; lower versions get no
        // top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.llRoot.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        initView();

        // The presenter is created after the views are bound and listeners set, so its callbacks
        // can use binding right away.
        new WorkPresenter(this);
        return binding.getRoot();
    }

    private void initView() {
        // Every view registered here needs a matching case in onClick; a registered id without a
        // case is ignored.
        setOnClickListener(binding.msds, binding.linLogbook, binding.dailyAnswer,
                binding.linWayBill, binding.linWipeOut, binding.linSafe, binding.linQualification, binding.dailyCheck);
        setOnClickListener(binding.linEmergency, binding.llFpxx, binding.linSafeSystem, binding.reTrip, binding.xianlu,
                binding.yunlizizhi, binding.linNotice, binding.linMailList, binding.linMsg);
    }

    @Override
    protected void loadData() {
        presenter.reqUserInfo();
        presenter.reqEmergencyNum();
        presenter.reqWaybillUnreadNum();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the two badge counts are refreshed each time the fragment becomes visible; user
        // info is requested only in loadData.
        if (isVisibleToUser) {
            presenter.reqWaybillUnreadNum();
            presenter.reqEmergencyNum();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick: " + v);
        // Each id opens one screen; ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.msds:
                MSDSActivity.launch(getContext());
                break;
            case R.id.lin_logbook:
                startActivity(new Intent(getContext(), LogbookActivity.class));
                break;
            case R.id.daily_answer:
                ExamHistoryActivity.launch(getContext());
                break;
            case R.id.lin_way_bill:
                startActivity(new Intent(getContext(), CurrentDriverWaybillActivity.class));
                break;
            case R.id.lin_wipe_out:
                startActivity(new Intent(getContext(), CostActivity.class));
                break;
            case R.id.lin_safe:
                TrainingCons.startTrainingActivity();
                break;
            case R.id.lin_qualification:
                startActivity(new Intent(getContext(), MyQualificationsActivity.class));
                break;
            case R.id.daily_check:
                startActivity(new Intent(getContext(), VecheckHistoryActivity.class));
                break;
            case R.id.lin_emergency:
                EmergencyListActivity.Launch(getContext());
                break;
            case R.id.ll_fpxx:
                startActivity(new Intent(getContext(), FapiaoActivity.class));
                break;
            case R.id.lin_safe_system:
                startActivity(new Intent(getContext(), SafeSystemActivity.class));
                break;
            case R.id.re_trip:
                startActivity(new Intent(getContext(), TripActivity.class));
                break;
            case R.id.xianlu:
                startActivity(new Intent(getContext(), LineListActivity.class));
                break;
            case R.id.yunlizizhi:
                TransportCapacitySelectListActivity.launch(getContext());
                break;
            case R.id.lin_notice://通知公告
                startActivity(new Intent(getContext(),AnnouncementActivity.class));
                break;
            case R.id.lin_mail_list://通讯录
                startActivity(new Intent(getContext(),AddressbookActivity.class));
                break;
            case R.id.lin_msg://消息
                startActivity(new Intent(getContext(),WorkMessageListActivity.class));
                break;
        }
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(WorkContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleEmergencyNum(int num) {
        // Any non-zero count, negative included, shows the badge; the text is updated even while
        // it is hidden.
        binding.tvEmergencyUnread.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        binding.tvEmergencyUnread.setText("" + num);
    }

    @Override
    public void handleWaybllUnreadNum(int num) {
        // Same visibility rule as the emergency badge: 0 hides it, anything else shows it.
        binding.tvWaybillUnread.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        binding.tvWaybillUnread.setText("" + num);
    }

    @Override
    public void handleUserInfo(final EntUserInfo info) {
        if (info == null) {
            return;
        }
        // Posted to the UI thread so this callback may be delivered from any thread; a null info
        // returns early and leaves the company name as it was.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.company.setText(info.getEntName());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is released and cleared together with the view; the next onCreateView
        // builds a new one.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }
}
