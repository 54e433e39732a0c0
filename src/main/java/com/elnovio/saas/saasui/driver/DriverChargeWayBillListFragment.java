/*
 * Shows a paged, pull-to-refresh list of completed (charge) waybills and opens a bill's pound
 * detail screen when a row is tapped. The presenter is created in onCreateView but reaches the
 * presenter field only through setPresenter. It fills the list through handleDriverHistoryBills
 * and ends each request through completeRefresh or showLoadMoreErr. The page counter, the
 * loadMoreEnd flag and dList are shared by the refresh path, the load-more path and the response
 * handler. They are saved in onSaveInstanceState and restored in loadData.
 */
package com.elnovio.saas.saasui.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.LazyFragment;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentDriverWaybillListBinding;
import com.elnovio.saas.saasui.driver.adapter.DriverHistoryWaybillListAdapter;
import com.elnovio.saas.saasui.driver.contract.DriverChargeWaybillListContract;
import com.elnovio.saas.saasui.driver.presenter.DriverChargeWaybillListPresenter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成车单的列表
 */
@Deprecated
public class DriverChargeWayBillListFragment extends LazyFragment implements DriverChargeWaybillListContract.View {
    private static final String TAG = DriverChargeWayBillListFragment.class.getSimpleName();
    private FragmentDriverWaybillListBinding binding;
    private DriverChargeWaybillListContract.Presenter presenter;
    private DriverHistoryWaybillListAdapter adapter;
    private ArrayList<DriverWayInfoBean> dList = new ArrayList<>();
    private Bundle mSavedInstanceState;
    /**
     * Next page to request; it starts at 1 and rises only after a non-empty response.
     */
    private int page = 1;
    private boolean loadedData = false;
    private boolean loadMoreEnd = false;private Activity mActivity;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved until loadData has run once, so a fragment that never loaded rebuilds
        // from scratch.
        if (loadedData){
            outState.putBoolean("loadMoreEnd",loadMoreEnd);
            outState.putBoolean("loadedData",loadedData);
            outState.putInt("page",page);
            outState.putParcelableArrayList("data",dList);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the first activity it is attached to; later attaches do not replace it.
        if (mActivity==null){
            mActivity = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDriverWaybillListBinding.inflate(inflater,container,false);
        new DriverChargeWaybillListPresenter(this);
        if (savedInstanceState!=null){
            // Only the loaded flag is read here; page, loadMoreEnd and the list are read from
            // mSavedInstanceState in loadData.
            loadedData =savedInstanceState.getBoolean("loadedData");
        }
        // initViews must run before loadData, which calls setNewData and loadMoreEnd on the
        // adapter created there.
        initViews();
        mSavedInstanceState = savedInstanceState;
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        YLog.d(TAG, "loadData: ");
        if (!loadedData){
            loadedData = true;
        }

        // The saved list is appended to dList and shown as is, with no network request. The saved
        // page continues paging from where it stopped.
        if (mSavedInstanceState!=null){
            loadMoreEnd = mSavedInstanceState.getBoolean("loadMoreEnd");
            page = mSavedInstanceState.getInt("page");
            ArrayList<DriverWayInfoBean> data = mSavedInstanceState.getParcelableArrayList("data");
            if (data!=null){
                dList.addAll(data);
                adapter.setNewData(dList);
                if (loadMoreEnd){
                    adapter.loadMoreEnd();
                }
            } else {
                initData();
            }
        }else {
            initData();
        }


    }

    private void initViews() {
        YLog.d(TAG, "initViews: ");
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                YLog.d("waybill list srl onRefresh3");
                // A pull-to-refresh during a running load-more is cancelled, so two requests never
                // write the list at once.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                } else {
                    // After 500 ms initData resets to page 1, so the refresh replaces the whole
                    // list.
                    binding.srl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    }, 500);
                }

            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DriverHistoryWaybillListAdapter(dList);
        adapter.setEmptyView(R.layout.empty_waybill_list, binding.rv);
        adapter.setHeaderAndEmpty(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                YLog.d(TAG, "OnLoadMore: ");
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            // page already holds the next page number, because each non-empty
                            // response increments it.
                            presenter.reqDriverChargeBills(page);
                        }
                    }
                }, 500);
            }
        }, binding.rv);
        binding.rv.setAdapter(adapter);
        // Called after setAdapter so the adapter can see whether the first page fills the screen.
        adapter.disableLoadMoreIfNotFullPage(binding.rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter1, View view, int position) {
                YLog.d(TAG, "onItemClick: " + position);

                DriverWayInfoBean item = (DriverWayInfoBean) adapter1.getItem(position);
                Intent intent = new Intent(getActivity(), PoundInfoListActivity2.class);
                intent.putExtra("truckId", item.getFleetBillId());
                intent.putExtra("bean", item);
                // These flags open the detail screen as a finished, charge bill.
                intent.putExtra("history", true);
                intent.putExtra("charge", true);
                intent.putExtra("entId", item.getEntId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Does nothing until setPresenter has supplied a presenter, and nothing after
        // onDestroyView has cleared it.
        if (presenter != null) {
            this.loadMoreEnd = false;
            binding.srl.setRefreshing(true);
            page = 1;
            presenter.reqDriverChargeBills(page);
        }
    }

    @Override
    public void onDestroyView() {
        YLog.d(TAG, "onDestroyView: ");
        binding = null;
        if (presenter != null) {
            // Once the presenter is recycled and nulled, any later refresh or load-more request is
            // skipped.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoadMoreErr() {
        YLog.d(TAG, "showLoadMoreErr: ");
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void handleDriverHistoryBills(List<DriverWayInfoBean> data) {
        // With page 1 the list is replaced. A first response of 10 items shows them and sets page
        // to 2. An empty first response leaves page at 1, so the next response is again treated as
        // a first page.
        if (page == 1) {
            dList.clear();
            if (data != null && data.size() > 0) {
                dList.addAll(data);
                page++;
            }
            adapter.setNewData(dList);

        } else {
            if (data != null && data.size() > 0) {
                dList.addAll(data);
                page++;
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
                loadMoreEnd = true;
            }
        }
    }


    @Override
    public void showError(int resId) {
        showErrorToast(resId);
    }

    @Override
    public void completeRefresh() {
        // Stops the spinner and finishes any pending load-more, whichever path started the
        // request.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(DriverChargeWaybillListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
