/*
 * Shows a paged list of the vehicle checks for one date, as returned by the presenter's
 * error-history request, and opens the result screen for a tapped entry. updateDate and the
 * check-submitted notification both restart at page 1. The adapter's load-more callback asks for
 * the current page after a short delay. The presenter answers through handleCheckList and then
 * completeRefresh, or through completeRefresh and showError. The datas list is handed to the
 * adapter, and page holds the number of the next page to request.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentVecheckHistoryErrLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 检车历史
 */

public class VecheckHistoryErrFragment extends VecheckHistoryBaseFragment implements VecheckHistoryContract.View {

    private FragmentVecheckHistoryErrLayoutBinding binding;
    private VecheckHistoryContract.Presenter presenter;

    private String date;

    /**
     * Advances only after a reply that returned rows, so an empty reply leaves the same number for
     * the next load-more request.
     */
    private int page = 1;
    private List<CarCheckLog> datas = new ArrayList<>();


    private VecheckHistoryAllAdapter adapter2;

    public static VecheckHistoryErrFragment getInstance(){
        return new VecheckHistoryErrFragment();
    }


    @Override
    protected void loadData() {
    }

    @Override
    public void updateDate(String date) {
        this.date = date;
        // initData calls the presenter without a null check, so this needs setPresenter to have
        // run, which happens after onCreateView creates the presenter.
        initData();
    }

    private void initData() {
        // Resetting to 1 sends the reply into handleCheckList's first-page branch, which replaces
        // the list instead of appending to it.
        page = 1;
        presenter.reqCheckErrHistory(date, 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVecheckHistoryErrLayoutBinding.inflate(inflater, container, false);
        // The new instance is not kept here; the presenter field is filled only through
        // setPresenter.
        new VecheckHistoryPresenter(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        adapter2 = new VecheckHistoryAllAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter2.setEmptyView(R.layout.empty_list, binding.rv);
        binding.rv.setAdapter(adapter2);

        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page is current after 500 ms; the null check skips the call if
                // onDestroyView has cleared the presenter in the meantime.
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != presenter) {
                            presenter.reqCheckErrHistory(date, page);
                        }
                    }
                }, 500);
            }
        }, binding.rv);
        adapter2.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarCheckLog carCheckLog = (CarCheckLog) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), VecheckResultActivity.class);
                // A check result of 0 or 2 counts as passed; any other value opens the result
                // screen as not passed.
                intent.putExtra("isPass", carCheckLog.getCheckResult() == 0 || carCheckLog.getCheckResult() == 2);
                intent.putExtra("isError", true);
                intent.putExtra("checkId", carCheckLog.getCheckId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void viewRefresh() {

    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Ends the load-more spinner only when one is running, so a first-page reply leaves the
        // adapter's load-more state alone.
        if (adapter2 != null && adapter2.isLoading()) {
            adapter2.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(VecheckHistoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCheckList(List<CarCheckLog> ds) {
        // Example: a first reply of 10 rows replaces the list and sets page to 2, and a later
        // non-empty reply is appended and sets page to 3. An empty reply after that calls
        // loadMoreEnd, so the adapter stops asking. A null or empty first reply leaves the list
        // empty, and the adapter shows its empty view.
        if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(ds)) {
                datas.addAll(ds);
                page++;
            }
            adapter2.setNewData(datas);
        } else {
            if (ds != null && ds.size() > 0) {
                datas.addAll(ds);
                page++;
                adapter2.notifyDataSetChanged();
            } else {
                adapter2.loadMoreEnd();
            }
        }
    }

    @Override
    public void notifyVecheckSubmited() {
        initData();
    }

    @Override
    public void onDestroyView() {
        // Recycling and nulling the presenter makes a pending delayed load-more runnable skip its
        // request.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
