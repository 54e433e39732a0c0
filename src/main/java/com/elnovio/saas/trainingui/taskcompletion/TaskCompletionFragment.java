/*
 * Shows a paged list of task-completion records with pull-to-refresh and load-more. The view
 * creates a presenter, which hands itself back through setPresenter. Requests go through
 * reqTaskCompletionList, and results come back through completeRefresh, followed by either
 * handleTaskCompletionList or showError. The page field is shared state: loadData resets it to 1,
 * each non-empty result advances it, and load-more requests whatever page it holds.
 */
package com.elnovio.saas.trainingui.taskcompletion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.LazyFragment2;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataCompletionBean;
import com.elnovio.saas.trainingui.databinding.FragmentTaskCompletionLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionFragment extends LazyFragment2 implements TaskCompletionContract.View{
    private TaskCompletionContract.Presenter presenter;
    private FragmentTaskCompletionLayoutBinding binding;
    private TaskCompletionAdapter adapter;
    private int taskId;
    /**
     * Next page to request. It starts at 1 and grows only when a response brings records.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter, so appending to it and notifying updates the rows in
     * place.
     */
    private List<TrainingDataCompletionBean> beans = new ArrayList<>();

    private void setTaskId(int taskId){
        this.taskId = taskId;
    }

    /**
     * The id is kept both in the field and in the arguments Bundle, so onCreateView can read it
     * back.
     */
    public static TaskCompletionFragment newInstance(int taskId){
        TaskCompletionFragment fragment = new TaskCompletionFragment();
        fragment.setTaskId(taskId);
        Bundle args = new Bundle();
        args.putInt("taskId", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTaskCompletionLayoutBinding.inflate(inflater,container,false);
        if (getArguments() != null) {
            // Falls back to the current field value if the key is absent.
            setTaskId(getArguments().getInt("taskId", taskId));
        }
        initView();
        // the presenter registers itself through setPresenter
        new TaskCompletionPresenter(this);
        return binding.getRoot();
    }

    private void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TaskCompletionAdapter(beans);
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips the refresh while a load-more is running, so two requests do not compete
                // over the page counter.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The presenter is null once onDestroyView has run, and this delayed task
                        // may run after that.
                        if (presenter != null) {
                            loadData();
                        }
                    }
                }, 500);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.reqTaskCompletionList(taskId,page);
                        }
                    }
                }, 500);
            }
        }, binding.rv);
    }

    @Override
    public void handleTaskCompletionList(List<TrainingDataCompletionBean> beans) {
        // A page-1 response replaces the list. For example, if page 1 returns ten records, page
        // becomes 2 and the next load-more asks for page 2. If a later page returns nothing, the
        // counter stays and loadMoreEnd stops further load-more.
        if (page == 1) {
            this.beans.clear();
            if (!ArrayUtils.isEmpty(beans)) {
                this.beans.addAll(beans);
                page++;
            }
            adapter.setNewData(this.beans);
        } else {
            if (!ArrayUtils.isEmpty(beans)) {
                this.beans.addAll(beans);
                page++;
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void loadData() {
        // Resetting page before the request sends the response into the replace branch of
        // handleTaskCompletionList.
        page = 1;
        presenter.reqTaskCompletionList(taskId,1);
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // Stops the refresh spinner and any pending load-more, whichever one started the request.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(TaskCompletionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Recycles the presenter and drops the reference before the view goes away; the null
        // checks in the delayed runnables depend on this.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
