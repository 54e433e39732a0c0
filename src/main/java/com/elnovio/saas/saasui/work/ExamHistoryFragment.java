/*
 * Paged list of the user's exam records for one date. Nothing loads by itself: the host's
 * updateDate or a notifyExamSubmit call resets paging and asks the presenter for page 1 and for
 * user info. handleAnswerList replaces the list on page 1 and appends otherwise, raising page only
 * when a reply has rows, so load-more asks for the page after the last one that returned rows.
 * handleUserInfo shows or hides the host's new-answer row.
 */
package com.elnovio.saas.saasui.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.LazyFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentAnswerListLayoutBinding;
import com.github.javafaker.Faker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExamHistoryFragment extends LazyFragment implements AnswerListContract.View {
    public static final String TAG = "AnswerListFragment";
    private FragmentAnswerListLayoutBinding binding;
    private AnswerListAdapter adapter;
    private AnswerListContract.Presenter presenter;
    /**
     * Package-private list shared with the adapter and read by the item click handler.
     */
    List<UserExamLog> datas = new ArrayList<>();
    /**
     * Next page to request: 1 after a reset, then 2 once the first non-empty reply arrives.
     */
    private int page = 1;
    /**
     * Date in the eight-digit form the host passes; null until the first updateDate.
     */
    private String date;


    @Override
    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAnswerListLayoutBinding.inflate(inflater, container, false);
        // The presenter reaches this fragment through setPresenter, and updateDate relies on it
        // being set.
        new AnswerListPresenter(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        adapter = new AnswerListAdapter(datas);
        binding.rvAnswerList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.empty_list, binding.rvAnswerList);
        binding.rvAnswerList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is not advanced here; handleAnswerList raises it only when the reply has
                // rows.
                binding.rvAnswerList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "onLoadMoreRequested: ");
                        if (presenter != null) {
                            presenter.reqExamHistory(date, page);
                        }
                    }
                }, 500);
            }
        }, binding.rvAnswerList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, "onNoDoubleItemClick: " + view);
                UserExamLog item = datas.get(position);
                // A missing record or id stops with a tip instead of launching.
                if (item == null || TextUtils.isEmpty(item.getCheckId())) {
                    showTip("考试id不能为空！");
                    return;
                }
                try {
                    // The id must parse as an int; anything else is caught and only shows a tip.
                    AnswerDetailsActivity.launch(getContext(), Integer.parseInt(item.getCheckId()), item.getCheckNext());
                } catch (Exception e) {
                    showTip("考试id为空！");
                }
            }
        });
    }

    public void testFaker() {
        Faker faker = new Faker(Locale.CHINA);
        String name = faker.name().fullName();
        Log.d(TAG, "testFaker: " + name);
    }

    @Override
    public void showError(int errMsgId) {
        showErrorToast(errMsgId);
    }

    @Override
    public void completeRefresh() {
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(AnswerListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleAnswerList(List<UserExamLog> list) {
        // On page 1 an empty reply leaves page at 1 and clears the list, so the empty view shows.
        if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(list)) {
                datas.addAll(list);
                page++;
            }
            adapter.setNewData(datas);
        } else {
            if (list != null && list.size() > 0) {
                datas.addAll(list);
                page++;
                adapter.notifyDataSetChanged();
            } else {
                // A later empty reply marks the end of paging.
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void handleUserInfo(EntUserInfo info) {
        if (info == null) {
            return;
        }

        // Acts only when ExamHistoryActivity is the host; a non-empty user position shows the
        // new-answer row, otherwise the row is hidden.
        if (getActivity() instanceof ExamHistoryActivity) {
            ((ExamHistoryActivity) getActivity()).setNewAnswerVis(!TextUtils.isEmpty(info.getUserPosition()));
        }

    }

    @Override
    public void notifyExamSubmit() {
        // After an exam submit the current date reloads from page 1.
        initData();
    }

    public void updateDate(String date) {
        this.date = date;
        initData();
    }

    /**
     * Resets page before the request so the reply replaces the list. The presenter is called
     * without a null check, so this needs the view to exist.
     */
    private void initData() {
        page = 1;
        presenter.reqExamHistory(date, 1);
        presenter.getUserInfo();
        // Also logs a Faker-generated full name for the China locale on every reload.
        testFaker();
    }

    @Override
    public void onDestroyView() {
        // Recycled before super.onDestroyView; clearing the field makes a pending load-more
        // runnable skip its request.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
