/*
 * Shows a searchable, paged list of work messages and acts as the view half of a presenter
 * contract. Requests go out through the presenter when the search text changes, on pull-to-refresh
 * and on load-more, each tagged with the current search text and page. Replies come back through
 * handleSucc, which fills the shared list, then completeRefresh, which stops the spinners, or
 * showError. The presenter field is filled only through setPresenter and is cleared in onDestroy,
 * so the delayed callbacks check it for null before use.
 */
package com.elnovio.saas.saasui.driver;

import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.busi.entities.bean.MessageListBeanNew;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityWorkMessageListSearchLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.WorkMessageListAdapter;
import com.elnovio.saas.saasui.driver.contract.WorkMessageListContract;
import com.elnovio.saas.saasui.driver.presenter.WorkMessageListPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WorkMessageListSearchActivity extends BaseBindingActivity<ActivityWorkMessageListSearchLayoutBinding> implements WorkMessageListContract.View {


    private WorkMessageListContract.Presenter presenter;
    private WorkMessageListAdapter adapter;
    /**
     * The adapter wraps this same list object; handleSucc changes it in place and then tells the
     * adapter to redraw.
     */
    private List<MessageListBeanNew> datas = new ArrayList<>();
    /**
     * 1-based page number sent with each request; it is reset to 1 on every new search or refresh.
     */
    private int page = 1;
    /**
     * Stays null until the first text change, so the first request from initData sends a null
     * search string.
     */
    private String searchStr;


    @Override
    protected void initView() {
        super.initView();
        // The new presenter is not kept from this expression; the field is set only when
        // setPresenter is called, and the calls below need it set by then.
        new WorkMessageListPresenter(this);
        getBinding().etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The text is trimmed, so " abc " and "abc" send the same query; each keystroke
                // sends a new request.
                searchStr = getBinding().etSearch.getText().toString().trim();
                // Reset before the request so that handleSucc treats the reply as a first page and
                // replaces the list.
                page = 1;
                presenter.getMsgList(searchStr, page);
            }
        });


        adapter = new WorkMessageListAdapter(datas);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);
        setOnClickListener(getBinding().cancel);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        getBinding().srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is not started while a load-more is still running; in that case the
                // spinner is stopped at once.
                if (adapter == null || !adapter.isLoading()) {
                    // The reload waits 500 ms. The null check covers onDestroy clearing the
                    // presenter during that wait.
                    getBinding().srl.postDelayed(new Runnable() {
                        public void run() {
                            if (presenter != null) {
                                initData();
                            }
                        }
                    }, 500);
                } else {
                    getBinding().srl.setRefreshing(false);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getBinding().rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            // page advances only now, so page 1's replies that come meanwhile
                            // still replace the list.
                            presenter.getMsgList(searchStr, page += 1);
                        }
                    }
                }, 500);
            }
        }, getBinding().rv);

        // First load, which uses page 1 and the current search text.
        initData();
    }

    /**
     * Restarts from page 1 with whatever search text was last typed.
     */
    private void initData() {
        page = 1;
        presenter.getMsgList(searchStr, page);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onClick(View v) {
        // The cancel button is the only view registered for clicks here, through
        // setOnClickListener above.
        if (v == getBinding().cancel) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // After recycle the field is set to null, so the pending delayed runnables see null and
        // skip their requests.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }


    @Override
    public void showError(int retCode) {
        showErrorToast(retCode);
    }

    @Override
    public void completeRefresh() {
        // Stops whichever indicator is running: the pull-to-refresh spinner, the load-more footer,
        // or both.
        dismissProgress();
        if (getBinding().srl != null && getBinding().srl.isRefreshing()) {
            getBinding().srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(WorkMessageListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * page names the last page asked for; load-more advances it, so every reply while it is 1 (e.g.
     * of two keys typed quickly) replaces the list. An empty first page shows an empty list. An
     * empty or null later page ends load-more.
     */
    @Override
    public void handleSucc(List<MessageListBeanNew> list) {
        if (page == 1) {
            datas.clear();
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            }
            // The adapter is given the same list object, now holding only the first page.
            adapter.setNewData(datas);

        } else {
            if (list != null && list.size() > 0) {
                datas.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                // An empty or null later page redraws the list unchanged and marks load-more as
                // finished.
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
    }
}
