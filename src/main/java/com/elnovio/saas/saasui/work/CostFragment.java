/*
 * Lists cost entries for one tab in pages, with lazy loading, pull-to-refresh and load-more. The
 * ing flag picks which set the presenter returns and is sent with every request. loadData,
 * refresh, load-more and handleRefresh all go through the shared page counter. handleFeiyong
 * merges each result into datas. Tapping a row opens CarBillActivity for that entry. When the view
 * is destroyed the presenter is released and set to null, which stops delayed requests.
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
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentCostLayoutBinding;
import com.elnovio.saas.saasui.driver.CarBillActivity;
import com.elnovio.saas.saasui.work.adapter.CostListAdapter2;
import com.elnovio.saas.saasui.work.contract.CostContract;
import com.elnovio.saas.saasui.work.presenter.CostPresenter;

import java.util.ArrayList;
import java.util.List;

public class CostFragment extends LazyFragment implements CostContract.View {

    private FragmentCostLayoutBinding binding;
    private List<DriverWayInfoBean> datas = new ArrayList<>();
    private CostContract.Presenter presenter;
    /**
     * Selects the cost set to request; kept in the arguments as well so it survives re-creation of
     * the fragment.
     */
    private boolean ing;
    private int page = 1;
    private CostListAdapter2 adapter2;

    @Override
    protected void loadData() {
        // The lazy first load always starts from page 1, so handleFeiyong replaces any rows
        // already shown.
        page = 1;
        presenter.reqFeiyong(page, ing);
    }

    public void setIng(boolean ing) {
        this.ing = ing;
    }

    /**
     * Sets ing on the new fragment both directly and in its arguments; onCreateView takes the
     * arguments' value.
     */
    public CostFragment getInstance(boolean ing) {
        CostFragment fragment = new CostFragment();
        fragment.setIng(ing);
        Bundle args = new Bundle();
        args.putBoolean("ing", ing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCostLayoutBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            // Reads ing back from the arguments, with the current field value as the default when
            // the key is absent.
            ing = getArguments().getBoolean("ing", ing);
        }
        new CostPresenter(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        adapter2 = new CostListAdapter2(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter2);
        adapter2.setEmptyView(R.layout.empty_list, binding.rv);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While load-more is pending, the pull is cancelled so the page reset cannot
                // overlap that request.
                if (adapter2 != null && adapter2.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // The presenter is cleared in onDestroyView, and this runs 500 ms later,
                        // so the check skips requests for a destroyed view.
                        if (presenter != null) {
                            presenter.reqFeiyong(page, ing);
                        }
                    }
                }, 500);
            }
        });

        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            // Asks for the current page, which handleFeiyong has already advanced
                            // past the last loaded page.
                            presenter.reqFeiyong(page, ing);
                        }
                    }
                }, 500);
            }
        }, binding.rv);

        adapter2.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CarBillActivity.class);
                DriverWayInfoBean bean = (DriverWayInfoBean) adapter.getItem(position);
                // The detail screen opens in history mode only for fragments where ing is false.
                intent.putExtra("history", !ing);
                intent.putExtra("truckId", bean.getFleetBillId());
                intent.putExtra("costValue", bean.getCostValue());
                intent.putExtra("costStatus", bean.getCostStatus1());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showError(int retCode) {
        showErrorToast(retCode);
    }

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
    public void setPresenter(CostContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFeiyong(List<DriverWayInfoBean> driverWayInfoBeans) {
        // An empty first page clears the list so the empty view set in initView shows; an empty
        // later page keeps the rows and only ends load-more.
        if (ArrayUtils.isEmpty(driverWayInfoBeans)) {
            if (page == 1) {
                datas.clear();
                adapter2.notifyDataSetChanged();
            }
            adapter2.loadMoreEnd();
            return;
        }
        // Example: page 1 with 10 rows leaves page at 2; if page 2 then comes back empty,
        // load-more ends and the 10 rows stay.
        if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(driverWayInfoBeans)) {
                datas.addAll(driverWayInfoBeans);
                page++;
            }
            adapter2.setNewData(datas);
        } else {
            if (driverWayInfoBeans != null && driverWayInfoBeans.size() > 0) {
                datas.addAll(driverWayInfoBeans);
                page++;
            } else {
                adapter2.loadMoreEnd();
            }
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void handleRefresh() {
        // Reloads from page 1 at once, without the 500 ms delay used by pull-to-refresh.
        page = 1;
        presenter.reqFeiyong(page, ing);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter with the view; onCreateView builds a new one if the view is
        // created again.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }
}
