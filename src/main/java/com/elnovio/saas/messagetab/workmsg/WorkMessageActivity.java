package com.elnovio.saas.messagetab.workmsg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityWorkMessageLayoutBinding;
import com.elnovio.saas.saasui.driver.CurrentDriverWaybillActivity;
import com.elnovio.saas.saasui.work.CostActivity;
import com.elnovio.saas.saasui.work.IdCardActivity;
import com.elnovio.saas.saasui.work.LicenceActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.thirdpartylib.entities.local.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 已废弃
 * **/
@Deprecated
public class WorkMessageActivity extends BaseActivity implements WorkMsgContract.View {


    private ActivityWorkMessageLayoutBinding binding;
    private List<PushMessage> datas = new ArrayList<>();
    private WorkMessageAdapter adapter;
    private WorkMsgContract.Presenter presenter;
    /**
     * Next page to request. It starts at 1, is reset to 1 on pull-to-refresh and read-all, and
     * advances only after a non-empty page arrives.
     */
    private int page = 1;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with( this )
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init() ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkMessageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is only assigned through setPresenter. It must be set by now,
        // because the title's read-all action and initData both dereference it.
        new WorkMsgPresenter(this);
        initTitle();
        initView();
        initData();

    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("工作通知");
        titleModule.setTitleBackground(getResources().getColor(R.color.layout_background_color));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitleColor(Color.parseColor("#111111"));
        titleModule.setActionRightText("全部已读" ,  Color.parseColor("#4385FF"));
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list is empty there is nothing to mark, so no progress dialog is shown.
                if (datas.size() == 0) {
                    return;
                }
                // completeRefresh dismisses this dialog.
                showProgress("正在处理。。。");
                presenter.allRead();
            }
        });
    }

    private void initData() {
        presenter.reqMsg(page);
    }

    private void initView() {
        adapter = new WorkMessageAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_list, binding.rv);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a load-more is dropped so two requests do not race on page. The
                // spinner is stopped at once.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                } else {
                    binding.srl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // page is reset inside the delayed task, so a load-more that finishes
                            // in those 500 ms still advances it before the reload.
                            page = 1;

                            presenter.reqMsg(page);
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
                        // The presenter can be null here; the request is skipped if it is.
                        if (presenter != null) {
                            presenter.reqMsg(page);
                        }
                    }
                }, 500);

            }
        }, binding.rv);

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the clicked row's message from the adapter's data. The presenter gets
                // its position back so handleReadOne can redraw only that row.
                PushMessage msg = (PushMessage) adapter.getData().get(position);
                presenter.readOne(msg, position);

                // The push type decides the target screen. Type 212 opens nothing, and any type
                // not listed is only marked read.
                if (msg.getPushType() == 205 ||
                        msg.getPushType() == 206 ||
                        msg.getPushType() == 207 ||
                        msg.getPushType() == 219) {
                    WorkMessageActivity.this.startActivity(new Intent(getContext(), CurrentDriverWaybillActivity.class));
                } else if (msg.getPushType() == 212 ) {
                    // 不跳转
                } else if (msg.getPushType() == 213 ||
                        msg.getPushType() == 214 ||
                        msg.getPushType() == 215 ||
                        msg.getPushType() == 216) {
                    startActivity(new Intent(getContext(), CostActivity.class));
                } else if (msg.getPushType() == 217) {
                    Intent intent = new Intent(getContext(), CostActivity.class);
                    // The extra tab=1 distinguishes type 217 from 213–216, which open CostActivity
                    // without it.
                    intent.putExtra("tab",1);
                    startActivity(intent);
                } else if (msg.getPushType() == 101 ||
                        msg.getPushType() == 105 ||
                        msg.getPushType() == 220 ) {
                    WorkMessageActivity.this.startActivity(new Intent(getBaseContext(), IdCardActivity.class));
                } else if (msg.getPushType() == 102 ||
                        msg.getPushType() == 106 ||msg.getPushType() == 221 ) {
                    Intent intent = new Intent(getBaseContext(), LicenceActivity.class);
                    // The extra type 1, 2 or 3 tells LicenceActivity which group opened it:
                    // 102/106/221, 103/107/222 or 104/108/223.
                    intent.putExtra("type",1);
                    startActivity(intent);
                    

                } else if (msg.getPushType() == 103 ||
                        msg.getPushType() == 107 ||msg.getPushType() == 222 ) {
                    Intent intent = new Intent(getBaseContext(), LicenceActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                } else if (msg.getPushType() == 104 ||
                        msg.getPushType() == 108 ||msg.getPushType() == 223 ) {
                    Intent intent = new Intent(getBaseContext(), LicenceActivity.class);
                    intent.putExtra("type",3);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void handleReadAll() {
        // Reloads from the first page so the list reflects the new read state.
        page = 1;
        initData();
    }

    @Override
    public void addOne(PushMessage msg) {
        // A new push goes to the top of the list. page is unchanged, so later page requests may
        // return this message again.
        datas.add(0, msg);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleReadOne(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showError(int stringId) {
        showErrorToast(stringId);
    }

    @Override
    public void completeRefresh() {
        // This ends the refresh spinner, the load-more footer and the read-all progress dialog
        // together, whichever of them is active.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(WorkMsgContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleList(List<PushMessage> msgList) {
        // An empty result on page 1 clears stale rows and shows the empty view. On a later page it
        // keeps the rows. In both cases further load-more is stopped.
        if (ArrayUtils.isEmpty(msgList)) {
            if (page == 1) {
                datas.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.loadMoreEnd();
            return;
        }
        if (page == 1) {
            datas.clear();
            if (!ArrayUtils.isEmpty(msgList)) {
                datas.addAll(msgList);
                // The page number only advances when data actually arrived, so a failed page is
                // requested again next time.
                page++;
            }

            // datas is the list the adapter already holds, so this mainly forces a full redraw and
            // resets the load-more state.
            adapter.setNewData(datas);
        } else {
            if(msgList!=null && msgList.size() >0){
                datas.addAll(msgList);
                page++;
            }else{
                adapter.loadMoreEnd();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
