/*
 * Shows the paged list of all check records for the date chosen on the host screen. updateDate and
 * notifyVecheckSubmited reset paging and ask the presenter for page 1. Scrolling to the end
 * requests the current page after a short delay, and handleCheckList then replaces or appends rows
 * and advances the page counter. initData calls the presenter without a null check, so a date
 * should only arrive after onCreateView has created it. Tapping a row opens the project list when
 * its result is -1 and the result screen otherwise.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentVecheckHistoryAllLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class VecheckHistoryAllFragment extends VecheckHistoryBaseFragment implements VecheckHistoryContract.View{

    public static final String TAG = "VecheckHistoryAllFragment";
    private FragmentVecheckHistoryAllLayoutBinding binding;
    private List<CarCheckLog> datas = new ArrayList<>();
    private VecheckHistoryAllAdapter adapter;

    private VecheckHistoryContract.Presenter presenter;

    /**
     * This is the next page to request. It starts at 1 and only handleCheckList advances it, when
     * a page returns data.
     */
    private int page = 1;
    private String date;

    public static VecheckHistoryAllFragment getInstance() {
        return new VecheckHistoryAllFragment();
    }

    @Override
    public void updateDate(String yyyyMMdd) {
        date = yyyyMMdd;
        initData();
    }

    @Override
    protected void loadData() {
    }

    private void initData() {
        Log.d(TAG, "initData: ");
        // Resetting to 1 makes handleCheckList treat the reply as a fresh list and clear earlier
        // rows.
        page = 1;
        presenter.reqCheckHistory(date, page);
    }

    @Override
    public void viewRefresh() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVecheckHistoryAllLayoutBinding.inflate(inflater, container, false);
        // the presenter registers itself through setPresenter
        new VecheckHistoryPresenter(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        adapter = new VecheckHistoryAllAdapter(datas);
        RecyclerView recyclerView = binding.rv;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.empty_list, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request runs 500 ms later and checks presenter again, because onDestroyView
                // may have cleared it in the meantime. It asks for page, which already points one
                // past the last loaded page.
                recyclerView.postDelayed(new Runnable() {
                    public void run() {
                        Log.d(TAG, "onLoadMoreRequested: ");
                        if (presenter != null) {
                            presenter.reqCheckHistory(date, page);
                        }
                    }
                }, 500);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarCheckLog item = (CarCheckLog) adapter.getData().get(position);
                // For a result of -1, the main truck and the gua truck are passed as two beans,
                // told apart by setGua, along with the checkId and event name. Any other result
                // opens VecheckResultActivity with isError false.
                if(item.getCheckResult() == -1){
                    int checkId = item.getCheckId();
                    VecheckTruckBean master = new VecheckTruckBean();
                    master.setGua(false);
                    master.setTruckId(item.getTruckId());
                    master.setTruckNum(item.getCarNo());
                    VecheckTruckBean guaTruck = new VecheckTruckBean();
                    guaTruck.setGua(true);
                    guaTruck.setTruckId(item.getTruckGuaId());
                    guaTruck.setTruckNum(item.getGuaNo());
                    VecheckProjectsListActivity.launchActivity(getContext(), master, guaTruck, checkId, item.getEventName());
                } else {
                    Intent intent = new Intent(VecheckHistoryAllFragment.this.getContext(), VecheckResultActivity.class);
                    intent.putExtra("isError", false);
                    intent.putExtra("checkId", item.getCheckId());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // loadMoreComplete is called only while a load-more is in progress, so a page-1 refresh
        // just dismisses the progress indicator.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(VecheckHistoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * VecheckHistoryContract View 接口实现区域
     */

    @Override
    public void handleCheckList(List<CarCheckLog> datas) {
        // Example: a first reply of 10 rows replaces the list and page becomes 2; a later empty
        // reply for page 2 calls loadMoreEnd and page stays 2. An empty first reply still calls
        // setNewData and leaves page at 1.
        if (page == 1) {
            this.datas.clear();
            if (!ArrayUtils.isEmpty(datas)) {
                this.datas.addAll(datas);
                page += 1;
            }
            adapter.setNewData(this.datas);
        } else {
            if (datas != null && datas.size() > 0) {
                this.datas.addAll(datas);
                page += 1;
                adapter.notifyDataSetChanged();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void notifyVecheckSubmited() {
        initData();
    }

    @Override
    public void onDestroyView() {
        // Nulling the presenter after recycle makes a pending load-more runnable skip its request.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
