/*
 * Shows training modules in a pull-to-refresh list that loads more rows as the user scrolls, and
 * opens a module's subjects when one is tapped. Requests go through the contract presenter. Its
 * replies come back as completeRefresh, followed by handleModuleList or showError. The page
 * counter decides whether a reply replaces or extends datas, the same list the adapter displays.
 * Every request path checks that presenter is set and that checkLoadData allows the load.
 */
package com.elnovio.saas.trainingui.modulelist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.LazyFragment2;
import com.elnovio.baselib.arouter.TrainingCons;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.databinding.FragmentTrainingModuleListBinding;

import java.util.ArrayList;
import java.util.List;

public class ModuleListFragment extends LazyFragment2 implements View.OnClickListener,
        ModuleListContract.View {

    public static final String TAG = "ModuleListFragment";
    private FragmentTrainingModuleListBinding binding;
    /**
     * The adapter is built on this list, handleModuleList changes it in place, and item clicks
     * read from it by position, so all three must keep using this one list.
     */
    private List<TrainingModuleBean> datas = new ArrayList<>();
    private ModuleListAdapter adapter;
    private ModuleListContract.Presenter presenter;
    /**
     * Last page requested. While it is 1, every response replaces the list. The counter moves
     * forward when load-more asks for the next page.
     */
    private int page = 1;

    public ModuleListFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    public static ModuleListFragment getInstance() {
        return new ModuleListFragment();
    }

    @Override
    protected void loadData() {
        Log.d(TAG, "loadData: ");
        // Resetting page to 1 makes the reply replace the list. The progress dialog opened here is
        // closed by completeRefresh, whether the reply is a success or an error.
        if (presenter != null && checkLoadData()) {
            this.page = 1;
            presenter.reqModuleList(this.page);
            showProgress("加载中...");
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrainingModuleListBinding.inflate(inflater, container, false);
        // This line does not keep the presenter; the field is filled only through setPresenter.
        new ModuleListPresenter(this);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        adapter = new ModuleListAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);

        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // While load-more is running, the refresh is dropped and its spinner stopped, so
                // the two requests do not both move page.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }

                // The spinner keeps turning through the 500 ms delay and the request, until
                // completeRefresh stops it.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null && checkLoadData()) {
                            page = 1;
                            presenter.reqModuleList(page);
                        }
                    }
                }, 500);
            }
        });
        // The empty view appears when datas is empty, for example after a page 1 reply with no
        // items.
        adapter.setEmptyView(R.layout.empty_list, binding.rv);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Asks for the next page when the delay ends, so page 1's replies that
                        // come meanwhile still replace the list.
                        if (presenter != null && checkLoadData()) {
                            presenter.reqModuleList(++page);
                        }
                    }
                }, 500);

            }
        }, binding.rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // position indexes datas directly, which holds only because the adapter shows that
                // list with no header rows.
                TrainingModuleBean bean = datas.get(position);

                TrainingCons.startTrainingSubjectsActivity(bean.getModuleId(), bean.getModuleName());

            }
        });

    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        if (this.binding.srl.isRefreshing()) {
            this.binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(ModuleListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleRefresh() {
        if (presenter != null && checkLoadData()) {
            page = 1;
            presenter.reqModuleList(1);
        }
    }

    @Override
    public void handleModuleList(List<TrainingModuleBean> beans) {
        Log.d(TAG, "handleModuleList: " + beans);
        // Page 1 replaces the list even when the response is empty, which shows the empty view.
        // page advances when load-more asks for the next page, so every reply while it is 1 (e.g.
        // of the first load and the learning notify together) replaces the list.
        if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(beans)) {
                datas.addAll(beans);
            }

            adapter.setNewData(datas);
            return;
        }

        // Later pages are appended. For example, a page 2 reply with 10 items grows the list and
        // completes load-more, while an empty page 3 reply calls loadMoreEnd, so no further pages
        // are requested.
        if (!ArrayUtils.isEmpty(beans)) {
            datas.addAll(beans);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroyView() {
        // With presenter nulled, the delayed refresh and load-more runnables that are still posted
        // skip their requests.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }


    /**
     * Opens the search screen, which runs its own presenter and list.
     */
    public void onSearchClick() {
        Intent intent = new Intent(getContext(), ModuleListSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Returns true here. It is public, so a subclass that overrides it can stop all four request
     * paths.
     */
    public boolean checkLoadData(){
        return true;
    }
}
