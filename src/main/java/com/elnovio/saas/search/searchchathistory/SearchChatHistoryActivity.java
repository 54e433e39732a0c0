/*
 * Lets the user search the message history of one chat as they type and jump to a hit. The chat id
 * and type come from the launching Intent. Every text change stores the text as the search
 * condition and clears the shared result list. When the text is not empty, it also asks the
 * presenter to search. The presenter's callback refills that same list through
 * handleChatMsgListCallback, and the adapter draws it with the keyword highlighted. The presenter
 * field is set only through setPresenter, and onDestroy recycles it.
 */
package com.elnovio.saas.search.searchchathistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySearchChatHistoryBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchChatHistoryActivity extends BaseActivity implements SearchChatHistoryContract.View {
    private ActivitySearchChatHistoryBinding binding;
    private SearchChatHistoryContract.Presenter presenter;
    private SearchChatHistoryAdapter adapter;
    /**
     * Shared with the adapter, which is built over this same list, so clearing or filling it here
     * changes the rows once the adapter is notified.
     */
    private List<IImMessage> mData = new ArrayList<>();
    private String chatId;
    private int chatType;
    private String condition;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchChatHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new object is not stored here; the presenter field is filled only when setPresenter
        // is called.
        new SearchChatHistoryPresenter(this);
        getIncomingData();
        initViews();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        chatId = intent.getStringExtra("CHAT_ID");
        // Defaults to -1 when the extra is absent; chatId and chatType are passed to every search
        // unchanged.
        chatType = intent.getIntExtra("CHAT_TYPE", -1);
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.drawable_divider, null));
        binding.rvSearch.addItemDecoration(decoration);
        adapter = new SearchChatHistoryAdapter(mData);
        binding.rvSearch.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_search_chat, binding.rvSearch);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, because the adapter was built on that list;
                // chat types other than 1 and 2 open nothing.
                IImMessage m = mData.get(position);
                // 1: single chat, 2: group chat
                if (m.getChatType() == 1) {
                    ImRouterCons.startSingleChatActivity(m.getChatId(), m.getTimestamp());
                } else if (m.getChatType() == 2) {
                    ImRouterCons.startGroupChatActivity(m.getChatId(), m.getTimestamp());
                }
            }
        });

        binding.etSearch.setFocusable(true);
        binding.etSearch.setFocusableInTouchMode(true);
        binding.etSearch.requestFocus();
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });
        // Asks the input method once, 333 ms after setup, to show the keyboard for etSearch, using
        // a one-shot TimerTask.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(binding.etSearch, 0);
            }

        }, 333);
    }

    /**
     * Runs on every edit. Non-empty text starts a search but does not notify the adapter until
     * results arrive. Empty text refreshes the now-empty list and hides it. Example: deleting the
     * only letter of "a" gives "", so the list is cleared and rvSearch becomes GONE.
     */
    private void onEditTextChanged(String content) {
        condition = content;
        mData.clear();
        // Set before results come back, so convert highlights matches with the current text.
        adapter.setKeyword(content);
        if (!TextUtils.isEmpty(content)) {
            initData();
            binding.rvSearch.setVisibility(View.VISIBLE);
        } else {
            adapter.notifyDataSetChanged();
            binding.rvSearch.setVisibility(View.GONE);
        }
    }

    private void initData() {
        presenter.searchChatMsgByCondition(chatId, chatType, condition);
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(SearchChatHistoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the cancel view is routed here, and it closes the screen.
        if (view == binding.tvCancelSearch) {
            onSearchCancel();
        }
    }

    public void onSearchCancel() {
        finish();
    }

    /**
     * Replaces the whole result list; a null list leaves it empty, so the adapter's empty view
     * shows.
     */
    @Override
    public void handleChatMsgListCallback(List<IImMessage> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and drops the reference before the base class tears down.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
