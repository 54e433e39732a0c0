/*
 * Lets the user search truck numbers and pick one, which goes back to the caller as the
 * CHOSE_TRUCK extra with RESULT_OK. Each text change restarts the search at page 1 through the
 * presenter, and scrolling to the end asks for the next page. The presenter's replies arrive in
 * handleTruckList, which replaces or appends depending on the page counter. The isGua intent extra
 * chooses which truck list the presenter queries.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.saas.databinding.ActivityVecheckSearchTruckBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用来搜索车牌号
 */
public class VecheckSearchTruckActivity extends BaseBindingActivity<ActivityVecheckSearchTruckBinding> implements VecheckSearchTruckContract.View {
    /**
     * Last non-empty key typed; null until the first keystroke, and reused by load-more.
     */
    private String mSearchKey;

    private VecheckSearchTruckContract.Presenter mPresenter;
    /**
     * Same list the adapter is built with, so item clicks index straight into it.
     */
    private List<VecheckTruckBean> mSearchData = new ArrayList<>();

    /**
     * Read from the intent in getIncomingData, defaulting to false; passed on every request.
     */
    private boolean isGua = false;
    private VecheckSearchTruckAdapter adapter;
    /**
     * Starts at 1, reset to 1 for each new key and pre-incremented on load-more, so it always
     * names the last page requested.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        // The instance is not stored here; mPresenter is assigned only through setPresenter, and
        // every request goes through it.
        new VecheckSearchTruckPresenter(this);

        getIncomingData();

        initViews();

        initData();
    }

    private void getIncomingData() {
        isGua = getIntent().getBooleanExtra("isGua", false);
    }

    private void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if(view == binding.tvCancelSearch){
            finish();
        }
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);

        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                onEdittextChanged(s.toString());
            }
        });


        binding.rvTruckList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VecheckSearchTruckAdapter(mSearchData);
        binding.rvTruckList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes mSearchData, the list the adapter shows, so the tapped row's
                // bean is returned.
                VecheckTruckBean truckBean = mSearchData.get(position);
                onDisplayTruckBean(truckBean);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the last one asked for, for the last non-empty key.
                mPresenter.reqVecheckTruckList(mSearchKey, ++page, isGua);
            }
        }, binding.rvTruckList);

        binding.etSearch.setFocusable(true);
        binding.etSearch.setFocusableInTouchMode(true);
        binding.etSearch.requestFocus();

        // Shows the keyboard on the timer's background thread 333 ms after focus is requested on
        // the search field.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.etSearch, 0);
            }

        }, 333);
    }

    /**
     * The bean rides in the result Intent; finish() closes the search screen right after setting
     * the result.
     */
    private void onDisplayTruckBean(VecheckTruckBean truckBean) {
        Intent intent = new Intent();
        intent.putExtra("CHOSE_TRUCK", truckBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Clearing the text empties the list locally without a request. Any other text sets the
     * highlight key, resets the page and asks for page 1, so typing "A" then "AB" sends two page-1
     * requests.
     */
    private void onEdittextChanged(String key) {
        if(TextUtils.isEmpty(key)) {
            mSearchData.clear();
            adapter.notifyDataSetChanged();
        }else{
            adapter.setCondition(key);
            page = 1;
            mSearchKey = key;
            mPresenter.reqVecheckTruckList(mSearchKey, page, isGua);
        }
    }


    @Override
    public void handleTruckList(List<VecheckTruckBean> list) {
        // page names the last page asked for; it advances when the next page is asked for, so
        // every reply while it is 1 (e.g. of two keys typed quickly) replaces the list.
        if(page == 1){
            mSearchData.clear();
            // A null or empty first page leaves the list empty; setNewData then refreshes the
            // adapter with it.
            if(!ArrayUtils.isEmpty(list)){
                mSearchData.addAll(list);
            }
            adapter.setNewData(mSearchData);
        }else{
            // A later page with items is appended and the load-more spinner completes; a null or
            // empty later page marks loading as ended.
            if(list != null && list.size() > 0) {
                mSearchData.addAll(list);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }else{
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Dismisses the progress indicator.
        dismissProgress();
    }

    @Override
    public void setPresenter(VecheckSearchTruckContract.Presenter presenter) {
        mPresenter = presenter;
    }

	/**
	 * Recycles and nulls the presenter before super.onDestroy, so a late load-more cannot reach
	 * it.
	 */
	@Override
    protected void onDestroy() {
        if (mPresenter != null){
            mPresenter.recycle();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
