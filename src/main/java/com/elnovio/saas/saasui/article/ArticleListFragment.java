/*
 * Shows a pull-to-refresh, load-more list of article details supplied by
 * ArticleListContract.Presenter. A swipe resets timestamp to 0 and asks for the list again, while
 * reaching the end asks again with the timestamp of the last article shown. Replies arrive in
 * handleArticleList, which uses timestamp to decide between replacing mData and appending to it.
 * completeRefresh or showLoadMoreErr then settle the swipe spinner and the load-more footer.
 * Tapping an item opens ArticleDetailActivity for that article.
 */
package com.elnovio.saas.saasui.article;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

public class ArticleListFragment extends BaseFragment implements ArticleListContract.View {
    public static final String TAG = ArticleListFragment.class.getSimpleName();
    private FragmentArticleListBinding binding;
    private SwipeRefreshLayout srlArticleList;
    private RecyclerView rvArticleList;
    private ArticleListAdapter adapter;

    private ArticleListContract.Presenter presenter;

    /**
     * Paging cursor. While it is 0 the next reply replaces the list; otherwise it holds the
     * timestamp of the last article shown and the next reply is appended.
     */
    private long timestamp = 0;
    /**
     * Backing list handed to the adapter; item clicks index into it directly.
     */
    private List<ArticleDetail> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentArticleListBinding.inflate(inflater, container, false);
        rvArticleList = binding.rvArticleList;
        srlArticleList = binding.srlArticleList;
        // The instance is not kept here. The presenter field is filled only through setPresenter,
        // which must have run before initData uses it.
        new ArticleListPresenter(this);
        initViews();
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // On first creation mData is empty, so this asks from timestamp 0, and with the cursor
        // also 0 the reply replaces the list.
        presenter.refreshArticleList(getLastTimestamp(), 1);
    }

    private void initViews() {
        Log.d(TAG, "initViews: ");
        srlArticleList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a load-more request is in flight the swipe is cancelled, so two replies do
                // not both rewrite mData.
                if (null != adapter && adapter.isLoading()) {
                    srlArticleList.setRefreshing(false);
                    return;
                }
                // Resetting the cursor makes handleArticleList clear and replace the list when
                // this reply arrives.
                timestamp = 0;
                presenter.refreshArticleList(timestamp, 1);
            }
        });
        rvArticleList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArticleListAdapter(mData);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//设置加载更多的监听，并在监听回调中请求新的数据
            @Override
            public void onLoadMoreRequested() {
                presenter.refreshArticleList(getLastTimestamp(), 1);
            }
        }, rvArticleList);//将adapter与recyclerview进行绑定
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is valid for mData because the adapter was built on this same list.
                ArticleDetail articleDetail = mData.get(position);
                ArticleDetailActivity.launchActivity(getActivity(), articleDetail.getContentId());
            }
        });
        rvArticleList.setAdapter(adapter);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Ends whichever indicator was active: the swipe spinner for a refresh or the load-more
        // footer for a page request.
        dismissProgress();
        if (null != srlArticleList) {
            if (srlArticleList.isRefreshing()) {
                srlArticleList.setRefreshing(false);
            }
        }
        if (null != adapter) {
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setPresenter(ArticleListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public long getLastTimestamp() {
        // Returns 0 when nothing is shown, which also sends the next reply down the replace path.
        // Example: if the last article's timestamp is 500, this returns 500.
        if (ArrayUtils.isEmpty(mData)) {
            return 0;
        } else {
            return mData.get(mData.size() - 1).getTimestamp();
        }
    }

    @Override
    public void handleArticleList(List<ArticleDetail> list) {
        // Load-more is switched back on for every reply, including one that follows a pull
        // refresh.
        adapter.setEnableLoadMore(true);
        // Articles with timestamp 0 are dropped first. If one were left at the end, it would set
        // the cursor back to 0 and make the next page wipe the list.
        removeIfNoTime(list);
        if (timestamp == 0) {
            mData.clear();
            if (!ArrayUtils.isEmpty(list)) {
                mData.addAll(list);
            }
            // Example: a first page of 10 whose last timestamp is 500 sets the cursor to 500. An
            // empty page leaves it at 0, so the next reply also replaces the list.
            timestamp = getLastTimestamp();
            adapter.setNewData(mData);
            adapter.loadMoreComplete();
        } else {
            // Articles of type TOP are removed only from appended pages; a first page keeps them.
            removeIfTop(list);
            if (!ArrayUtils.isEmpty(list)) {
                // The adapter holds mData itself, so appending here and redrawing is enough.
                // Example: if 10 items arrive and one is TOP, 9 are appended and the cursor moves
                // to the timestamp of the last of them.
                mData.addAll(list);
                timestamp = getLastTimestamp();
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                // An empty appended page marks the end of the list, so the footer stops asking for
                // more.
                adapter.loadMoreEnd();
            }
        }
    }

    private boolean removeIfNoTime(List<ArticleDetail> list) {
        boolean isChange = false;
        if (list == null) {
            return isChange;
        }
        Iterator<ArticleDetail> iterator = list.iterator();
        while (iterator.hasNext()) {
            ArticleDetail articleDetail = iterator.next();
            long time = articleDetail.getTimestamp();
            if (time == 0) {
                iterator.remove();
                isChange = true;
            }
        }
        return isChange;
    }

    private boolean removeIfTop(List<ArticleDetail> list) {
        boolean isChange = false;
        if (list == null) {
            return isChange;
        }
        Iterator<ArticleDetail> iterator = list.iterator();
        while (iterator.hasNext()) {
            ArticleDetail articleDetail = iterator.next();
            ArticleBase.ArticleType type = articleDetail.getType();
            if (type == ArticleBase.ArticleType.TOP) {
                iterator.remove();
                isChange = true;
            }
        }
        return isChange;
    }

    @Override
    public void showLoadMoreErr() {
        // Called after every failed request, including a pull refresh.
        // The cursor follows the articles still shown, so the next reply matches the list.
        timestamp = getLastTimestamp();
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
    }

    @Override
    public void onDestroyView() {
        Log.e("zxw", "onDestroyView: ");
        // The presenter is released and dropped, so this fragment no longer holds it once its
        // views are gone.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
