/*
 * Shows one department's contents: its people first, then its sub-departments, with a footer
 * showing the person count. The department id, name and count come from intent extras. Loading is
 * chained: handleDepartmentPersons replaces the list and then requests the sub-departments, and
 * handleDepartment appends them and refreshes the list. Tapping a sub-department opens this same
 * screen for it, and tapping a person opens their detail screen.
 */
package com.elnovio.saas.saasui.addressbook;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.entities.local.IDepartment;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityAddrDepartmentListBinding;

import java.util.ArrayList;
import java.util.List;

public class AddrDepartmentActivity extends BaseBindingActivity<ActivityAddrDepartmentListBinding>
        implements AddrDepartmentContract.View {

    private AddrDepartmentContract.Presenter mPresenter;

    /**
     * The adapter is built on this same list instance.
     */
    List<IDepartment> mData = new ArrayList<>();
    AddrDepartmentAdapter adapter;

    /**
     * Defaults to 0 when the extra is absent, and that 0 is then used in both requests.
     */
    private int depId;
    private String depName;
    private int depPersonCount;

    @Override
    protected void initView() {
        super.initView();
        // mPresenter is set only through setPresenter, and initData needs it, so this line must
        // run before initData.
        new AddrDepartmentPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        // The progress shown here is dismissed through completeRefresh.
        showProgress("加载中...");
        initData();
    }

    private void getIncomingData() {
        depId = getIntent().getIntExtra("depId", 0);
        depName = getIntent().getStringExtra("depName");
        depPersonCount = getIntent().getIntExtra("depPersonCount", 0);
    }

    private void initData() {
        mPresenter.reqDepartmentPersons(depId);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.llFriendSearch) {
            startActivity(new Intent(this, AddrSearchFriendActivity.class));
        }
    }

    private void initViews() {
        setOnClickListener(binding.llFriendSearch);
        binding.rvAddrDeptList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddrDepartmentAdapter(mData);
        binding.rvAddrDeptList.setAdapter(adapter);


        AddrDepartmentFooter footer = new AddrDepartmentFooter(this);
        getLifecycle().addObserver(footer);
        // The footer count comes from the intent extra, not from the loaded rows.
        footer.setUsersCount(depPersonCount);
        adapter.addFooterView(footer.getView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only Department and DepartmentPerson rows react to taps; rows of any other type
                // are ignored.
                IDepartment iDepartment = mData.get(position);
                if (iDepartment instanceof Department) {
                    Department department = (Department) iDepartment;
                    // For example, tapping a sub-department with id 12 starts a new instance with
                    // depId 12 and its name and count, which then loads that department's own
                    // people and sub-departments.
                    Intent intent = new Intent(getContext(), AddrDepartmentActivity.class);
                    intent.putExtra("depId", department.getId());
                    intent.putExtra("depName", department.getName());
                    intent.putExtra("depPersonCount", department.getCount());
                    startActivity(intent);
                } else if (iDepartment instanceof DepartmentPerson) {
                    FriendRouterCons.startFriendDetailActivity(((DepartmentPerson) iDepartment).getUserId());
                }
            }
        });
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(depName);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(AddrDepartmentContract.Presenter presenter) {
        mPresenter = presenter;
    }


    // persons are loaded first, sub-departments are then appended after them
    @Override
    public void handleDepartmentPersons(List<IDepartment> data) {
        // The adapter is not notified yet; the refresh waits until the sub-departments arrive in
        // handleDepartment.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mPresenter.reqDepartment(depId);
    }

    @Override
    public void handleDepartment(List<IDepartment> data) {
        // Appends without clearing, so this relies on handleDepartmentPersons having already reset
        // the list for this department.
        if (data != null) {
            mData.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // recycle runs once, and mPresenter is then cleared so that nothing uses it after
        // destruction.
        if (mPresenter != null) {
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
