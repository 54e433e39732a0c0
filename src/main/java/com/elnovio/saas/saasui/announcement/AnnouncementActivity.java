/*
 * Shows a paged announcement list with pull-to-refresh and load-more, and opens a detail screen
 * when an item is tapped. The activity asks the presenter for a page, and results come back
 * through completeRefresh and then handleAnnouncementList or showError. The page field is shared
 * state: a refresh resets it to 1, and each non-empty result moves it on by one. mAnnouncementList
 * is the same list object handed to the adapter, so item clicks index into it directly.
 */
package com.elnovio.saas.saasui.announcement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.elnovio.saas.databinding.ActivityAnnouncementListBinding;
import com.elnovio.saas.saasui.announcementdetail.AnnouncementDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementActivity extends BaseActivity implements AnnouncementContract.View {

    private ActivityAnnouncementListBinding binding;
    private AnnouncementAdapter mAdapter;
    private List<AnnouncementBean> mAnnouncementList = new ArrayList<>();
    private AnnouncementContract.Presenter mPresenter;
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnnouncementListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // mPresenter is only assigned in setPresenter; while it is null, initData and load-more
        // send no request.
        new AnnouncementPresenter(this);

        initTitle();
        // initViews has to run before initData, because handleAnnouncementList uses mAdapter
        // without a null check.
        initViews();
        initData();
    }

    private void initData() {
        if (mPresenter != null) {
            page = 1;
            mPresenter.reqAnnouncementList(page);
        }
    }

    @Override
    public void handleAnnouncementList(List<AnnouncementBean> announcementBeanList) {
        // Page 1 means a first load or a refresh, so old rows are cleared. An empty result leaves
        // page at 1, so the next load-more asks for page 1 again.
        if (page == 1) {
            mAnnouncementList.clear();

            if (!ArrayUtils.isEmpty(announcementBeanList)) {
                mAnnouncementList.addAll(announcementBeanList);
                page++;
            }

            mAdapter.setNewData(mAnnouncementList);
        } else {
            if (!ArrayUtils.isEmpty(announcementBeanList)) {
                mAnnouncementList.addAll(announcementBeanList);
                page++;
                mAdapter.notifyDataSetChanged();

                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionTitle("公告");
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setLeftEvent(view -> {
            finish();
        });
    }

    private void initViews() {
        binding.srlAnnouncementList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh started during a load-more is cancelled, so two requests never change
                // page at the same time.
                if (mAdapter != null && mAdapter.isLoading()) {
                    binding.srlAnnouncementList.setRefreshing(false);
                    return;
                }
                binding.srlAnnouncementList.postDelayed(() -> {
                    initData();
                }, 500);
            }
        });

        binding.rvAnnouncementList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AnnouncementAdapter(mAnnouncementList);
        binding.rvAnnouncementList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                binding.rvAnnouncementList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.reqAnnouncementList(page);
                        }
                    }
                }, 500);
            }
        }, binding.rvAnnouncementList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into mAnnouncementList, which works because the
                // adapter was built over that same list.
                AnnouncementBean bean = mAnnouncementList.get(position);
                Intent intent = new Intent(AnnouncementActivity.this, AnnouncementDetailActivity.class);
                intent.putExtra("ANNOUNCEMENT_ID", bean.getAnnouncementId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        if (binding.srlAnnouncementList.isRefreshing()) {
            binding.srlAnnouncementList.setRefreshing(false);
        }
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(AnnouncementContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.recycle();
            // Clearing the field makes any delayed load-more runnable that is still queued skip
            // its request.
            mPresenter = null;
        }
        super.onDestroy();
    }
}
