/*
 * Searches chats for the text in the search box and lists one row per matching chat. The starting
 * keyword comes from the launching intent. Every change to the box clears the list and passes the
 * keyword to the adapter for highlighting, and when the keyword is not empty it asks the presenter
 * to query. Results come back through handleChatListCallback, which replaces the list the adapter
 * draws. Tapping a row opens the chat at the matching message when exactly one message matched, or
 * a message search inside that chat otherwise.
 */
package com.elnovio.saas.search.chatsearch;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = ImRouterCons.ChatSearchActivity)
public class ChatSearchActivity extends BaseActivity implements ChatSearchContract.View {
    public static final String TAG = ChatSearchActivity.class.getSimpleName();
    private ActivitySearchBinding binding;
    private List<ChatSearchBean> mData = new ArrayList<>();
    private ChatSearchAdapter adapter;
    private ChatSearchContract.Presenter presenter;
    private String condition;
    private TextView tvEmptyDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not kept here; the presenter field is set only through
        // setPresenter, and initData calls the presenter through that field.
        new ChatSearchPresenter(this);

        // The keyword must be read before initViews writes it into the box, and initViews must run
        // before onEditTextChanged, which needs the adapter and the empty-view text that initViews
        // creates.
        getIncomingData();
        initViews();
        // The text watcher is added after the box is filled, so setting the initial text does not
        // fire it; this call runs the first search directly.
        onEditTextChanged(condition);
    }

    private void getIncomingData() {
        condition = getIntent().getStringExtra("CONDITION");
    }

    private void initData() {
        presenter.searchChatByCondition(condition);
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.etSearch.setHint("聊天记录");
        binding.etSearch.setText(condition);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatSearchAdapter(mData);
        binding.rvSearch.setAdapter(adapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_friend_search, null);
        tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        adapter.setEmptyView(emptyView);

        View header = LayoutInflater.from(this).inflate(R.layout.header_chat_search, null);
        adapter.addHeaderView(header);

        adapter.setOnItemClickListener(onItemClickListener);
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvCancelSearch) {
            onSearchCancel();
        }
    }

    /**
     * With a msgCount of 1 the chat opens at that message's timestamp, and a chatType other than 1
     * or 2 does nothing. Any other count, zero included, opens a message search inside that chat
     * using the current keyword.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            final ChatSearchBean bean = mData.get(position);
            if (bean.msgCount == 1) {
                // 1: single chat, 2: group chat
                if (bean.chatType == 1) {
                    ImRouterCons.startSingleChatActivity(bean.chatId, bean.msgTimestamp);
                } else if (bean.chatType == 2) {
                    ImRouterCons.startGroupChatActivity(bean.chatId, bean.msgTimestamp);
                }
            } else {
                ImRouterCons.startChatMsgSearchActivity(bean.chatId, bean.chatType, condition);
            }
        }
    };

    public void onSearchCancel() {
        finish();
    }

    /**
     * setText also fires the watcher, so the reset runs twice with an empty keyword, and the
     * second run only repeats the clearing.
     */
    public void onDeleteSearchClick() {
        binding.etSearch.setText("");
        onEditTextChanged("");
    }

    /**
     * Each change, whatever its keyword, empties the list first, so rows for the previous keyword
     * disappear at once. For example, typing "ab" clears the list and queries "a", then clears it
     * again and queries "ab". A non-empty keyword turns on the empty view, with text naming that
     * keyword, and it shows until results fill the list. An empty keyword makes no query and turns
     * the empty view off, so a blank box shows no "no results" message.
     */
    private void onEditTextChanged(String keyWord) {
        condition = keyWord;
        mData.clear();
        adapter.notifyDataSetChanged();
        adapter.setKeyword(keyWord);
        if (!TextUtils.isEmpty(keyWord)) {
            tvEmptyDesc.setText("没有找到\"" + keyWord + "\"相关结果");
            initData();
            adapter.isUseEmpty(true);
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
    public void setPresenter(ChatSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleChatListCallback(List<ChatSearchBean> updataList) {
        // A reply that arrives after the box was emptied answers an earlier query.
        if (TextUtils.isEmpty(condition)) {
            return;
        }
        // A null result adds nothing but still refreshes, so the cleared list and the empty view
        // are drawn.
        // Each callback replaces the list, so results of earlier keywords are not kept beside it.
        mData.clear();
        if (updataList != null) {
            mData.addAll(updataList);
        }
        adapter.notifyDataSetChanged();
    }
}
