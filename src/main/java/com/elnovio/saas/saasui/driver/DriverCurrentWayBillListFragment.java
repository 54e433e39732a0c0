/*
 * Shows the driver's current waybills as a paged, pull-to-refresh list. A header above the list
 * holds the loop bills, each of which can be accepted or refused. initData asks the presenter for
 * page 1 of the current bills and for the loop bills together. The results come back through
 * handleDriverCurrentBills and handleDriverLoopBills. Every notification that a bill changed (new
 * bill, sign-in, read, accept or refuse, refresh) calls initData again. Tapping a non-loop bill
 * first requests its exam result. handleExamResult then stores that result and opens the detail
 * screen for the bill saved in checkInfo.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Context;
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
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.entities.local.PoundBean;
import com.elnovio.busi.entities.local.TruckbillPoundBean;
import com.elnovio.exam.utils.widget.PopUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentDriverWaybillListBinding;
import com.elnovio.saas.saasui.driver.adapter.DriverCurrentWaybillListAdapter;
import com.elnovio.saas.saasui.driver.contract.DriverCurrentWaybillListContract;
import com.elnovio.saas.saasui.driver.head.DriverCurrentHeader;
import com.elnovio.saas.saasui.driver.presenter.DriverCurrentWaybillListPresenter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class DriverCurrentWayBillListFragment extends LazyFragment
        implements DriverCurrentWaybillListContract.View {

    private ArrayList<DriverWayInfoBean> driverBeanList = new ArrayList<>();//司机车单数据
    private static final String TAG = DriverCurrentWayBillListFragment.class.getSimpleName();
    private boolean visible;
    private FragmentDriverWaybillListBinding binding;
    private DriverCurrentWaybillListContract.Presenter presenter;
    private int idx = 0;
    private DriverCurrentHeader header;
    private DriverCurrentWaybillListAdapter adapter;
    private Bundle mSavedInstanceState;
    private boolean loadedData = false;
    private boolean loadMoreEnd = false;
    /**
     * Gathers the loading entries and then the unloading entries from each bill detail received.
     */
    private ArrayList<PoundBean> poundBeanLists = new ArrayList<>();
    private int page = 1;
    /**
     * carExamId, examId and bean hold the last exam result and are sent to the detail screen by
     * itemClick.
     */
    private int carExamId;
    private int examId;
    private DriverResultBean bean;
    /**
     * The non-loop bill waiting for its exam result before its detail opens.
     */
    private DriverWayInfoBean checkInfo;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved only after loadData has run at least once.
        if (loadedData) {
            outState.putBoolean("loadMoreEnd", loadMoreEnd);
            outState.putBoolean("loadedData", loadedData);
            outState.putInt("page", page);
            outState.putParcelableArrayList("data", driverBeanList);
        }
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDriverWaybillListBinding.inflate(inflater, container, false);
        new DriverCurrentWaybillListPresenter(this);
        if (savedInstanceState != null) {
            // Unlike the loaded list, the flags and page counter are restored here, before
            // initViews builds the adapter.
            loadedData = savedInstanceState.getBoolean("loadedData");
            loadMoreEnd = savedInstanceState.getBoolean("loadMoreEnd");
            page = savedInstanceState.getInt("page");
        }
        initViews();
        mSavedInstanceState = savedInstanceState;
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        if (!loadedData) {
            loadedData = true;
        }

        if (mSavedInstanceState != null) {
            ArrayList<DriverWayInfoBean> data = mSavedInstanceState.getParcelableArrayList("data");
            // Restored data is shown as is and load-more is always ended, whatever the saved
            // loadMoreEnd value was.
            if (data != null) {
                driverBeanList.addAll(data);
                adapter.setNewData(driverBeanList);
                adapter.loadMoreEnd();
            } else {
                initData();
            }
        } else {
            initData();
        }
    }


    @Override
    public void handleDriverNewBill() {
        initData();
    }

    @Override
    public void SignInNotify() {
        YLog.d(TAG, "SignInNotify: ");
        initData();
    }

    @Override
    public void handleRefresh() {
        initData();
    }

    //车单详细信息
    @Override
    public void handleDriverBillDetail(TruckbillPoundBean billBean) {
        // A null detail is ignored; otherwise loading entries are added before unloading ones.
        if (billBean == null) {
            return;
        }
        poundBeanLists.addAll(billBean.getLoadBeans());
        poundBeanLists.addAll(billBean.getUnloadBeans());
    }

    @Override
    public void handleTruckBillReaded() {
        initData();
    }

    //接受或拒绝后，刷新车单
    @Override
    public void handleAcceptOrRefuse() {
        initData();
    }


    private void initViews() {
        YLog.d(TAG, "initViews: ");
        header = new DriverCurrentHeader(getContext());
        header.setOnItemClick(new DriverCurrentHeader.onItemClick() {
            @Override
            public void onRefuseClick(DriverWayInfoBean bean) {
                //拒绝

                if (bean.getFleetBillId() > 0) {
                    presenter.reqRefuse(bean.getFleetBillId());
                }else {
                    showTip("车单号缺失");
                }

            }

            @Override
            public void onAcceptClick(DriverWayInfoBean bean) {
                //同意
                if (bean != null && bean.getFleetBillId() > 0) {
                    presenter.reqAccept(bean.getFleetBillId());
                }else {
                    showTip("车单号缺失");
                }
            }
        });
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                YLog.d("waybill list srl onRefresh3");
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                } else {
                    binding.srl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After a 500 ms delay the whole list is reloaded from page 1; a
                            // refresh during a running load-more is cancelled instead.
                            page = 1;
                            initData();
                        }
                    }, 500);
                }

            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DriverCurrentWaybillListAdapter(driverBeanList);
        adapter.setEmptyView(R.layout.empty_list, binding.rv);
        // Keeps the loop-bill header visible even when the list below it is empty.
        adapter.setHeaderAndEmpty(true);
        adapter.setHeaderView(header.getView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                YLog.d(TAG, "OnLoadMore: ");
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            // Requests the page number left by the last non-empty response.
                            presenter.reqDriverCurrentBills(page);
                        }
                    }
                }, 500);
            }
        }, binding.rv);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.accept) {
                    DriverWayInfoBean item = (DriverWayInfoBean) adapter.getItem(position);
                    // The progress shown here stays up until completeRefresh dismisses it.
                    presenter.zhixing(item.getFleetBillId());
                    showProgress("处理中。。。");
                }
            }
        });
        binding.rv.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage(binding.rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter1, View view, int position) {
                YLog.d(TAG, "onItemClick: " + position);

                DriverWayInfoBean item = (DriverWayInfoBean) adapter1.getItem(position);
                if (item == null) {
                    return;
                }
                // A non-loop bill is remembered in checkInfo and its detail opens once its exam
                // result is back (handleExamResult).
                if (item.isLoop()) {
                    itemClick(item);
                } else {
                    checkInfo = item;
                    presenter.reqExamResult(item.getFleetBillId(), item.getMsdsSid(), item.getEntId());
                }


            }
        });
    }

    private void itemClick(DriverWayInfoBean item) {
        // A last-update time of 0 sends a read request before the detail screen opens.
        if (item.getLastUpdateTime() == 0) {
            presenter.reqWaybillRead(item.getFleetBillId(), item.getEntId());
        }
        Intent intent = new Intent(getActivity(), PoundInfoListActivity2.class);
        intent.putExtra("truckId", item.getFleetBillId());
        intent.putExtra("bean", item);
        intent.putExtra("entId", item.getEntId());
        // For loop bills these extras carry whatever the last exam result left, which is 0 and
        // null if none has arrived.
        intent.putExtra("carExamId", carExamId);
        intent.putExtra("examId", examId);
        intent.putExtra("resultBean", bean);
        startActivity(intent);
    }

    private void initData() {
        if (presenter != null) {
            this.loadMoreEnd = false;
            // Shows the spinner; completeRefresh turns it off when the presenter reports that the
            // request has ended.
            binding.srl.setRefreshing(true);
            page = 1;
            presenter.reqDriverCurrentBills(page);
            // The loop-bill request goes out with the page 1 request, so the header and the list
            // are refreshed together.
            presenter.reqDriverLoopBills();
        }
    }

    @Override
    public void onDestroyView() {
        YLog.d(TAG, "onDestroyView: ");
        // With the presenter recycled and nulled, delayed refresh and load-more runnables that
        // check it do nothing.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        PopUtils.getInstance().onDestory();
        super.onDestroyView();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        YLog.d(TAG, "setUserVisibleHint = " + isVisibleToUser);
        // Records visibility for showGuideDialog, which is called only when the list holds bills
        // and otherwise only logs.
        visible = isVisibleToUser;
        if (driverBeanList != null && !driverBeanList.isEmpty()) {
            showGuideDialog();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    private void showGuideDialog() {
        YLog.d(TAG, "showGuideDialog: ");
        if (!visible) {
            YLog.d(TAG, "showGuideDialog: invisible");
        }
    }

    @Override
    public void showLoadMoreErr() {
        YLog.d(TAG, "showLoadMoreErr: ");
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void handleDriverCurrentBills(List<DriverWayInfoBean> data) {
        YLog.d(TAG, "handleDriverCurrentBills : " + data);

        // page is incremented even when the first response is empty. A first response of 8 bills
        // shows them and sets page to 2. An empty one also sets page to 2, so the next load-more
        // asks for page 2.
        if (page == 1) {
            driverBeanList.clear();
            page++;
            if (data != null && data.size() > 0) {
                driverBeanList.addAll(data);
                // The first bill of a fresh list is marked with show-loop value 2 before the
                // adapter gets the list.
                driverBeanList.get(0).setShowLoop(2);
            }
            adapter.setNewData(driverBeanList);

        } else {
            if (data != null && data.size() > 0) {
                driverBeanList.addAll(data);
                page++;
                adapter.notifyDataSetChanged();
            } else {
                // A null or empty later page ends paging for the adapter and sets loadMoreEnd for
                // saving.
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
                loadMoreEnd = true;
            }
            if (driverBeanList != null) {
                driverBeanList.isEmpty();
            }
        }

    }

    @Override    //处理uncomplete Loop数据
    public void handleDriverLoopBills(List<DriverWayInfoBean> loopData) {
        // A null or empty result gives the header an empty list, so stale loop bills are removed.
        if (ArrayUtils.isEmpty(loopData)) {
            header.updateHeader(new ArrayList<DriverWayInfoBean>());
        } else {
            header.updateHeader(loopData);
        }
    }

    @Override
    public void showError(int resId) {
        showErrorToast(resId);
    }

    @Override
    public void completeRefresh() {
        // Unlike the charge list, the spinner is stopped unconditionally. The progress dialog from
        // the accept button is also dismissed here.
        binding.srl.setRefreshing(false);
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void handleExamResult(DriverResultBean result) {
        bean = result;
        // With a null result both ids become 0 and bean becomes null, and the stored bill still
        // opens.
        carExamId = result == null ? 0 : result.getCarExamId();
        examId = result == null ? 0 : result.getExamId();
        itemClick(checkInfo);
    }

    @Override
    public void setPresenter(DriverCurrentWaybillListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
