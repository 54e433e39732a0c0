/*
 * Search screen for emergency summaries. Each edit of the search box asks the presenter for page 1
 * of matches, and handleMsds receives the replies, replacing or extending the list that
 * KnowledgeAdapter shows. Pull-to-refresh reruns page 1 of the current term, and load-more fetches
 * the next page. Both wait 500 ms and share the page and search fields with the text watcher. The
 * raw box text is saved under "key1" on every change and put back in initData, which fires the
 * watcher and so reruns the last search when the screen opens; tapping a row opens its URL in
 * WebViewActivity.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.MsdsBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityProductKnowldgeSearchLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.KnowledgeAdapter;
import com.elnovio.saas.saasui.work.contract.MsdsKnowledgeContract;
import com.elnovio.saas.saasui.work.presenter.MsdsKnowledgePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class EmergencySummaryActivity extends BaseActivity implements MsdsKnowledgeContract.View {

    private ActivityProductKnowldgeSearchLayoutBinding binding;
    private MsdsKnowledgeContract.Presenter presenter;
    private KnowledgeAdapter adapter;
    /**
     * Backing list given to the adapter; it is cleared and filled in place, so the adapter keeps
     * seeing this same instance.
     */
    private List<MsdsBean> datas = new ArrayList<>();
    /**
     * Page most recently requested: a new term or a refresh resets it to 1, and load-more raises
     * it.
     */
    private int page = 1;
    /**
     * Last non-empty trimmed term. Emptying the box does not reset it, so a refresh after clearing
     * reruns the previous term.
     */
    private String search;


    public static void launch(Context context) {
        Intent intent = new Intent(context, EmergencySummaryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductKnowldgeSearchLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is not stored here; only setPresenter fills the field. It must be set
        // before initData, because the restored text reaches presenter without a null check.
        new MsdsKnowledgePresenter(this);
        initTitle();
        // initView must run before initData, because the restored text fires the watcher, which
        // uses both adapter and presenter.
        initView();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("应急摘要");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> {
            finish();
        });
    }

    private void initView() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty box starts a fresh search from page 1; an empty box only clears the
                // list and sends no request.
                if (!TextUtils.isEmpty(s)) {
                    search = s.toString().trim();
                    page = 1;
                    presenter.reqEmergencySum(page, search);
                } else {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }

                // Saves the untrimmed text on every change, so clearing the box also clears what
                // initData restores next time.
                SPUtils.put("key1", s.toString());
            }
        });
        adapter = new KnowledgeAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.empty_list, binding.rv);
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a pending load-more is dropped, since resetting page to 1 would
                // make that load-more reply replace the list instead of extending it.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is reset only when the delay ends, not when the gesture starts.
                        page = 1;
                        if (presenter != null) {
                            presenter.reqEmergencySum(page, search);
                        }
                    }
                }, 500);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page when the delay ends, so page 1's replies that come
                // meanwhile still replace the list.
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            // Pre-increment: with page at 1 this asks for page 2 and leaves page
                            // at 2 for handleMsds to read.
                            presenter.reqEmergencySum(++page, search);
                        }
                    }
                }, 500);
            }
        }, binding.rv);

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is the same list as datas after setNewData.
                MsdsBean item = (MsdsBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("protocolTitle", "详情");
                intent.putExtra("protocolUrl", item.getUrl());
                startActivity(intent);
            }
        });

    }

    private void initData() {

        // setText fires afterTextChanged, so a saved term at once triggers a page 1 search; the
        // cursor then moves to the end of the text.
        String key1 = (String) SPUtils.get("key1", "");
        if (!TextUtils.isEmpty(key1)) {
            binding.etSearch.setText(key1);
            binding.etSearch.setSelection(key1.length());
        }
    }

    @Override
    public void showError(int errMsgId) {
        showErrorToast(errMsgId);
    }

    @Override
    public void completeRefresh() {
        // Stops whichever indicator is active, so the same call ends a refresh, a load-more or a
        // plain request.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(MsdsKnowledgeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * page is the page just requested; load-more advances it. Page 1 replaces the list and later
     * pages append, so every reply while it is 1 (e.g. of two keys typed quickly) replaces the
     * list.
     */
    @Override
    public void handleMsds(List<MsdsBean> datas) {
        // An empty reply ends load-more paging; on page 1 it also empties the list so the empty
        // view shows.
        if (ArrayUtils.isEmpty(datas)) {
            if (page == 1) {
                this.datas.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.loadMoreEnd();
            return;
        }
        if (page == 1) {
            this.datas.clear();
            if (!ArrayUtils.isEmpty(datas)) {
                this.datas.addAll(datas);
            }
            adapter.setNewData(this.datas);
        } else {
            if (datas != null && datas.size() > 0) {
                // Later pages append to the rows already shown.
                this.datas.addAll(datas);
            } else {
                adapter.loadMoreEnd();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the presenter makes the delayed refresh and load-more runnables skip their
        // request if they fire after the screen is gone.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }
}
