/*
 * Shows a paged list of finished records for one dataId, with pull-to-refresh and load-more.
 * loadData resets page to 1 and requests the first page, while load-more requests the current
 * page. handleDataFinishList replaces the list on page 1 and appends otherwise, advancing page
 * only when a response brings items. The record total is also written into the host
 * CompletionActivity's first tab title.
 */
package com.elnovio.saas.saasui.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.LazyFragment;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.busi.entities.FinishBean;
import com.elnovio.busi.entities.FinishRes;
import com.elnovio.saas.databinding.FragmentFinishLayoutBinding;
import com.elnovio.saas.saasui.exam.adapter.FinishAdapter;
import com.elnovio.saas.saasui.exam.contract.FinishContract;
import com.elnovio.saas.saasui.exam.presenter.FinishPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成
 */

public class FinishedFragment extends LazyFragment implements FinishContract.View {

    private FinishContract.Presenter presenter;
    private FragmentFinishLayoutBinding binding;
    /**
     * Next page to request; starts at 1 and grows by one for each non-empty response.
     */
    private int page = 1;
    private FinishAdapter adapter;
    /**
     * Sent with every request, alongside a constant 1.
     */
    private int dataId;

    private List<FinishBean> beans = new ArrayList<>();

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    /**
     * Instance method that builds and returns a separate fragment; the fragment it is called on
     * keeps its own dataId.
     */
    public FinishedFragment getInstance(int dataId) {
        FinishedFragment fragment = new FinishedFragment();
        fragment.setDataId(dataId);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFinishLayoutBinding.inflate(inflater, container, false);
        initView();
        new FinishPresenter(this);
        return binding.getRoot();
    }

    private void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FinishAdapter(beans);
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe during load-more is cancelled at once so the two requests do not
                // overlap.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // Waits 500 ms, then reloads from page 1.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 500);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            // Uses the page already advanced by the last non-empty response.
                            // Example: after page 1 brings items, page is 2 here.
                            presenter.reqDataFinishList(page,dataId,1);
                        }
                    }
                }, 500);
            }
        },binding.rv);
    }

    @Override
    public void handleDataFinishList(FinishRes finishRes) {
        if (finishRes == null) {
            return;
        }
        if (getActivity() instanceof CompletionActivity) {
            ((CompletionActivity) getActivity()).setTabTitle("已完成 " + finishRes.getSize(), 0);
        }
        // A page 1 reply replaces the whole list. If it is empty, page stays 1, so a later
        // load-more requests page 1 again.
        if (page == 1) {
            beans.clear();
            if (!ArrayUtils.isEmpty(finishRes.getLists())) {
                beans.addAll(finishRes.getLists());
                page++;
            }
            adapter.setNewData(beans);
        } else {
            if (!ArrayUtils.isEmpty(finishRes.getLists())) {
                beans.addAll(finishRes.getLists());
                page++;
            }
            adapter.notifyDataSetChanged();
            // loadMoreEnd is called only when a later page brings no items, marking the list as complete.
            if (ArrayUtils.isEmpty(finishRes.getLists())) {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void loadData() {
        // Resetting page makes the reply replace the list rather than append to it.
        page = 1;
        presenter.reqDataFinishList(1, dataId,1);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Ends whichever indicator is active, the swipe spinner or the load-more footer, and then
        // dismisses the progress dialog.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(FinishContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
