/*
 * Shows a paged message list that supports pull-to-refresh and load-more, plus a button that opens
 * the search screen. Paging state lives in the page field: initData resets it to 1, and handleSucc
 * moves it forward only when a non-empty batch arrives. Refresh and load-more both call the
 * presenter after a 500 ms delay, and completeRefresh stops whichever spinner is showing. The
 * presenter is set through setPresenter and cleared in onDestroy, and the delayed callbacks check
 * for that.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.MessageListBeanNew;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityMessageListLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.WorkMessageListAdapter;
import com.elnovio.saas.saasui.driver.contract.WorkMessageListContract;
import com.elnovio.saas.saasui.driver.presenter.WorkMessageListPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WorkMessageListActivity extends BaseBindingActivity<ActivityMessageListLayoutBinding> implements WorkMessageListContract.View {
    private List<MessageListBeanNew> datas = new ArrayList<>();
    private WorkMessageListContract.Presenter presenter;
    private WorkMessageListAdapter adapter;
    /**
     * The next page to request; it moves forward only in handleSucc, after a page arrives with
     * items.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        setOnClickListener(getBinding().linSearch);
        // the presenter registers itself through setPresenter
        new WorkMessageListPresenter(this);
        adapter = new WorkMessageListAdapter(datas);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        getBinding().srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh that starts while a load-more is running is cancelled, so the two
                // requests never overlap on the shared list.
                if (null != adapter && adapter.isLoading()) {
                    getBinding().srl.setRefreshing(false);
                    return;
                }
                getBinding().srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The presenter is null after onDestroy, so a delayed refresh that fires
                        // later does nothing.
                        if (presenter != null) {
                            initData();
                        }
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
                            // Requests the current page value, which handleSucc has already moved
                            // past the last page loaded.
                            presenter.getMsgList("", page);
                        }
                    }
                }, 500);
            }
        }, getBinding().rv);
        initData();
    }

    /**
     * Resetting page before the request makes handleSucc treat the reply as a fresh first page and
     * replace the list.
     */
    private void initData() {
        page = 1;
        presenter.getMsgList("", 1);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionTitleColor(getResources().getColor(R.color.layout_txt_black));
        title.setActionTitle("消息");
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view == getBinding().linSearch) {
            Intent intent = new Intent(getContext(),WorkMessageListSearchActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and set to null before super.onDestroy, so the delayed
        // callbacks skip it from then on.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // Stops both the pull-to-refresh spinner and the load-more footer, because this callback
        // ends either kind of request.
        if (getBinding().srl != null && getBinding().srl.isRefreshing()) {
            getBinding().srl.setRefreshing(false);
        }
        if (null != adapter && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(WorkMessageListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSucc(List<MessageListBeanNew> data) {
        // Page 1 replaces the list, even with an empty reply. A later page appends: ten items on
        // page 1 make page 2, and an empty page 2 calls loadMoreEnd to stop further load-more
        // requests.
        if (page == 1) {
            datas.clear();
            if (null != data && data.size() > 0) {
                datas.addAll(data);
                page++;
            }
            adapter.setNewData(datas);
        } else {
            if (null != data && data.size() > 0) {
                datas.addAll(data);
                page++;
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
    }


}
