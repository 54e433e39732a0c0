/*
 * Shows a driver's finished waybills as a paged list with pull-to-refresh, load-more and
 * tap-to-open details. The presenter delivers pages to handleDriverHistoryBills and stops the
 * refresh and load-more indicators through completeRefresh. The page counter always points at the
 * next page to ask for. dList is the list the adapter shows, so filling it and notifying the
 * adapter redraws the rows. The current page, end flag and rows go into the saved state and are
 * put back on recreation instead of being fetched again.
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
import com.elnovio.saas.saasui.driver.adapter.DriverHistoryWaybillListAdapter2;
import com.elnovio.saas.saasui.driver.contract.DriverHistoryWaybillListContract;
import com.elnovio.saas.saasui.driver.presenter.DriverHistoryWaybillListPresenter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/*历史运单fragment页面*/
public class DriverHistoryWayBillListFragment extends BaseFragment implements DriverHistoryWaybillListContract.View {

    private static final String TAG = DriverHistoryWayBillListFragment.class.getSimpleName();
    public static final String MULTI_TRANSFOR_LIST = "multiTransforList";
    private FragmentHistoryWaybillListBinding binding;

    private Activity mActivity;
    private DriverHistoryWaybillListContract.Presenter presenter;
    /**
     * Handed to the adapter at construction and passed again to setNewData, so changing it and
     * then notifying the adapter updates the rows.
     */
    private ArrayList<DriverWayInfoBean> dList = new ArrayList<>();
    /**
     * Counts from 1 and goes up by one only after a page that has rows, so it always names the
     * next page to request.
     */
    private int page = 1;
    private boolean loadedData = false;
    private boolean loadMoreEnd = false;
    private Bundle mSavedInstanceState;
    private DriverHistoryWaybillListAdapter2 adapter;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved before the first load. loadData reads these same keys back.
        if (loadedData) {
            outState.putBoolean("loadMoreEnd", loadMoreEnd);
            outState.putBoolean("loadedData", loadedData);
            outState.putInt("page", page);
            outState.putParcelableArrayList("data",dList);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (mActivity == null) {
            mActivity = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryWaybillListBinding.inflate(inflater,container,false);
        // The new presenter is not kept here. The field is set only through setPresenter, and
        // requests are skipped while it is null.
        new DriverHistoryWaybillListPresenter(this);
        if (savedInstanceState != null) {
            loadedData = savedInstanceState.getBoolean("loadedData");
        }
        // Views must come first, because loadData uses the adapter that initViews creates.
        initViews();
        // Stored before loadData, because loadData reads the restored values from this field
        // rather than from a parameter.
        mSavedInstanceState = savedInstanceState;
        loadData();
        return binding.getRoot();
    }

    public void loadData() {
        YLog.d(TAG, "loadData: ");
        if (!loadedData) {
            loadedData = true;
        }
        // A restored bundle refills the list without a network request. If the saved list is null,
        // the list is requested as on a first load.
        if (mSavedInstanceState != null) {
            loadMoreEnd = mSavedInstanceState.getBoolean("loadMoreEnd");
            page = mSavedInstanceState.getInt("page");
            ArrayList<DriverWayInfoBean> list = mSavedInstanceState.getParcelableArrayList("data");
            if (list!=null) {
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

    private void initViews() {
        YLog.d(TAG, "initViews: ");
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                YLog.d("waybill list srl onRefresh3");
                // A load-more request is still running, so the pull is cancelled rather than
                // letting two requests fill dList at once.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                } else {
                    binding.srl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After a 500 ms delay this goes back to page 1 and replaces the list.
                            initData();
                        }
                    }, 500L);
                }
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DriverHistoryWaybillListAdapter2(dList);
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
                            // Requests the current value of page, which handleDriverHistoryBills
                            // has already advanced. For example, after a first page with rows it
                            // asks for page 2.
                            presenter.reqDriverEvaluteBills(page);
                        }
                    }
                }, 500L);
            }
        }, binding.rv);
        binding.rv.setAdapter(
                adapter
        );
        // Called after the adapter is attached, so load-more is turned off when the first rows do
        // not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(binding.rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                YLog.d(TAG, "onItemClick: "+position);
                DriverWayInfoBean bean = (DriverWayInfoBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), PoundInfoListActivity2.class);
                // The fleet bill id is sent under the key "truckId", together with the whole bean
                // and a flag saying the view is history.
                intent.putExtra("truckId",bean.getFleetBillId());
                intent.putExtra("bean",bean);
                intent.putExtra("entId", bean.getEntId());
                intent.putExtra("history",true);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        if (presenter != null) {
            // Starting over at page 1 clears the end flag, so load-more can run again after a
            // refresh.
            loadMoreEnd = false;
            binding.srl.setRefreshing(true);
            page = 1;
            presenter.reqDriverEvaluteBills(page);
        }
    }


    @Override
    public void onDestroyView() {
        YLog.d(TAG, "onDestroyView: ");
        if (presenter != null) {
            // Once the presenter is released and set to null, later refresh or load-more callbacks
            // do not send requests.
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
    public void handleDriverHistoryBills(List<DriverWayInfoBean> beans) {

        // When page is 1 the response is a refresh, so it replaces the list. An empty or null
        // result leaves the list empty, so the empty view shows, and page stays at 1.
        if (page == 1) { //refresh
            dList.clear();
            if (beans != null && beans.size() > 0) {
                page++;
                dList.addAll(beans);
            }
            adapter.setNewData(dList);
        } else { //load more
            // Example: the first page has rows, so page becomes 2. The next page has rows too, so
            // page becomes 3. An empty page then marks the end, and page stays at 3.
            if (beans != null && beans.size() > 0) {
                dList.addAll(beans);
                page++;
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
                // Saved with the instance state, so a restored list also shows that there is
                // nothing more to load.
                loadMoreEnd = true;
            }
        }

    }


    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // Stops both indicators, whichever one started the request. Each is checked first, so a
        // call with nothing running does nothing.
        if (binding.srl!=null && binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter!=null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void setPresenter(DriverHistoryWaybillListContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
