/*
 * Shows a paged, pull-to-refresh list of training tasks, either pending or finished depending on
 * type. The fragment builds its presenter in onCreateView and keeps it once it is handed back
 * through setPresenter. getData asks the presenter for page number page, and results come back
 * through completeRefresh followed by handleTaskList. The page field is shared by refresh,
 * load-more, push notifications and loadData. All but load-more reset it to 1 before requesting,
 * and handleTaskList advances it only when a non-empty batch arrives. Tapping a row opens task
 * detail for the matching entry in beans.
 */
package com.elnovio.saas.trainingui.tasklist;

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
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.databinding.FragmentTrainingTaskLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class TrainingTaskFragment extends LazyFragment2 implements TrainingTaskContract.View {
    public static final String TAG = "TrainingTaskFragment";
    private FragmentTrainingTaskLayoutBinding binding;
    private TrainingTaskAdapter adapter;
    private int type;//1：待办任务 ；2：已办任务

    /**
     * Next page to request, starting at 1. It stays put after an empty page, so a later load-more
     * asks for that same page again.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. handleTaskList changes it in place, and item clicks
     * index into it by adapter position.
     */
    private List<TrainingTaskBean> beans = new ArrayList<>();
    private TrainingTaskContract.Presenter presenter;

    private static final String KEY_TYPE = "type";

    /**
     * Instances come from getInstance, which sets type through setType. The system also uses this
     * constructor when it recreates the fragment, and type then comes back from the saved state.
     */
    public TrainingTaskFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type is set through setType, not through fragment arguments, so this saved value is the
        // only way it survives recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TYPE)) {
            type = savedInstanceState.getInt(KEY_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TYPE, type);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: " + type);
    }

    public static TrainingTaskFragment getInstance(int type) {
        TrainingTaskFragment fragment = new TrainingTaskFragment();
        fragment.setType(type);
        return fragment;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrainingTaskLayoutBinding.inflate(inflater, container, false);
        initView();
        // the presenter hands itself back through setPresenter
        new TrainingTaskPresenter(this);
        return binding.getRoot();
    }

    private void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TrainingTaskAdapter(beans);
        binding.rv.setAdapter(adapter);

        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is refused while a load-more is in progress, so page is not reset to 1
                // beneath a pending next-page request.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is reset inside the delayed runnable, not when the pull gesture
                        // starts.
                        page = 1;
                        getData();
                    }
                }, 500);
            }
        });
        adapter.setEmptyView(R.layout.empty_list, binding.rv);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps the current page, which already points one past the last
                // non-empty page received.
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 500);
            }
        }, binding.rv);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position matches beans because the adapter is given this same list, both at
            // construction and in setNewData.
            TrainingTaskBean bean = beans.get(position);
            TrainingCons.startTaskDetailActivity(bean.getTaskId(), bean.getTaskName());
        });
    }

    @Override
    public void handleTaskList(List<TrainingTaskBean> list) {
        // Page 1 replaces the whole list. Example: the first load returns 10 tasks, so beans holds
        // 10 and page becomes 2. If it returns none, beans is emptied and page stays 1.
        if (page == 1) {
            beans.clear();
            if (!ArrayUtils.isEmpty(list)) {
                beans.addAll(list);
                page += 1;
            }
            adapter.setNewData(beans);
        } else {
            // Later pages are appended. An empty batch ends load-more with loadMoreEnd and leaves
            // page unchanged.
            if (!ArrayUtils.isEmpty(list)) {
                beans.addAll(list);
                page += 1;
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void notifyTaskFinish() {
        // Reloads from page 1, which replaces beans rather than appending to it.
        page = 1;
        getData();
    }

    @Override
    public void notifyNewTask(TrainingTaskBean bean) {
        page = 1;
        getData();
    }

    @Override
    protected void loadData() {
        Log.d(TAG, "loadData: ");
        page = 1;
        getData();
        // The progress dialog shown here is closed by completeRefresh on both the success and the
        // error response.
        showProgress("加载中...");
    }

    private void getData() {
        // presenter is null before setPresenter and after onDestroyView. Requests made then are
        // dropped, including delayed refresh or load-more runnables that fire late.
        if (presenter != null) {
            // 1 selects pending tasks, and any other value selects finished tasks.
            if (type == 1) {
                presenter.reqHandingTrainTaskList(page);
            } else {
                presenter.reqFinishedTrainTaskList(page);
            }
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this before handleTaskList, so load-more is first marked complete
        // and may then be switched to ended.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(TrainingTaskContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Nulling presenter turns getData into a no-op for anything still posted on the views.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
