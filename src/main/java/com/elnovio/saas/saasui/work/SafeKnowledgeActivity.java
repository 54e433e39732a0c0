/*
 * Searches safety knowledge cards by keyword and shows them in a paged list with pull-to-refresh
 * and load-more. Edits, refreshes and load-more all send presenter.reqSafeKnowledge with the
 * shared page and search fields. Results return through handleMsds and completeRefresh, the same
 * view contract the MSDS screen uses. The activity owns datas and the adapter shows that same
 * list, so the list is updated in place. The raw search text is kept under "key2", apart from the
 * MSDS screen's history, and restoring it on launch starts a search.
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
import com.elnovio.saas.saasui.work.adapter.SafeKnowledgeAdapter;
import com.elnovio.saas.saasui.work.contract.MsdsKnowledgeContract;
import com.elnovio.saas.saasui.work.presenter.MsdsKnowledgePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SafeKnowledgeActivity extends BaseActivity implements MsdsKnowledgeContract.View {

    /**
     * Set only by setPresenter and cleared in onDestroy; the queued delayed tasks check it for
     * null.
     */
    private MsdsKnowledgeContract.Presenter presenter;
    private ActivityProductKnowldgeSearchLayoutBinding binding;
    private SafeKnowledgeAdapter adapter;
    /**
     * Trimmed keyword of the last non-empty edit. Refresh and load-more keep using it even after
     * the box is emptied.
     */
    private String search;
    private List<MsdsBean> datas = new ArrayList<>();
    /**
     * Page last requested. It starts at 1 and grows when load-more asks for the next page, so
     * every reply while it is 1 (e.g. of two keys typed quickly) replaces the list.
     */
    private int page = 1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SafeKnowledgeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductKnowldgeSearchLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is not kept in a local; setPresenter fills the field.
        new MsdsKnowledgePresenter(this);
        initTitle();
        initView();
        // initData comes last because setting the restored text runs afterTextChanged, which needs
        // both the adapter and the presenter.
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("安全知识卡");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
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
                // Any non-empty text, even spaces, sends a page-1 request with the spaces trimmed
                // off. For example, typing "ab" sends two page-1 requests, and each reply replaces
                // the list.
                if (!TextUtils.isEmpty(s)) {
                    search = s.toString().trim();
                    page = 1;
                    presenter.reqSafeKnowledge(page, search);
                } else {
                    // An empty box clears the list locally without asking the presenter.
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                // The text is stored untrimmed on every edit, so clearing the box clears the saved
                // history too.
                SPUtils.put("key2", s.toString());
            }
        });
        adapter = new SafeKnowledgeAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.empty_list, binding.rv);
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pending load-more takes precedence: the pull spinner is stopped and no refresh
                // is sent.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                } else {
                    binding.srl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reset inside the delayed task, so a load-more sent during the 500 ms
                            // wait can move page forward first.
                            page = 1;
                            if (presenter != null) {
                                presenter.reqSafeKnowledge(page, search);
                            }
                        }
                    }, 500L);
                }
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
                        if (null != presenter) {
                            // ++page both sends and records the new page, e.g. 1 becomes 2, so the
                            // reply is appended.
                            presenter.reqSafeKnowledge(++page, search);
                        }
                    }
                }, 500L);
            }
        }, binding.rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped card's URL in the web view under a fixed title.
                MsdsBean listBean = (MsdsBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("protocolTitle", "详情");
                intent.putExtra("protocolUrl", listBean.getUrl());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        String hisoryKey = (String) SPUtils.get("key2", "");
        if (!TextUtils.isEmpty(hisoryKey)) {
            binding.etSearch.setText(hisoryKey);
            binding.etSearch.setSelection(hisoryKey.length());
        }
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        // Ends whichever indicator is active, the pull spinner or the load-more footer, and then
        // dismisses the progress dialog.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (null != adapter && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(MsdsKnowledgeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMsds(List<MsdsBean> list) {
        // For an empty reply on page 1 there is no match, so the list is emptied. On any page,
        // load-more is marked as ended.
        if (ArrayUtils.isEmpty(list)) {
            if (page == 1) {
                datas.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.loadMoreEnd();
        } else if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(list)) {
                datas.addAll(list);
            }

            adapter.setNewData(datas);
        } else {
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                adapter.loadMoreEnd();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter; setting it to null makes the delayed requests still queued skip.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
    }
}
