/*
 * Lists the current user's answer history with pull-to-refresh and load-more paging, handing the
 * loading to an AnswerHistoryContract presenter. The page counter is shared state. Refresh resets
 * it to 1, load-more requests its current value, and handleExamkList advances it after each
 * non-empty page, so each request asks for the next unread page. The presenter reports back
 * through handleExamkList, completeRefresh and showError. Tapping an entry opens its answer
 * details unless its check result is 1.
 */
package com.elnovio.saas.saasui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityMyAnswerLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.MyAnswerAdapter;
import com.elnovio.saas.saasui.work.contract.AnswerHistoryContract;
import com.elnovio.saas.saasui.work.presenter.AnswerHistoryPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyAnswerActivity extends BaseActivity implements AnswerHistoryContract.View {
    private ActivityMyAnswerLayoutBinding binding;
    private List<UserExamLog> datas = new ArrayList<>();
    private MyAnswerAdapter adapter;
    private int page = 1;
    private AnswerHistoryContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyAnswerLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The result is not kept here. The presenter field is only assigned in setPresenter, so
        // the request made in initView relies on that call having happened during this
        // construction.
        new AnswerHistoryPresenter(this);
        initTitle();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule drillDownTitle = new TitleModule(findViewById(R.id.title_container));
        drillDownTitle.setActionTitle("我的答题");
        drillDownTitle.setActionLeftIcon(R.drawable.icon_back_black);
        drillDownTitle.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAnswerAdapter(datas);
        adapter.setEmptyView(R.layout.empty_list,binding.rv);
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserExamLog userExamLog = (UserExamLog) adapter.getData().get(position);
                if(userExamLog.getCheckResult()==1){
                    return;
                }
                Intent intent=new Intent(MyAnswerActivity.this,AnswerDetailsActivity.class);
                intent.putExtra("time",DateUtils.formatYMDHM(userExamLog.getUpdateTime()));
                intent.putExtra("poundExamId",userExamLog.getId());
                // checkId is a string, parsed to int here; the details screen gets it as an int
                // extra along with the formatted update time and the log id.
                intent.putExtra("examId",Integer.parseInt(userExamLog.getCheckId()));
                startActivity(intent);
            }
        });
        page=1;
       presenter.reqExamHistory(page);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is refused while a load-more is running, so the two cannot reset and
                // advance page at the same time.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // The reset and the request run after 500 ms. The null check covers the presenter
                // being released in onDestroy during that delay.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        if (presenter != null) {
                            presenter.reqExamHistory(page);
                        }
                    }
                }, 500);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current page, which handleExamkList has already advanced past the
                // last page received. For example, after the first page the value is 2.
                binding.rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(presenter!=null){
                            presenter.reqExamHistory(page);
                        }
                    }
                }, 500);
            }
        },binding.rv);
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void viewRefresh() {

    }

    @Override
    public void completeRefresh() {
        // Called after either kind of load, so it stops whichever indicator is active and
        // dismisses any progress dialog.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if(adapter!=null&&adapter.isLoading()){
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(AnswerHistoryContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void handleExamkList(List<UserExamLog> lists) {
     // An empty result ends paging and returns before touching the list. On a refresh with no
     // results, the previous entries stay shown and page keeps its value.
     if(ArrayUtils.isEmpty(lists)){
         adapter.loadMoreEnd();
         return;
     }
     // Page 1 replaces the list and hands it to the adapter; later pages append to it. Either way
     // page advances by one, so two loads of 10 entries leave page at 3.
     if(page==1){
         datas.clear();
         if(!ArrayUtils.isEmpty(lists)){
             datas.addAll(lists);
             page++;
         }
         adapter.setNewData(datas);
     }else{
         if(lists!=null&&lists.size()>0){
             datas.addAll(lists);
             page++;
         }else{
             adapter.loadMoreEnd();
         }
         adapter.notifyDataSetChanged();
     }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after recycle lets the delayed refresh and load-more runnables
        // skip their request.
        if(presenter!=null){
            presenter.recycle();
            presenter=null;
        }
    }
}
