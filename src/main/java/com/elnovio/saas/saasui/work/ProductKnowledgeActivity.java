/*
 * Searches MSDS entries by keyword and shows them in a paged list with pull-to-refresh and
 * load-more. Typing in the search box, pull-to-refresh and load-more all call presenter.reqMsds
 * with the shared page and search fields. The presenter's replies come back through handleMsds and
 * completeRefresh. The activity owns datas and hands that same list to the adapter, so it is
 * changed in place and the adapter is notified. The raw search text is saved under "key" and
 * restored on the next launch, and restoring it starts a search by itself.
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
import com.elnovio.saas.databinding.ActivityProductKnowldgeLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.MsdsAdapter;
import com.elnovio.saas.saasui.work.contract.MsdsKnowledgeContract;
import com.elnovio.saas.saasui.work.presenter.MsdsKnowledgePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductKnowledgeActivity extends BaseActivity implements MsdsKnowledgeContract.View {

    /**
     * Filled only by setPresenter and set to null in onDestroy; the delayed refresh and load-more
     * tasks check it before requesting.
     */
    private MsdsKnowledgeContract.Presenter presenter;
    private ActivityProductKnowldgeLayoutBinding binding;
    private MsdsAdapter adapter;
    /**
     * Trimmed keyword of the last non-empty edit. Refresh and load-more reuse it, so they repeat
     * that query even after the box has been cleared.
     */
    private String search;
    /**
     * Shared with the adapter. It is cleared and refilled rather than swapped for a new list, so
     * the adapter keeps seeing the same list.
     */
    private List<MsdsBean> datas = new ArrayList<>();
    /**
     * Page last requested. It starts at 1 and goes up when load-more asks for the next page, so
     * every reply while it is 1 (e.g. of two keys typed quickly) replaces the list.
     */
    private int page = 1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ProductKnowledgeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductKnowldgeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The object is not kept in a local; the presenter field is filled only through
        // setPresenter.
        new MsdsKnowledgePresenter(this);
        initTitle();
        // initView must run before initData, because restoring the saved text fires
        // afterTextChanged, which uses the adapter and the presenter.
        initView();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("MSDS");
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
                // Text made only of spaces is not empty, so it still sends a request with an empty
                // trimmed keyword. Each edit restarts at page 1, so its reply replaces the list.
                if (!TextUtils.isEmpty(s)) {
                    search = s.toString().trim();
                    page = 1;
                    presenter.reqMsds(page, search);
                } else {
                    // Clearing the box empties the list locally without sending a request.
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                // The text is stored untrimmed on every edit, so an empty box also wipes the saved
                // history.
                SPUtils.put("key", s.toString());
            }
        });
        adapter = new MsdsAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows this layout whenever datas is empty, including after the box is
        // cleared.
        adapter.setEmptyView(R.layout.empty_list, binding.rv);
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a load-more request is pending, the pull is cancelled at once, so a
                // refresh does not run alongside it.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                } else {
                    binding.srl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The page is reset inside the delayed task, so a load-more request
                            // sent during the 500 ms delay can still advance page first.
                            page = 1;
                            if (presenter != null) {
                                presenter.reqMsds(page, search);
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
                            // The pre-increment both sends the next page and records it, e.g. page
                            // 1 becomes 2, so handleMsds appends the reply.
                            presenter.reqMsds(++page, search);
                        }
                    }
                }, 500L);
            }
        }, binding.rv);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped bean from the adapter's data, which is datas, and opens its URL
                // in a web view under a fixed title.
                MsdsBean listBean = (MsdsBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("protocolTitle", "详情");
                intent.putExtra("protocolUrl", listBean.getUrl());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        String hisoryKey = (String) SPUtils.get("key", "");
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
        // Stops whichever indicator the request started, the swipe spinner or the load-more
        // footer, and then dismisses the progress dialog.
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
        // For an empty reply on page 1, the search found nothing, so the list is emptied. On any
        // page, load-more is marked as ended so no further page is asked for.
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
        // Releases the presenter and sets it to null, so refresh and load-more tasks still queued
        // do nothing.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
    }
}
