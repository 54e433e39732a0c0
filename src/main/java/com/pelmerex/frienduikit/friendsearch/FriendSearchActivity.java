/*
 * Searches locally stored contacts as the user types and lists the matches. On creation it takes
 * the first keyword from the "CONDITION" intent extra, builds the list, and runs the same
 * reset-and-search step that each later edit triggers. Each keyword change empties mData, hands
 * the keyword to the adapter for highlighting and asks the presenter to search. Results come back
 * through handleFriendSearchCallback and are appended to mData, the same list the adapter renders.
 * Tapping a row opens either the friend detail screen or a single chat, depending on
 * FriendModuleProp.isAppModule.
 */
package com.pelmerex.frienduikit.friendsearch;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.constant.FriendModuleProp;
import com.pelmerex.frienduikit.databinding.ActivitySearchFriendBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 按关键字搜索本地联系人
 */
@Route(path = FriendRouterCons.FriendSearchActivity)
public class FriendSearchActivity extends BaseActivity implements FriendSearchContract.View {

    public static final String TAG = FriendSearchActivity.class.getSimpleName();

    /**
     * Current search keyword; it starts as the intent extra and is replaced on every text change.
     */
    private String condition;

    private FriendSearchContract.Presenter presenter;
    private FriendSearchAdapter adapter;
    /**
     * Backing list handed to the adapter, so clearing or filling it here changes what the adapter
     * shows after a notify.
     */
    private List<FriendSearchBean> mData = new ArrayList<>();

    private View headerView;
    private TextView tvEmptyDesc;

    private ActivitySearchFriendBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The returned presenter is not stored here; the presenter field is only filled through
        // setPresenter.
        new FriendSearchPresenter(this);
        getIncomingData();
        initViews();
        // Needed because the setText in initViews runs before the text watcher is attached, so it
        // never starts a search by itself; it must come after initViews, which creates the adapter
        // and the empty-view label this step uses.
        onEditTextChanged(condition);
    }

    private void getIncomingData() {
        condition = getIntent().getStringExtra("CONDITION");

    }

    private void initData() {
        presenter.searchLocalFriend(condition);

    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.etSearch.setHint("联系人");
        binding.etSearch.setText(condition);
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());

            }
        });
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendSearchAdapter(mData);
        binding.rvSearch.setAdapter(adapter);
        // The empty view's label is rewritten for each keyword in onEditTextChanged.
        View emptyView = LayoutInflater.from(FriendSearchActivity.this).inflate(R.layout.empty_friend_search, null);
        tvEmptyDesc = (TextView) emptyView.findViewById(R.id.tv_empty_desc);
        adapter.setEmptyView(emptyView);
        headerView = LayoutInflater
                .from(FriendSearchActivity.this).inflate(R.layout.header_friend_search, null);
        adapter.addHeaderView(headerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FriendSearchBean bean = mData.get(position);
                onFriendClickListener(bean);

            }
        });
    }

    protected void onFriendClickListener(FriendSearchBean bean) {
        // In the app module a tap opens the friend detail screen; otherwise it routes to the
        // single-chat page in the "im" group, passing the user id as USER_ID.
        if (FriendModuleProp.isAppModule) {
            FriendRouterCons.startFriendDetailActivity(bean.getUserId());
        } else {
            ARouter.getInstance().build("/im/singlechat", "im")
                    .withString("USER_ID", bean.getUserId())
                    .navigation();
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvCancelSearch) {
            onSearchCancel();
        }
    }

    public void onSearchCancel() {
        finish();
    }

    public void onDeleteSearchClick() {
        binding.etSearch.setText("");
        // Leaves the list empty with the empty view off, the same state as any cleared field.
        onEditTextChanged("");
    }

    /**
     * Example: typing "an" sets the label to 没有找到"an"相关结果, starts a search and enables the empty
     * view, so that label shows until rows arrive; deleting back to "" skips the search and
     * disables the empty view, so a blank field shows nothing instead of a not-found message.
     */
    private void onEditTextChanged(String s) {
        condition = s;
        // Cleared here because handleFriendSearchCallback only appends.
        mData.clear();
        adapter.setKeyword(s);
        if (!TextUtils.isEmpty(condition)) {
            tvEmptyDesc.setText("没有找到\"" + condition + "\"相关结果");

            initData();

            adapter.isUseEmpty(true);
            adapter.notifyDataSetChanged();
        } else {

            adapter.notifyDataSetChanged();
            adapter.isUseEmpty(false);
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(FriendSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and dropped before the base teardown; the null check skips
        // this when none was ever set.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }


    @Override
    public void handleFriendSearchCallback(List<FriendSearchBean> list) {
        // Appends rather than replaces; a null list only refreshes, which with an empty mData
        // shows the empty view.
        if (list != null) {
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();


    }
}
