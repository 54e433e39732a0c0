package com.elnovio.saas.saasui.addressbook;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.entities.local.IDepartment;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityAddressBookBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Address book root screen. It has a header with friend, group and search entries, the top-level
 * department list, and the enterprise head count.
 */
public class AddressbookActivity extends BaseBindingActivity<ActivityAddressBookBinding> implements AddressbookContract.View {

    private AddressbookHeader header;
    private AddrDepartmentAdapter addressbookAdapter;
    private List<IDepartment> datas = new ArrayList<>();
    private AddressbookContract.Presenter mPresenter;

    @Override
    protected void initView() {
        super.initView();
        // The presenter hands itself back through setPresenter. mPresenter is read in initData, so
        // this must happen before initData.
        new AddressbookPresenter(this);
        initTitle();
        // initViews must run before initData. initData calls notifyUnreadNotifyCount, which uses
        // the header built here, and the department callback uses the adapter.
        initViews();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    private void initData() {
        mPresenter.reqUserInfo();
        // Requests the departments whose parent id is 0. The list arrives later in
        // handleDepartment.
        mPresenter.reqDepartment(0);
        // Shows the current count right away. Later changes arrive through
        // notifyUnreadNotifyCount.
        notifyUnreadNotifyCount(mPresenter.queryUnreadNotifyCount());
    }

    @Override
    public void notifyUnreadNotifyCount(int unreadCount) {
        header.setUnreadNotifyCount(unreadCount);
    }

    private void initViews() {
        binding.rvAddressBook
                .setLayoutManager(new NoVerticalScrollLinearLayoutManager(this));
        addressbookAdapter = new AddrDepartmentAdapter(datas);
        addressbookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only Department items open a detail screen. Null and other IDepartment types are
                // ignored.
                IDepartment department = datas.get(position);
                if (department == null) {
                    return;
                }
                if (department instanceof Department) {
                    Department department1 = (Department) department;
                    Intent intent = new Intent(getContext(), AddrDepartmentActivity.class);
                    intent.putExtra("depId", department1.getId());
                    intent.putExtra("depName", department1.getName());
                    intent.putExtra("depPersonCount", department1.getCount());
                    startActivity(intent);
                }

            }
        });
        header = new AddressbookHeader(this);
        // The header sets its click listeners on ON_CREATE and drops its binding on ON_DESTROY, so
        // it must observe this lifecycle.
        getLifecycle().addObserver(header);
        header.addOnItemClickListener(new AddressbookHeader.OnAddressbookHeaderItemClick() {
            @Override
            public void onFriendListClick() {
                startActivity(new Intent(AddressbookActivity.this, AddrFriendListActivity.class));
            }

            @Override
            public void onAddFriendClick() {
                startActivity(new Intent(AddressbookActivity.this, AddrAddFriendActivity.class));
            }

            @Override
            public void onMyGroupClick() {
                GroupRouterCons.launchMyGroupActivity();
            }

            @Override
            public void onSearchClick() {
                startActivity(new Intent(AddressbookActivity.this, AddrSearchFriendActivity.class));
            }
        });

        // The header is added before the adapter is attached, so it is present from the first
        // layout.
        addressbookAdapter.addHeaderView(header.getView());
        binding.rvAddressBook.setAdapter(addressbookAdapter);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("通讯录");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }

    @Override
    public void showError(int msgNo) {
        showErrorToast(msgNo);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(AddressbookContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void handleDepartment(List<Department> departments) {
        // A null result empties the list instead of keeping stale departments.
        datas.clear();
        if (departments != null) {
            datas.addAll(departments);
        }
        addressbookAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleUserInfo(EntUserInfo userInfo) {
        if (userInfo != null) {
            int entNum = userInfo.getEntNum();

            binding.tvCount.setText("共 "+entNum+" 人");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base teardown. Nulling it prevents further use.
        if (mPresenter != null) {
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
