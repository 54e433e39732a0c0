/*
 * Shows the same paged check-log list as CheckHistoryFragment, but a tapped entry opens
 * CheckItemActivity with isNo set to true. onCreateView builds the binding and presenter and wires
 * refresh, load-more and item taps. Every request goes through reqCheckHistory with page and the
 * list from setList. handleCheckList fills datas and moves page forward, and completeRefresh stops
 * the active indicator and closes the progress dialog.
 */
package com.elnovio.saas.saasui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.LazyFragment;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentCostLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.CheckHistoryNoAdapter;
import com.elnovio.saas.saasui.work.contract.CheckHistoryContract;
import com.elnovio.saas.saasui.work.presenter.CheckHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class CheckHistoryNoFragment extends LazyFragment implements CheckHistoryContract.View {

    private FragmentCostLayoutBinding binding;

    private CheckHistoryContract.Presenter presenter;

    /**
     * This is the page the next request asks for, starting at 1. It only grows when a request
     * returns rows.
     */
    private int page = 1;

    private CheckHistoryNoAdapter adapter2;

    private List<CarCheckLog> datas = new ArrayList<>();

    /**
     * It is sent unchanged as the last argument of each reqCheckHistory call, so it needs to be
     * set before loading begins.
     */
    private List<Integer> list = new ArrayList<>();

    public void setList(List<Integer> list) {
        this.list = list;
    }

    /**
     * Creates and returns a separate fragment carrying l; the fragment it is called on is not
     * modified.
     */
    public CheckHistoryNoFragment getInstance(List<Integer> l){
        CheckHistoryNoFragment checkHistoryFragment = new CheckHistoryNoFragment();
        checkHistoryFragment.setList(l);
        return checkHistoryFragment;
    }

    /**
     * Every lazy load starts again from page 1 behind a progress dialog. presenter is used
     * directly, so this relies on onCreateView having created it.
     */
    @Override
    protected void loadData() {
        showProgress("加载中。。。");
        page = 1;
        presenter.reqCheckHistory("",page, list);
    }

    @Override
    public void viewRefresh() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCostLayoutBinding.inflate(inflater, container, false);
        // presenter is assigned only by setPresenter, and loadData depends on this construction
        // having reached that call.
        new CheckHistoryPresenter(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        adapter2 = new CheckHistoryNoAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter2.setEmptyView(R.layout.empty_list, binding.rv);
        binding.rv.setAdapter(adapter2);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is refused while a load-more is running, so resetting page to 1 cannot
                // interleave with a pending next-page request.
                if (adapter2 != null && adapter2.isLoading()) {
                    binding.srl.setRefreshing(false);
                } else {
                    binding.srl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            // the view may have been destroyed during the delay
                            if (presenter != null) {
                                presenter.reqCheckHistory("",page, list);
                            }
                        }
                    }, 500);
                }
            }
        });
        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The delayed task asks for the current page, e.g. 3 after two non-empty pages,
                // and skips the request if the presenter was cleared in the meantime.
                binding.rv.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.reqCheckHistory("",page, list);
                        }
                    }
                }, 500);
            }
        }, binding.rv);

        adapter2.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CheckItemActivity.class);
                CarCheckLog item = (CarCheckLog) adapter.getData().get(position);
                // isPass holds only for checkResult 0 or 2, e.g. 1 yields false. isNo true is the
                // one extra that differs from CheckHistoryFragment.
                intent.putExtra("isPass", item.getCheckResult()==0||item.getCheckResult()==2);
                intent.putExtra("isNo",true);
                intent.putExtra("checkId", item.getCheckId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showError(int errorMsg) {
        showErrorToast(errorMsg);
    }

    /**
     * This serves the initial load, refresh and load-more alike, stopping only whichever indicator
     * is actually active before closing the dialog.
     */
    @Override
    public void completeRefresh() {
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter2 != null && adapter2.isLoading()) {
            adapter2.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(CheckHistoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCheckList(List<CarCheckLog> result) {
        // An empty result ends load-more on any page. Because it returns before datas is cleared,
        // a refresh with no rows keeps the previous list.
        if (ArrayUtils.isEmpty(result)) {
            adapter2.loadMoreEnd();
            return;
        }
        // On page 1 the rows are replaced and page becomes 2, and later pages are appended. For
        // example, 8 rows followed by 8 rows give 16 rows and page 3.
        if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(result)) {
                datas.addAll(result);
                page++;
            }
            adapter2.setNewData(datas);
        } else {
            if (result != null && result.size() > 0) {
                datas.addAll(result);
                page++;
                adapter2.notifyDataSetChanged();
            } else {
                adapter2.notifyDataSetChanged();
                adapter2.loadMoreEnd();
            }
        }
    }

    /**
     * Clearing presenter here makes the delayed refresh and load-more tasks skip their requests if
     * they fire after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }
}
