/*
 * Shows a paged list of emergency cases for one status, and opens the detail screen for a tapped
 * item. LazyFragment triggers loadData, which requests page 1. Swipe-to-refresh also requests page
 * 1, and load-more requests the current page counter. Every result arrives in handleCheckList,
 * which replaces the list for page 1, appends on later pages and advances the counter after a
 * non-empty page. completeRefresh stops whichever indicators are running.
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
import com.elnovio.busi.entities.bean.EmergencyBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentCostLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.EmergencyProcessAdapter;
import com.elnovio.saas.saasui.work.contract.EmergencyProcessContract;
import com.elnovio.saas.saasui.work.presenter.EmergencyProcessPresenter;

import java.util.ArrayList;
import java.util.List;

public class EmergencyProcessFragment extends LazyFragment implements EmergencyProcessContract.View {

    private EmergencyProcessContract.Presenter presenter;
    private FragmentCostLayoutBinding binding;
    private EmergencyProcessAdapter adapter2;
    /**
     * The next page to request; it starts at 1 and grows by one after each non-empty result.
     */
    private int page = 1;
    private List<EmergencyBean> datas = new ArrayList<>();
    private int status = 0;

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Builds a new fragment rather than changing this one. status is set both in the field and in
     * the arguments, so onCreateView can restore it from the arguments when the fragment is
     * recreated.
     */
    public EmergencyProcessFragment getInstance(int status) {
        EmergencyProcessFragment processFragment = new EmergencyProcessFragment();
        processFragment.setStatus(status);
        Bundle args = new Bundle();
        args.putInt("status", status);
        processFragment.setArguments(args);
        return processFragment;
    }

    @Override
    protected void loadData() {
        showProgress("加载中。。。");
        page = 1;
        presenter.reqCheckHistory(1, status);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCostLayoutBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            status = getArguments().getInt("status", status);
        }
        // The presenter reaches this fragment only through setPresenter; loadData and the
        // listeners rely on that field.
        new EmergencyProcessPresenter(this);

        initView();
        return binding.getRoot();
    }

    private void initView() {
        adapter2 = new EmergencyProcessAdapter(datas, status);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter2.setEmptyView(R.layout.empty_list, binding.rv);
        binding.rv.setAdapter(adapter2);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is refused while load-more is running, so the two requests cannot both
                // move the page counter.
                if (adapter2 != null && adapter2.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // The null check covers the 500 ms delay, during which onDestroyView may
                        // already have cleared the presenter.
                        if (presenter != null) {
                            presenter.reqCheckHistory(page, status);
                        }
                    }
                }, 500);
            }
        });

        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests page as it currently stands. After page 1 returned items,
                // page is 2, so this asks for page 2.
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.reqCheckHistory(page, status);
                        }
                    }
                }, 500);
            }
        }, binding.rv);

        adapter2.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), EmergencyProcessDetailsActivity.class);
                intent.putExtra("id", ((EmergencyBean) adapter.getData().get(position)).getId());
                // Passes this fragment's status rather than one read from the item, so the detail
                // screen shows the same status as this list.
                intent.putExtra("status", status);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Each indicator is stopped only if it is active, so one method ends refresh, load-more
        // and the progress dialog.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter2 != null && adapter2.isLoading()) {
            adapter2.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void viewRefresh() {

    }

    @Override
    public void setPresenter(EmergencyProcessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCheckList(List<EmergencyBean> dets) {
        // An empty result ends load-more. On page 1 it also clears the list, so the empty view
        // appears.
        if (ArrayUtils.isEmpty(dets)) {
            adapter2.loadMoreEnd();
            if (page == 1) {
                datas.clear();
                adapter2.notifyDataSetChanged();
            }
            return;
        }
        // Page 1 replaces the data through setNewData, and later pages append. Example: page 1
        // returns 10 items and page becomes 2; the next load-more returns 10 more, datas holds 20
        // and page becomes 3.
        if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(dets)) {
                datas.addAll(dets);
                page++;
            }
            adapter2.setNewData(datas);
        } else {
            if (dets != null && dets.size() > 0) {
                datas.addAll(dets);
                page++;
                adapter2.notifyDataSetChanged();
            } else {
                adapter2.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is recycled and cleared with the view, which the delayed requests check
        // for.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
    }
}
