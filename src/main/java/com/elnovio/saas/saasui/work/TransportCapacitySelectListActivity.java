/*
 * Shows a paged, pull-to-refresh list of transport capacity entries and opens a qualification
 * screen for the tapped entry. The presenter field is only assigned through setPresenter, so every
 * request depends on that callback arriving while initView runs. Requests go out through
 * presenter.getTransportCapacity, and results come back through handleSucc (data) and
 * completeRefresh (stop spinners). The shared page field links these calls: initData resets it to
 * 1, each non-empty result advances it, and load-more requests its current value.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.TransportCapacityBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityTransportCapacitySelectListLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.TransportCapacityListAdapter;
import com.elnovio.saas.saasui.work.contract.TransportCapacitySelectListContract;
import com.elnovio.saas.saasui.work.presenter.TransportCapacitySelectListPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TransportCapacitySelectListActivity extends BaseBindingActivity<ActivityTransportCapacitySelectListLayoutBinding> implements TransportCapacitySelectListContract.View {

    private TransportCapacitySelectListContract.Presenter presenter;
    private TransportCapacityListAdapter adapter;
    private List<TransportCapacityBean> datas = new ArrayList<>();
    /**
     * Next page number to request; starts at 1 and advances only when a page returns at least one
     * item.
     */
    private int page = 1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, TransportCapacitySelectListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        super.initView();
        initTitle();

        // The result is not kept, so initData at the end of this method needs setPresenter to have
        // run by then, otherwise presenter is null there.
        new TransportCapacitySelectListPresenter(this);

        adapter = new TransportCapacityListAdapter(datas);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);
        // The empty_list layout shows whenever datas holds no items, such as after an empty first
        // page.
        adapter.setEmptyView(R.layout.empty_list, getBinding().rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TransportCapacityBean bean = (TransportCapacityBean) adapter.getItem(position);
                // A carId of 0 counts as missing, like a null item, and shows a tip instead of
                // opening the qualification screen.
                if (bean != null&&bean.getCarId()!=0){
                    CapacityQualificationActivity.launch(getContext(),bean.getCarId(),bean.getGuaId());
                }else {
                    showTip("车辆id不能为空");
                }

            }
        });

        getBinding().srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // a load-more request is in progress, skip the refresh
                if (adapter != null && adapter.isLoading()) {
                    getBinding().srl.setRefreshing(false);
                    return;
                }
                // The reload runs after 500 ms; initData sets page back to 1, so handleSucc
                // replaces the list instead of appending to it.
                getBinding().srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getBinding().rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            // Requests the current page value, for example 2 after a non-empty
                            // first page, because handleSucc has already advanced it.
                            presenter.getTransportCapacity(page);
                            showProgress("加载中。。。");
                        }
                    }
                }, 500);
            }
        }, getBinding().rv);
        initData();
    }

    /**
     * Resetting page before the request makes handleSucc treat the reply as a fresh first page.
     */
    private void initData() {
        page = 1;
        presenter.getTransportCapacity(1);
        showProgress("加载中。。。");
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitleColor(getResources().getColor(R.color.layout_txt_black));
        titleModule.setActionTitle("运力资质");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity finishes tearing down.
        if (presenter != null) {
            presenter.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        // Both spinners are stopped here, and ending the adapter's loading state keeps the refresh
        // guard in onRefresh from skipping later refreshes.
        dismissProgress();
        if (getBinding().srl != null && getBinding().srl.isRefreshing()) {
            getBinding().srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(TransportCapacitySelectListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSucc(List<TransportCapacityBean> list) {
        // Example: a first page of 10 items refills datas and sets page to 2; an empty first page
        // clears the list and leaves page at 1. A later page appends its items, while an empty
        // later page calls loadMoreEnd, so no further load-more requests fire.
        if (page == 1) {
            datas.clear();
            if (list != null && list.size() > 0) {
                datas.addAll(list);
                page++;
            }
            adapter.setNewData(datas);
        } else {
            if (list != null && list.size() > 0) {
                datas.addAll(list);
                page++;
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
    }
}
