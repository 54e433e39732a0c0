/*
 * Lists the unfinished entries for one dataId, paged through a FinishContract presenter, with
 * pull-to-refresh and load-more on a RecyclerView. load resets page to 1 and requests the first
 * page. Each response either replaces or extends the beans list that the UnFinishAdapter displays,
 * and page advances only when a page came back non-empty. completeRefresh stops whichever spinner
 * is running, and onDestroyView recycles and nulls the presenter so delayed requests do nothing.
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
import com.elnovio.saas.databinding.FragmentUnfinishLayoutBinding;
import com.elnovio.saas.saasui.exam.adapter.UnFinishAdapter;
import com.elnovio.saas.saasui.exam.contract.FinishContract;
import com.elnovio.saas.saasui.exam.presenter.FinishPresenter;

import java.util.ArrayList;
import java.util.List;

public class UnFinishedFragment extends LazyFragment implements FinishContract.View {
    private FragmentUnfinishLayoutBinding binding;
    private UnFinishAdapter adapter;
    /**
     * Next page to request; while it is 1, the next response replaces the list.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so clearing and appending here changes what it
     * shows.
     */
    private List<FinishBean> beans = new ArrayList<>();
    private FinishContract.Presenter presenter;
    /**
     * Passed to every list request.
     */
    private int dataId;

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }
    /**
     * Returns a new fragment, not this one, with its dataId set.
     */
    public UnFinishedFragment getInstance(int dataId) {
        UnFinishedFragment fragment = new UnFinishedFragment();
        fragment.setDataId(dataId);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUnfinishLayoutBinding.inflate(inflater, container, false);
        initView();
        // load below calls the presenter directly, so the presenter must already be attached
        // through setPresenter by this point.
        new FinishPresenter(this);
        load();
        return binding.getRoot();
    }

    private void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UnFinishAdapter(beans);
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull that arrives during load-more is cancelled at once, so the two requests
                // do not mix page numbers.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // After 500 ms the first page is reloaded, unless the view was destroyed in the
                // meantime and the presenter nulled.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            load();
                        }
                    }
                }, 500);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current page after 500 ms; page already points past the last
                // non-empty page received.
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.reqDataFinishList(page, dataId, 0);
                        }
                    }
                }, 500);
            }
        }, binding.rv);

    }

    @Override
    public void handleDataFinishList(FinishRes res) {
        if (res == null) {
            return;
        }
        // Updates the label of tab index 1 with the total count from the response.
        if (getActivity() instanceof CompletionActivity) {
            ((CompletionActivity) getActivity()).setTabTitle("未完成 " + res.getSize(),1);
        }


        // Page 1 replaces the list: 10 items move page to 2, and the next load-more asks for page
        // 2.
        if (page == 1) {
            beans.clear();
            if (!ArrayUtils.isEmpty(res.getLists())) {
                beans.addAll(res.getLists());
                page++;
            }
            adapter.setNewData(beans);
        } else {
            // A later page is appended. An empty one leaves page unchanged and ends load-more, so
            // the footer stops asking.
            if (!ArrayUtils.isEmpty(res.getLists())) {
                beans.addAll(res.getLists());
                page++;
            }
            adapter.notifyDataSetChanged();
            if (ArrayUtils.isEmpty(res.getLists())) {
                adapter.loadMoreEnd();
            }
        }

    }

    @Override
    protected void loadData() {

    }

    protected void load() {
        // Resetting page makes the matching response take the replace branch.
        page = 1;
        presenter.reqDataFinishList(1, dataId, 0);
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        // Stops whichever spinner started the request, then any progress dialog.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the presenter makes pending delayed refresh and load-more runnables skip their
        // request.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }

}
