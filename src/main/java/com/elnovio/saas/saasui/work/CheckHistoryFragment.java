/*
 * Shows a paged list of vehicle check logs with pull-to-refresh and load-more, and opens
 * CheckItemActivity for a tapped entry with isNo set to false. onCreateView inflates the binding,
 * creates the presenter and wires the list. loadData, refresh and load-more all call
 * reqCheckHistory with the current page and the list given through setList. handleCheckList
 * replaces or appends to datas and advances page, while completeRefresh stops whichever loading
 * indicator is running.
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
import com.elnovio.saas.saasui.work.adapter.CheckHistoryAdapter;
import com.elnovio.saas.saasui.work.contract.CheckHistoryContract;
import com.elnovio.saas.saasui.work.presenter.CheckHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class CheckHistoryFragment extends LazyFragment implements CheckHistoryContract.View {

    private FragmentCostLayoutBinding binding;

    private CheckHistoryContract.Presenter presenter;

    /**
     * This is the next page to request, starting at 1. Only handleCheckList increments it, after a
     * non-empty result.
     */
    private int page = 1;

    private CheckHistoryAdapter adapter2;

    private List<CarCheckLog> datas = new ArrayList<>();

    /**
     * It is passed unchanged as the last argument of every reqCheckHistory call, so it must be set
     * before the first load.
     */
    private List<Integer> list = new ArrayList<>();

    public void setList(List<Integer> list) {
        this.list = list;
    }

    /**
     * Builds and returns a separate fragment holding l; the fragment it is called on is left
     * unchanged.
     */
    public CheckHistoryFragment getInstance(List<Integer> l){
        CheckHistoryFragment checkHistoryFragment = new CheckHistoryFragment();
        checkHistoryFragment.setList(l);
        return checkHistoryFragment;
    }

    /**
     * This resets to the first page and opens a progress dialog that completeRefresh later closes.
     * It uses presenter without a null check, so it needs onCreateView to have run first.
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
        // The presenter field is assigned only through setPresenter, which this construction must
        // reach before loadData runs.
        new CheckHistoryPresenter(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        adapter2 = new CheckHistoryAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter2.setEmptyView(R.layout.empty_list, binding.rv);
        binding.rv.setAdapter(adapter2);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh while a load-more is pending is cancelled at once, so page is
                // not reset to 1 under a next-page request that is still in flight.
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
                // After a 500 ms delay this requests whatever page currently holds, e.g. 2 after
                // the first page arrived, provided the presenter still exists.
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
                // isPass is true only when checkResult is 0 or 2, e.g. 1 gives false.
                // CheckHistoryNoFragment sends the same extras but with isNo true.
                intent.putExtra("isPass", item.getCheckResult()==0||item.getCheckResult()==2);
                intent.putExtra("isNo",false);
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
     * Every request ends here, whether it came from the first load, a refresh or a load-more, so
     * each indicator is stopped only if it is active.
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
        // An empty result ends load-more even on page 1. It returns before datas is cleared, so a
        // refresh that gets nothing keeps the old rows.
        if (ArrayUtils.isEmpty(result)) {
            adapter2.loadMoreEnd();
            return;
        }
        // Page 1 replaces the rows and sets page to 2, and later pages append and increment it.
        // For example, 10 rows and then 5 rows leave 15 rows and page 3.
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
                adapter2.loadMoreEnd();
            }
        }
    }

    /**
     * After this, presenter is null, and the null checks in the delayed refresh and load-more
     * tasks skip their requests.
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
