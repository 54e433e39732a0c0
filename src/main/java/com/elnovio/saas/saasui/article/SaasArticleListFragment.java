/*
 * Shows a paged article list with pull-to-refresh and load-more, driven by a presenter that
 * reports back through the ArticleListContract.View methods. onCreateView inflates the binding,
 * builds the presenter, wires the views and then asks for page 1. Each response reaches
 * handleArticleList, which drops items without a timestamp and then either replaces the list (page
 * 1) or appends to it (later pages, with TOP items removed). The page field is shared by refresh,
 * load-more and handleArticleList, and it moves forward only after a non-empty batch.
 * completeRefresh and showLoadMoreErr reset the loading indicators, and onDestroyView recycles the
 * presenter.
 */
package com.elnovio.saas.saasui.article;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.databinding.FragmentArticleListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SaasArticleListFragment extends BaseFragment implements ArticleListContract.View {

    public static final String TAG = SaasArticleListFragment.class.getSimpleName();

    /**
     * Filled in by setPresenter while the ArticleListPresenter is being constructed, and cleared
     * in onDestroyView.
     */
    private ArticleListContract.Presenter presenter;
    /**
     * Backing list handed to the adapter; item clicks index straight into it, so it must stay in
     * the same order as the rows shown.
     */
    private List<ArticleDetail> mData = new ArrayList<>();
    /**
     * Page number the next request will ask for; it is reset to 1 on refresh and raised after each
     * non-empty batch.
     */
    private int page;
    private ArticleListAdapter adapter;
    private FragmentArticleListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentArticleListBinding.inflate(inflater, container, false);
        // the presenter hands itself back through setPresenter
        new ArticleListPresenter(this);
        // initData uses the presenter field, so it has to run after the presenter constructor has
        // called setPresenter.
        initViews();
        initData();
        return binding.getRoot();
    }

    private void initData() {
        page = 1;
        presenter.reqSaasArticleList(page);
    }

    private void initViews() {
        Log.d(TAG, "initViews: ");
        binding.srlArticleList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh started while load-more is still running is dropped and the spinner is
                // stopped, so that two requests never change page at the same time.
                if (adapter != null && adapter.isLoading()) {
                    binding.srlArticleList.setRefreshing(false);
                    return;
                }
                page = 1;
                presenter.reqSaasArticleList(page);
            }
        });
        binding.rvArticleList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArticleListAdapter(mData);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the current page, which handleArticleList already raised past the last
                // page that arrived with items.
                presenter.reqSaasArticleList(page);
            }
        }, binding.rvArticleList);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into mData, so this depends on the
                // adapter showing no header rows.
                ArticleDetail detail = mData.get(position);
                ArticleDetailActivity.launchActivity(SaasArticleListFragment.this.getActivity(), detail.getContentId());
            }
        });
        binding.rvArticleList.setAdapter(adapter);
    }

    @Override
    public void showError(int errMsg) {
        showErrorToast(errMsg);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();

        if (binding.srlArticleList.isRefreshing()) {
            binding.srlArticleList.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(ArticleListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleArticleList(List<ArticleDetail> list) {
        // Load-more is turned back on for every response, including one that arrives after
        // showLoadMoreErr.
        adapter.setEnableLoadMore(true);
        // Filters the incoming list in place, so the checks below see only items with a timestamp.
        removeIfNoTime(list);
        // Example: a first page that keeps 10 items clears mData, fills it and sets page to 2; a
        // first page that is empty leaves page at 1 and shows an empty list.
        if (page == 1) {
            mData.clear();
            if (!ArrayUtils.isEmpty(list)) {
                page++;
                mData.addAll(list);
            }
            adapter.setNewData(mData);
            adapter.loadMoreComplete();
        } else {
            // Pinned TOP items are kept only on the first page; after that they would show up
            // twice.
            removeIfTop(list);
            if (!ArrayUtils.isEmpty(list)) {
                mData.addAll(list);
                page++;
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                // A later page that comes back empty after filtering (for example, only TOP or
                // timestamp-less items) ends load-more for good.
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * 过滤掉所有没有时间戳的
     */
    private boolean removeIfNoTime(List<ArticleDetail> articleDetails) {
        // A null list removes nothing. Otherwise the removal goes through the iterator so the list
        // can shrink while it is being walked, and the method returns true if any item was
        // dropped.
        if (articleDetails == null) {
            return false;
        }
        boolean isRemove = false;
        Iterator<ArticleDetail> iterator = articleDetails.iterator();
        while (iterator.hasNext()) {
            ArticleDetail next = iterator.next();
            if (next.getTimestamp() == 0) {
                iterator.remove();
                isRemove = true;
            }
        }
        return isRemove;
    }

    /**
     * 除了第一页外，去掉置顶的
     */
    private boolean removeIfTop(List<ArticleDetail> articleDetails) {
        // Same in-place iterator removal as removeIfNoTime, but it matches on the TOP article
        // type.
        if (articleDetails == null) {
            return false;
        }
        boolean isRemove = false;
        Iterator<ArticleDetail> iterator = articleDetails.iterator();
        while (iterator.hasNext()) {
            ArticleDetail next = iterator.next();
            if (next.getType() == ArticleBase.ArticleType.TOP) {
                iterator.remove();
                isRemove = true;
            }
        }
        return isRemove;
    }

    @Override
    public void showLoadMoreErr() {
        // Load-more is enabled again and marked as failed, so the adapter lets the user retry the
        // same page.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
    }

    @Override
    public void onDestroyView() {
        Log.e("zxw", "onDestroyView: ");
        // The presenter is recycled and the reference dropped, so no callback reaches a view that
        // has already been destroyed.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
