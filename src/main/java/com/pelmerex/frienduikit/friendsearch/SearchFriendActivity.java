/*
 * Finds users through a search that runs only when asked, not on every keystroke. Typing copies
 * the text into a search-button row, shows that row while the field is non-empty and clears
 * earlier results. Tapping the row sends the trimmed text to the presenter, and handleSearchList
 * replaces the list with the reply. Tapping a result opens the friend detail screen. The screen
 * opens and closes with no transition animation and brings up the keyboard shortly after start.
 */
package com.pelmerex.frienduikit.friendsearch;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityFriendSearchBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = FriendRouterCons.SearchFriendActivity)
public class SearchFriendActivity extends BaseActivity implements SearchFriendContract.View {

    private SearchFriendAdapter adapter;
    private List<IUserBasicBean> mData = new ArrayList<>();

    private SearchFriendContract.Presenter presenter;

    private ActivityFriendSearchBinding binding;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(SearchFriendActivity.this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The returned presenter is not stored here; the presenter field is only filled through
        // setPresenter.
        new SearchFriendPresenter(this);
        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.llSearchBtn, binding.tvCancelSearch);
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });
        binding.rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFriendAdapter(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IUserBasicBean userSnap = mData.get(position);
                // Rows without a user or a user id are logged instead of opening the detail
                // screen.
                if (userSnap != null && !TextUtils.isEmpty(userSnap.getUserId())) {
                    FriendRouterCons.startFriendDetailActivity(userSnap.getUserId(), 1);
                } else {
                    Log.e(TAG, "onItemClick: user is null or userId is null");
                }
            }
        });

        binding.rvSearchList.setAdapter(adapter);
        // The empty layout is attached now but disabled, so the list stays blank until a search
        // has returned; handleSearchList turns it on.
        adapter.setEmptyView(R.layout.empty_search_friend, binding.rvSearchList);
        adapter.isUseEmpty(false);
        binding.etSearch.setFocusable(true);
        binding.etSearch.setFocusableInTouchMode(true);
        binding.etSearch.requestFocus();

        // Asks for the soft keyboard 333 ms after setup, on the Timer's own thread, for the field
        // that just requested focus.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                //显示软件盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.etSearch, 0);
            }
        }, 333);
    }

    @Override
    protected void handleEnterOverridePendingTransition() {
        // Zero resources turn off the enter animation; the finish override below does the same on
        // exit.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void handleFinishOverridePendingTransition() {
        overridePendingTransition(0, 0);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.llSearchBtn) {
            onSearchClick();
        } else if (v == binding.tvCancelSearch) {
            onSearchCancel();
        }
    }

    public void onSearchCancel() {
        finish();
    }

    /**
     * Every edit discards earlier results and hides the empty layout, so old results never stay
     * under new text. Example: typing "amy" shows the search row reading "amy"; clearing the field
     * hides it.
     */
    private void onEditTextChanged(String s) {
        mData.clear();
        binding.tvSearchTxt.setText(s);
        adapter.isUseEmpty(false);
        if (!TextUtils.isEmpty(s)) {
            binding.llSearchBtn.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            binding.llSearchBtn.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    public void onDeleteSearchClick() {
        binding.etSearch.setText("");
        onEditTextChanged("");
    }

    public void onSearchClick() {
        // Trimmed so a key of only spaces is rejected, though the search row still shows the
        // untrimmed text.
        String key = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        presenter.reqSearchFriend(key);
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
    public void setPresenter(SearchFriendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSearchList(List<IUserBasicBean> list) {
        // Replaces rather than appends, hides the search row and turns on the empty layout, so a
        // null or empty reply shows it.
        mData.clear();
        binding.llSearchBtn.setVisibility(View.GONE);
        adapter.isUseEmpty(true);
        if (list != null) {
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and dropped before the base teardown; the null check skips
        // this when none was ever set.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
