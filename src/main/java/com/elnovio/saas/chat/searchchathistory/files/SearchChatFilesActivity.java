/*
 * Shows the file messages of one chat and filters them by file name as the user types. The chat id
 * and type come from the intent, the presenter queries that chat's file messages, and the results
 * return through completeRefresh and then handleFileMessages. Two lists are kept: mData holds
 * every loaded message, and mSearchData is the filtered list the adapter displays. Each text
 * change is debounced by 200 ms before mSearchData is rebuilt in place from mData, and the item
 * click listener reads mSearchData by position.
 */
package com.elnovio.saas.chat.searchchathistory.files;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySearchChatHistoryFilesBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = ImRouterCons.SearchChatFilesActivity)
public class SearchChatFilesActivity extends BaseActivity implements SearchChatFilesContract.View {

    private ActivitySearchChatHistoryFilesBinding binding;

    private SearchChatFilesAdapter adapter;
    private SearchChatFilesContract.Presenter presenter;

    private String chatId;
    private int chatType;
    /**
     * Full, unfiltered result of the last query; filtering reads from it and never changes it.
     */
    private List<IImMessage> mData = new ArrayList<>();
    /**
     * The adapter is given this same list instance, so it must only be cleared and refilled, never
     * reassigned; it is package-private because the item click listener reads it.
     */
    List<IImMessage> mSearchData = new ArrayList<>(); // 查询搜索后的数据
    private Handler handler = new Handler();
    /**
     * Last applied search text, set in the debounced runnable before updateSearchData reads it.
     */
    private String condition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchChatHistoryFilesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new SearchChatFilesPresenter(this);
        getIncomingData();
        initViews();
        // The order matters: initDate needs chatId and chatType from getIncomingData and uses
        // presenter, which setPresenter must have filled by now; initViews runs first so the
        // adapter exists when results arrive.
        initDate();
    }

    private void getIncomingData() {
        chatId = getIntent().getStringExtra("CHAT_ID");
        // Defaults to -1 when the intent carries no chat type.
        chatType = getIntent().getIntExtra("CHAT_TYPE", -1);
    }

    private void initDate() {
        // completeRefresh dismisses this progress dialog when the query returns.
        mDialogHelper.showProgress1(this, "正在加载...");
        presenter.queryFileMessagesByChatId(chatId, chatType);
    }

    private void onEditTextChanged2(final String searchStr) {
        // Cancelling the pending runnable on every edit means only text left unchanged for 200 ms
        // is applied; typing "abc" quickly gives one filter pass for "abc".
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                condition = searchStr;
                adapter.setCondition(searchStr);
                if (!TextUtils.isEmpty(searchStr)) {
                    updateSearchData();
                } else {
                    mSearchData.clear();
                    mSearchData.addAll(mData);
                }
                adapter.notifyDataSetChanged();
            }
        }, 200L);
    }

    /**
     * Keeps the messages of mData, in order, whose file name contains condition as a
     * case-sensitive substring; "doc" matches "mydoc.pdf" but not "MyDOC.pdf".
     */
    private void updateSearchData() {
        mSearchData.clear();
        for (IImMessage msg : mData) {
            if (msg.getSendFileName().contains(condition)) {
                mSearchData.add(msg);
            }
        }
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                onEditTextChanged2(s.toString());
            }
        });

        binding.rvFileMsgList.setLayoutManager(new LinearLayoutManager((this)));
        // Changes to mSearchData followed by notifyDataSetChanged are what update the list on
        // screen.
        adapter = new SearchChatFilesAdapter(mSearchData);
        binding.rvFileMsgList.setAdapter(adapter);
        // Shown whenever mSearchData is empty, both when the chat has no files and when nothing
        // matches.
        adapter.setEmptyView(R.layout.empty_chat_file_msg_search, binding.rvFileMsgList);
        adapter.setOnItemClickListener(new SearchChatFilesItemClickListener(this));
    }

    @Override
    public void showError(int errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(SearchChatFilesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces both lists with the new result, treating null as empty; the displayed list starts
     * unfiltered here whatever text was last typed.
     */
    @Override
    public void handleFileMessages(List<IImMessage> messages) {
        mData.clear();
        mSearchData.clear();

        if (messages != null) {
            mData.addAll(messages);
            mSearchData.addAll(messages);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvCancelSearch) {
            finish(); // 点击取消搜索按钮 关闭页面
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles and drops the presenter, then removes any pending filter runnable so it cannot
        // touch the adapter after the activity is gone.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
