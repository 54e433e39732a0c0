/*
 * Searches transport lines by keyword with paging. Every edit of the search box trims the text,
 * resets page to 1 and asks the presenter again. Pull-to-refresh reloads page 1 after 500 ms, and
 * load-more asks for the next page after 500 ms. handleSucc replaces the list while page is 1 and
 * appends otherwise. Rows open the details screen, and cancel closes the screen.
 */
package com.elnovio.saas.saasui.driver;

import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.busi.entities.bean.LineBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityLineListSearchLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.LineListAdapter;
import com.elnovio.saas.saasui.driver.contract.LineListContract;
import com.elnovio.saas.saasui.driver.presenter.LineListPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LineListSearchActivity extends BaseBindingActivity<ActivityLineListSearchLayoutBinding> implements LineListContract.View {
    private LineListAdapter adapter;
    private LineListContract.Presenter presenter;
    private List<LineBean> datas = new ArrayList<>();
    private int page = 1;
    /**
     * Stays null until the first text change, so the first initData passes a null keyword.
     */
    private String searchStr;

    @Override
    protected void initView() {
        super.initView();
        new LineListPresenter(this);


        getBinding().etSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every change, including deletions, reloads. Text that is empty after trimming
                // sends "".
                searchStr = getBinding().etSearch.getText().toString().trim();
                page=1;
                presenter.getLineList(searchStr,page);
            }
        });

        adapter = new LineListAdapter(datas);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);
        setOnClickListener(getBinding().cancel);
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
                if (adapter != null && adapter.isLoading()) {
                    getBinding().srl.setRefreshing(false);
                    return;
                }
                // Refresh waits 500 ms and then reloads page 1 only if the screen still has a
                // presenter.
                getBinding().srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != presenter) {
                            initData();
                        }
                    }
                }, 500);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getBinding().rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != presenter) {
                            // Load-more asks for the next page of whatever searchStr holds when the
                            // delay ends; page 1's replies that come meanwhile still replace the list.
                            // presenter is nulled in onDestroy, hence the null check.
                            presenter.getLineList(searchStr,++page);
                        }
                    }
                }, 500);
            }
        }, getBinding().rv);
        initData();
        
    }

    private void initData() {
        // Resetting page to 1 makes the next reply replace the list.
        page=1;
        presenter.getLineList(searchStr,page);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onClick(View v) {
        if (v==getBinding().cancel){
            finish();
        }
    }





    @Override
    protected void onDestroy() {
        // The presenter is recycled and nulled before the base class tears down.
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
        // Ends the progress dialog, the refresh spinner and any pending load-more, whichever of
        // them is active.
        dismissProgress();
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
        // page names the last page asked for; it advances when load-more asks for the next page, so
        // every reply while it is 1 (e.g. of two keys typed quickly) replaces the list.
        if (page==1){
            datas.clear();
            if (null!=listBeans&&listBeans.size()>0){
                datas.addAll(listBeans);
            }
            // setNewData gets the same list instance, which also shows an empty result as an empty
            // list.
            adapter.setNewData(datas);
        }else {
            // Trace: with page 2, a reply of 10 items is appended. An empty reply stops further
            // load-more through loadMoreEnd.
            if (null!=listBeans&&listBeans.size()>0){
                datas.addAll(listBeans);
                adapter.notifyDataSetChanged();
            }else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
    }


}
