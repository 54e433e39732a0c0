/*
 * Lists transport lines page by page. The presenter is called with an empty keyword and a page
 * number, and handleSucc replaces the list on page 1 or appends to it on later pages.
 * Pull-to-refresh restarts from page 1. Load-more asks for the current page after a 500 ms delay.
 * Tapping a row opens its details screen, and the search bar opens the search screen.
 * completeRefresh ends whichever spinner and load-more state is active.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.LineBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityLineListLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.LineListAdapter;
import com.elnovio.saas.saasui.driver.contract.LineListContract;
import com.elnovio.saas.saasui.driver.presenter.LineListPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LineListActivity extends BaseBindingActivity<ActivityLineListLayoutBinding> implements LineListContract.View {
    private LineListAdapter adapter;
    private LineListContract.Presenter presenter;
    private List<LineBean> datas = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and only handleSucc advances it, when a non-empty
     * page arrives, so load-more asks for page as it stands.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        setOnClickListener(getBinding().linSearch);
        new LineListPresenter(this);
        adapter = new LineListAdapter(datas);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LineBean bean = (LineBean) adapter.getItem(position);
                LineDetailsActivity.launch(getContext(),bean.getId());
            }
        });
        getBinding().srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during load-more is cancelled, which keeps page from being reset to 1
                // before that load-more reply arrives.
                if (adapter != null && adapter.isLoading()) {
                    getBinding().srl.setRefreshing(false);
                    return;
                }

                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request is delayed 500 ms, and the presenter is null-checked because
                // onDestroy clears it.
                getBinding().rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != presenter) {
                            presenter.getLineList("",page);
                        }
                    }
                }, 500);
            }
        }, getBinding().rv);
        initData();
        
    }

    private void initData() {
        // Resetting to 1 makes handleSucc treat the reply as a fresh list.
        page=1;
        presenter.getLineList("",page);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onClick(View v) {
        if (v==getBinding().linSearch){
            Intent intent = new Intent(getContext(), LineListSearchActivity.class);
            startActivity(intent);
        }
    }

    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionTitleColor(getResources().getColor(R.color.layout_txt_black));
        title.setActionTitle("线路");

        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



    @Override
    protected void onDestroy() {
        // The presenter is recycled before the base class tears down.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // Both indicators are ended here, whichever one started the request.
        if (null!=getBinding().srl&&getBinding().srl.isRefreshing()) {
            getBinding().srl.setRefreshing(false);
        }
        if (null!=adapter&&adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(LineListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSucc(List<LineBean> listBeans) {
        // Trace: 20 items on page 1 fill the list and set page to 2. Load-more then asks for page
        // 2, and 15 items make page 3. An empty reply ends load-more. An empty first page leaves
        // page at 1 with an empty list.
        if (page==1){
            datas.clear();
            if (null!=listBeans&&listBeans.size()>0){
                datas.addAll(listBeans);
                page++;
            }
            // setNewData gets the same list instance the adapter was built with.
            adapter.setNewData(datas);
        }else {
            if (null!=listBeans&&listBeans.size()>0){
                datas.addAll(listBeans);
                page++;
                adapter.notifyDataSetChanged();
            }else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
    }


}
