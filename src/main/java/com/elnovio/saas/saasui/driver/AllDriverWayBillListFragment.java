/*
 * Shows the driver's past waybills in a paged list with pull-to-refresh and scroll-to-load-more.
 * Every page request goes through presenter.reqDriverHistoryBills(page). Answers arrive in
 * handleDriverHistoryBills, which replaces or extends dList and advances page, while
 * completeRefresh stops whichever spinner is running. Loaded state is saved into the bundle, and
 * loadData restores it without a network call. Tapping a row opens its pound list in history mode.
 */
package com.elnovio.saas.saasui.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentAllWaybillListBinding;
import com.elnovio.saas.saasui.driver.adapter.DriverCurrentWaybillListAdapter;
import com.elnovio.saas.saasui.driver.contract.AllDriverWaybillListContract;
import com.elnovio.saas.saasui.driver.presenter.AllDriverWaybillListPresenter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class AllDriverWayBillListFragment extends BaseFragment implements AllDriverWaybillListContract.View {

	private static final String TAG = AllDriverWayBillListFragment.class.getSimpleName();
	public static final String MULTI_TRANSFOR_LIST = "multiTransforList";
	private FragmentAllWaybillListBinding binding;
	private AllDriverWaybillListContract.Presenter presenter;
	private ArrayList<DriverWayInfoBean> dList = new ArrayList<>();
	private DriverCurrentWaybillListAdapter adapter;
	/**
	 * Next page number to request; initData resets it to 1.
	 */
	private int page = 1;
	/**
	 * Set once loadData runs; until then onSaveInstanceState writes nothing, and onCreateView
	 * reads this flag back from the bundle.
	 */
	private boolean loadedData = false;
	/**
	 * True after a later page came back empty; it is restored so the adapter shows the end footer
	 * without refetching.
	 */
	private boolean loadMoreEnd = false;
	private Bundle mSavedInstanceState;
	private Activity mActivity;

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// Skipped before the first load, so a bundle without a saved list makes loadData request
		// page 1.
		if (loadedData) {
			outState.putBoolean("loadMoreEnd", loadMoreEnd);
			outState.putBoolean("loadedData", loadedData);
			outState.putInt("page", page);
			outState.putParcelableArrayList("data", dList);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		if (mActivity == null) {
			mActivity = activity;
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentAllWaybillListBinding.inflate(inflater, container, false);
		new AllDriverWaybillListPresenter(this);
		if (savedInstanceState != null) {
			loadedData = savedInstanceState.getBoolean("loadedData");
		}

		initViews();
		// Stored after initViews because loadData needs the adapter when it restores from this
		// bundle.
		mSavedInstanceState = savedInstanceState;
		loadData();

		return binding.getRoot();
	}

	public void loadData() {
		YLog.d(TAG, "loadData: ");
		if (!loadedData) {
			loadedData = true;
		}

		// The restore path sends no request: list, next page and end-of-list flag all come back
		// from the bundle. A bundle without a saved list requests it as on a first load.
		if (mSavedInstanceState != null) {
			loadMoreEnd = mSavedInstanceState.getBoolean("loadMoreEnd");
			page = mSavedInstanceState.getInt("page");
			ArrayList<DriverWayInfoBean> arrayList = mSavedInstanceState.getParcelableArrayList("data");
			if (arrayList != null) {
				dList.addAll(arrayList);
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
				// A load-more request is in flight and shares the page counter, so the pull is
				// cancelled rather than resetting page to 1 under it.
				if (adapter != null && adapter.isLoading()) {
					binding.srl.setRefreshing(false);
				} else {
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
		adapter = new DriverCurrentWaybillListAdapter(dList, false);
		adapter.setEmptyView(R.layout.empty_waybill_list, binding.rv);
		adapter.setHeaderAndEmpty(true);

		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				YLog.d(TAG, "OnLoadMore: ");
				binding.rv.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Checked when the delayed task runs, because onDestroyView may have
						// nulled the presenter in the meantime.
						if (presenter != null) {
							// Requests page, which handleDriverHistoryBills has already advanced
							// past the last loaded page. Example: after page 1 arrives with items,
							// page is 2, so scrolling down asks for page 2.
							presenter.reqDriverHistoryBills(page);
						}
					}
				}, 500);

			}
		}, binding.rv);

		binding.rv.setAdapter(adapter);
		adapter.disableLoadMoreIfNotFullPage(binding.rv);

		adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
			@Override
			public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
				YLog.d(TAG, "onItemClick: " + position);
				DriverWayInfoBean driverWayInfoBean = (DriverWayInfoBean) adapter.getItem(position);
				Intent intent = new Intent(getActivity(), PoundInfoListActivity2.class);
				// The fleet bill id is passed under the truckId key, and history is always true
				// from this list.
				intent.putExtra("truckId", driverWayInfoBean.getFleetBillId());
				intent.putExtra("bean", driverWayInfoBean);
				intent.putExtra("entId", driverWayInfoBean.getEntId());
				intent.putExtra("history", true);
				startActivity(intent);

			}
		});
	}

	private void initData() {
		// Without a presenter nothing is requested and the spinner is left untouched.
		if (presenter != null) {
			loadMoreEnd = false;
			binding.srl.setRefreshing(true);
			// Reset before the request so handleDriverHistoryBills treats the answer as page 1 and
			// replaces the list instead of appending to it.
			page = 1;
			presenter.reqDriverHistoryBills(1);
		}
	}

	@Override
	public void onDestroyView() {
		YLog.d(TAG, "onDestroyView: ");
		if (presenter != null) {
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
	public void handleDriverHistoryBills(List<DriverWayInfoBean> driverCurrentWayBillList) {
		// Page 1 replaces the list. A null or empty first page clears it, leaves page at 1 and
		// lets the empty view show.
		if (page == 1) {
			dList.clear();
			if (driverCurrentWayBillList != null && driverCurrentWayBillList.size() > 0) {
				dList.addAll(driverCurrentWayBillList);
				page++;
			}

			adapter.setNewData(dList);
		} else {
			if (driverCurrentWayBillList != null && driverCurrentWayBillList.size() > 0) {
				dList.addAll(driverCurrentWayBillList);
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
	public void showError(int errCode) {
		showErrorToast(errCode);
	}

	@Override
	public void completeRefresh() {
		// Called after both refresh and load-more requests, so each indicator is stopped only if
		// it is running.
		if (binding.srl != null && binding.srl.isRefreshing()) {
			binding.srl.setRefreshing(false);
		}

		if (adapter != null && adapter.isLoading()) {
			adapter.loadMoreComplete();
		}

	}

	@Override
	public void setPresenter(AllDriverWaybillListContract.Presenter presenter) {
		this.presenter = presenter;
	}

}
