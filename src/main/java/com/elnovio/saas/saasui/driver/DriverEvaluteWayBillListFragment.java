/*
 * Shows the driver's waybills as a paged list with pull-to-refresh and load-more, filled from a
 * presenter's reqDriverEvaluteBills calls. The presenter field is only set through setPresenter,
 * and every request is skipped while it is null. Each response arrives in
 * handleDriverHistoryBills: page 1 replaces the list, later pages append to it, and page advances.
 * completeRefresh stops the progress indicators. The list, page and end flag are saved with the
 * instance state, so a recreated view shows them again without a new request.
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
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentHistoryWaybillListBinding;
import com.elnovio.saas.saasui.driver.adapter.DriverCurrentWaybillListAdapter;
import com.elnovio.saas.saasui.driver.contract.DriverHistoryWaybillListContract;
import com.elnovio.saas.saasui.driver.presenter.DriverHistoryWaybillListPresenter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class DriverEvaluteWayBillListFragment extends BaseFragment implements DriverHistoryWaybillListContract.View {

    public static final String MULTI_TRANSFOR_LIST = "multiTransforList";
    private static final String TAG = DriverEvaluteWayBillListFragment.class.getSimpleName();

    private FragmentHistoryWaybillListBinding binding;
    private DriverCurrentWaybillListAdapter adapter;

    /**
     * The adapter's backing list: the same instance goes to the adapter constructor and to
     * setNewData, so appending to it and calling notifyDataSetChanged updates the view.
     */
    private ArrayList<DriverWayInfoBean> dList = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It advances only when a page returns rows. For
     * example, a first load of 10 rows sets it to 2, and the next load-more asks for page 2.
     */
    private int page = 1;

    private DriverHistoryWaybillListContract.Presenter presenter;

    private boolean loadedData = false;
    private boolean loadMoreEnd = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is saved only after loadData has run. Otherwise the bundle has no "data" list, and
        // a later restore falls back to initData.
        if (loadedData) {
            outState.putBoolean("loadMoreEnd", loadMoreEnd);
            outState.putBoolean("loadedData", loadedData);
            outState.putInt("page", page);
            outState.putParcelableArrayList("data", dList);
        }
        super.onSaveInstanceState(outState);
    }

    private Bundle mSavedInstanceState;
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (mActivity == null) {
            mActivity = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryWaybillListBinding.inflate(inflater, container, false);
        new DriverHistoryWaybillListPresenter(this);

        // Restores the flag before loadData runs, so it survives across recreations.
        if (savedInstanceState != null) {
            loadedData = savedInstanceState.getBoolean("loadedData");
        }

        initViews();
        // Must be set before loadData, which reads it. initViews must run first because loadData
        // uses the adapter.
        mSavedInstanceState = savedInstanceState;
        loadData();
        return binding.getRoot();
    }

    public void loadData() {
        YLog.d(TAG, "loadData: ");
        if (!loadedData) {
            loadedData = true;
        }
        // Restore path: the saved page and list come back as they were. loadMoreEnd is re-applied
        // to the adapter so it does not offer another page after the last one.
        if (mSavedInstanceState != null) {
            loadMoreEnd = mSavedInstanceState.getBoolean("loadMoreEnd");
            page = mSavedInstanceState.getInt("page");
            ArrayList<DriverWayInfoBean> list = mSavedInstanceState.getParcelableArrayList("data");
            // If no list was saved, the list is requested as on a first load.
            if (list != null) {
                dList.addAll(list);
                adapter.setNewData(dList);
                if (loadMoreEnd) {
                    adapter.loadMoreEnd();
                }
            } else {
                initData();
            }
        } else {
            initData();
        }
    }

    @SuppressWarnings("ConstantConditions")

    private void initViews() {
        YLog.d(TAG, "initViews: ");
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                YLog.d("waybill list srl onRefresh3");
                // A refresh is ignored while a load-more is running. Resetting page to 1 then
                // would make the pending later page's response clear the list.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // The reload starts 500 ms after the pull.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);

            }
        });

        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new DriverCurrentWaybillListAdapter(dList, false);
        adapter.setEmptyView(R.layout.empty_waybill_list, binding.rv);
        adapter.setHeaderAndEmpty(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                YLog.d(TAG, "OnLoadMore: ");
                // Requests the current value of page after 500 ms. handleDriverHistoryBills then
                // appends the result or marks the end.
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.reqDriverEvaluteBills(page);
                        }
                    }
                }, 500);
            }
        }, binding.rv);
        binding.rv.setAdapter(adapter);
        // Turns load-more off when the loaded items do not fill the RecyclerView, so a short first
        // page does not trigger a page-2 request on its own.
        adapter.disableLoadMoreIfNotFullPage(binding.rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                YLog.d(TAG, "onItemClick: " + position);
                DriverWayInfoBean bean = (DriverWayInfoBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), PoundInfoListActivity2.class);
                // The next screen receives the fleet bill id under "truckId", plus the whole bean,
                // the enterprise id, and history set to true.
                intent.putExtra("truckId", bean.getFleetBillId());
                intent.putExtra("bean", bean);
                intent.putExtra("entId", bean.getEntId());
                intent.putExtra("history",true);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts a reload from page 1 and clears the end flag. It does nothing while presenter is
     * null, which is before setPresenter or after onDestroyView.
     */
    private void initData() {
        if (presenter != null) {
            loadMoreEnd = false;
            binding.srl.setRefreshing(true);
            page = 1;
            presenter.reqDriverEvaluteBills(page);
        }
    }

    @Override
    public void onDestroyView() {
        YLog.d(TAG, "onDestroyView: ");
        // Nulling the presenter makes any delayed refresh or load-more runnable posted earlier
        // skip its request.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void showLoadMoreErr() {
        YLog.d(TAG, "showLoadMoreErr: ");
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void handleDriverHistoryBills(List<DriverWayInfoBean> result) {
        // The page value decides replace or append. With page 1, the list is cleared even when the
        // result is empty or null, so the empty view shows and page stays 1.
        if (page == 1) {
            dList.clear();
            if (result != null && result.size() > 0) {
                dList.addAll(result);
                page++;
            }
            adapter.setNewData(dList);
        } else {
            if (result != null && result.size() > 0) {
                dList.addAll(result);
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
    public void completeRefresh() {
        // Stops whichever indicator is active: the swipe spinner for refresh or the adapter footer
        // for load-more.
        if (binding.srl != null && binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(DriverHistoryWaybillListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
