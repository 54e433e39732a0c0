/*
 * Lists the training courses of one group as a paged list with swipe refresh and scroll load-more,
 * taking the group's id and title from the launching Intent. Tapping a course opens it in
 * PdfPlayerActivity or JzPlayerActivity. Requests go to a presenter with the page and group id,
 * and replies return through handleSucc, showError and completeRefresh. The page field decides
 * whether a reply replaces the list or is appended to it. onDestroy drops the presenter, so
 * pending delayed tasks skip their requests.
 */
package com.elnovio.saas.saasui.safe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.TrainSubjectBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityTrainingSubjectsLayoutBinding;
import com.elnovio.saas.saasui.exam.JzPlayerActivity;
import com.elnovio.saas.saasui.exam.PdfPlayerActivity;
import com.elnovio.saas.saasui.safe.adapter.TrainingSubjectsAdapter;
import com.elnovio.saas.saasui.safe.contract.TrainingSubjectContract;
import com.elnovio.saas.saasui.safe.presenter.TrainingSubjectPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 培训课程列表
 */
public class TrainingSubjectsActivity extends BaseActivity implements TrainingSubjectContract.View {

    private ActivityTrainingSubjectsLayoutBinding binding;
    /**
     * The one list behind the adapter, handed back by setNewData, so item-click positions index it
     * directly.
     */
    private List<TrainSubjectBean> datas = new ArrayList<>();
    private TrainingSubjectsAdapter adapter;
    //  页数
    private int page = 1;
    /**
     * Holds -1 when the Intent has no "id" extra, and is sent as is with every request.
     */
    private int groupId;
    private String title;

    /**
     * Set only through setPresenter. It is null before that call and after onDestroy, and the
     * guarded requests do nothing then.
     */
    private TrainingSubjectContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingSubjectsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This line does not store the presenter. initGetComing must run before initTitle and
        // initData, which read title and groupId. initView must create the adapter before initData
        // asks for data that handleSucc puts into it.
        new TrainingSubjectPresenter(this);

        initGetComing();
        initTitle();
        initView();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initGetComing() {
        groupId = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionTitle(title);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        adapter = new TrainingSubjectsAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during load-more is cancelled at once, so page 1 and a next page are not
                // requested together. Otherwise initData reloads page 1 after 500 ms.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                } else {
                    // 延时
                    binding.srl.postDelayed(new Runnable() {
                        public void run() {
                            // 更新列表
                            initData();
                        }
                    }, 500);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked after the 500 ms delay, since onDestroy nulls presenter. Asks
                        // for the next page then, so page 1's replies that come meanwhile still
                        // replace the list.
                        if (null != presenter) {
                            presenter.reqSafeData(++page, groupId);
                        }
                    }
                }, 500);
            }
        }, binding.rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // = 1 为pdf
                if (datas.get(position).getFileType() == 1) {
                    Intent intent = new Intent(TrainingSubjectsActivity.this, PdfPlayerActivity.class);
                    intent.putExtra("data", (Parcelable) datas.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TrainingSubjectsActivity.this, JzPlayerActivity.class);
                    intent.putExtra("data", (Parcelable) datas.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        // Unlike the group list, this shows no progress dialog. Resetting page makes the page-1
        // reply replace the list, and without a presenter nothing is requested.
        if (null != presenter) {
            page = 1;
            presenter.reqSafeData(page, groupId);
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Ends every loading state this screen shows: the swipe spinner, the load-more footer and
        // any progress dialog. Each check makes it a no-op for one that is not running.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(TrainingSubjectContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleRefresh() {
        // Clears rows and resets page, so the requested page-1 reply takes handleSucc's replacing
        // branch.
        datas.clear();
        page = 1;
        presenter.reqSafeData(1, groupId);
    }

    @Override
    public void handleSucc(List<TrainSubjectBean> trainSubjectBeans) {
        // page advances when load-more asks for the next page, so every reply while it is 1 (e.g.
        // of a refresh and the learning notify together) replaces the list; an empty page 1
        // leaves an empty list.
        if (page == 1) {
            this.datas.clear();
            if (!ArrayUtils.isEmpty(trainSubjectBeans)) {
                this.datas.addAll(trainSubjectBeans);
            }
            adapter.setNewData(this.datas);
        } else {
            // Later pages append. For example, 15 rows plus 15 more at page 2 gives 30 and calls
            // loadMoreComplete. An empty page 3 keeps 30 rows and calls loadMoreEnd, so scrolling
            // asks for nothing further.
            if (!ArrayUtils.isEmpty(trainSubjectBeans)) {
                this.datas.addAll(trainSubjectBeans);
            }
            adapter.notifyDataSetChanged();
            if (ArrayUtils.isEmpty(trainSubjectBeans)) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling before nulling means the 500 ms tasks posted on the views find no presenter
        // and skip their requests.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
    }
}
