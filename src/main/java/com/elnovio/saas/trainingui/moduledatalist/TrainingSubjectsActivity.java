/*
 * Shows a module's training data in a paged list with pull-to-refresh and load-more, and opens a
 * PDF or video player for a tapped item, or the search screen for the same module. Page 1 is
 * requested on every resume, on pull-to-refresh after a short delay, and when the presenter
 * reports a refresh, while load-more asks for the next page. Replies reach handleSucc, which
 * replaces the list while page is 1 and appends otherwise, and completeRefresh stops both the pull
 * and load-more spinners.
 */
package com.elnovio.saas.trainingui.moduledatalist;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.TrainingCons;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.databinding.ActivityTrainingSubjectsLayoutBinding;
import com.elnovio.saas.trainingui.moddatadetail.TrainJzPlayerActivity;
import com.elnovio.saas.trainingui.moddatadetail.TrainPdfPlayerActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = TrainingCons.TrainingSubjectsActivity)
public class TrainingSubjectsActivity extends BaseActivity implements TrainingSubjectContract.View {

    private ActivityTrainingSubjectsLayoutBinding binding;
    /**
     * Rows of the list, passed to the adapter and indexed by the tapped position.
     */
    private List<TrainingDataBean> datas = new ArrayList<>();
    private TrainingSubjectsAdapter adapter;
    /**
     * Last page requested; while it is 1, the next reply replaces the list.
     */
    private int page = 1;
    private TrainingSubjectContract.Presenter presenter;
    /**
     * Taken from the moduleId extra, or -1 when the extra is absent.
     */
    private int moduleId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingSubjectsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored here; this.presenter is filled only through
        // setPresenter.
        new TrainingSubjectPresenter(this);
        initGetComing();
        initTitle();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initGetComing() {
        Intent intent = getIntent();
        moduleId = intent.getIntExtra("moduleId", -1);
        title = intent.getStringExtra("moduleName");
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionTitle(title);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionRightIcon(R.drawable.search_train);
        titleModule.setLeftEvent(v -> {
            finish();
        });
        // The search screen receives the same module id, so it searches only within this module.
        titleModule.setRightEvent(v -> {
            Intent intent = new Intent(this, ModuleDataListSearchActivity.class);
            intent.putExtra("moduleId", moduleId);
            startActivity(intent);
        });
    }

    private void initView() {
        adapter = new TrainingSubjectsAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null && adapter.isLoading()) {
                    // 正在loading的时候不允许下拉刷新
                    binding.srl.setRefreshing(false);
                    return;
                }
                // Waits 500 ms before reloading page 1; the pull spinner keeps showing until
                // completeRefresh stops it.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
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
                        // Asks for the next page when the delay ends, so page 1's replies that
                        // come meanwhile still replace the list.
                        // presenter is null after onDestroy, and then nothing is sent.
                        if (presenter != null) presenter.reqSafeData(++page, moduleId);
                    }
                }, 500);
            }
        }, binding.rv);
        // The empty layout shows when a page-1 reply has no rows.
        adapter.setEmptyView(R.layout.empty_list, binding.rv);
        // Unlike the search screen, this screen stays open after a player is started.
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // fileType 10 opens the PDF player and any other value opens the video player,
                // matching the icon the adapter shows.
                if (datas.get(position).getFileType() == 10){
                    Intent intent1 = new Intent(TrainingSubjectsActivity.this, TrainPdfPlayerActivity.class);
                    intent1.putExtra("data", datas.get(position));
                    startActivity(intent1);
                }else {
                    Intent intent = new Intent(TrainingSubjectsActivity.this, TrainJzPlayerActivity.class);
                    intent.putExtra("data", datas.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time the screen returns to the front, and the first load
        // also happens here, not in onCreate.
        initData();
    }

    private void initData() {
        // Nothing is sent while there is no presenter, for example after onDestroy.
        if (presenter != null) {
            page = 1;
            presenter.reqSafeData(page, moduleId);
        }
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // Called before handleSucc or showError on every reply, so an error also stops both
        // spinners.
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
        // Runs on the presenter's learning notice; clearing first hides the old rows until page 1
        // arrives.
        datas.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.reqSafeData(page, moduleId);
    }

    @Override
    public void handleSucc(List<TrainingDataBean> module) {
        // page advances when load-more asks for the next page, so every reply while it is 1 (e.g.
        // of resume and pull-to-refresh together) replaces the list; an empty one shows the empty view.
        if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(module)) {
                datas.addAll(module);
            }
            adapter.setNewData(datas);
        } else if (!ArrayUtils.isEmpty(module)) {
            datas.addAll(module);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            // An empty later page ends load-more, so no further page is requested until page
            // resets to 1.
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            // With the field null, a load-more delay that ends after destruction sends nothing.
            presenter = null;
        }
        super.onDestroy();
    }
}
