/*
 * Searches the messages of one chat, identified by the chat id and chat type in the launching
 * intent, and lists the matches under a header that names the chat and counts the results. Each
 * edit of the search box clears the list and updates the keyword. When there is text, it also asks
 * the presenter for the chat's name and for the matching messages. Replies come back through the
 * View methods. Tapping a message opens the chat at that message's timestamp, and tapping the
 * header opens the chat itself.
 */
package com.elnovio.saas.search.chatmsgsearch;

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
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySearchBinding;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = ImRouterCons.ChatMsgSearchActivity)
public class ChatMsgSearchActivity extends BaseActivity implements ChatMsgSearchContract.View {
    public static final String TAG = ChatMsgSearchActivity.class.getSimpleName();


    private ActivitySearchBinding binding;
    private String condition;
    private String chatId;
    /**
     * 1 means single chat and 2 group chat; it is -1 when the intent has no CHAT_TYPE, and then
     * initData runs only the message search.
     */
    private int chatType;
    private ChatMsgSearchContract.Presenter presenter;
    /**
     * The adapter was built on this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<IImMessage> mData = new ArrayList<>();
    private TextView tvEmptyDesc;
    private ChatMsgSearchAdapter adapter;
    private TextView headerMsgCount;
    private View headerView;
    private TextView headerTitle;
    private IGroupEntity groupEntity;
    private IUserBasicBean userBasicBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is filled through setPresenter and must be set before the
        // onEditTextChanged call below reaches initData.
        new ChatMsgSearchPresenter(this);
        // Intent data is read first because initViews uses chatType, chatId and condition for the
        // avatar, the header tap target and the initial text.
        getIncomingData();
        initViews();
        // initViews sets the box text before the watcher is attached, so this explicit call is
        // what runs the first search for the passed-in condition.
        onEditTextChanged(condition);
    }

    private void getIncomingData() {
        condition = getIntent().getStringExtra("CONDITION");
        chatId = getIntent().getStringExtra("CHAT_ID");
        chatType = getIntent().getIntExtra("CHAT_TYPE", -1);
    }


    // chat type 1: single chat, 2: group chat
    private void initData() {
        // The chat's name and the message search are requested together; their replies may come in
        // either order, and each updates only its own views.
        if (chatType == 2) {
            presenter.reqGetGroupInfo(chatId);
        } else if (chatType == 1) {
            presenter.reqUserBasic2(chatId);
        }
        presenter.searchChatMsgByCondition(chatId, chatType, condition);
    }


    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.tvChatName.setVisibility(View.VISIBLE);
        binding.etSearch.setHint("查找聊天记录");
        binding.etSearch.setText(condition);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatMsgSearchAdapter(mData);
        binding.rvSearch.setAdapter(adapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_friend_search, null);
        tvEmptyDesc = emptyView.findViewById(R.id.tv_empty_desc);
        adapter.setEmptyView(emptyView);
        headerView = LayoutInflater.from(this).inflate(R.layout.header_chat_msg_search, null);
        HeadView2 headView2 = headerView.findViewById(R.id.header_head_view);
        if (chatType == 1) {
            headView2.displayThumbHttp(chatId);
        } else {
            headView2.displayGroupHead(chatId);
        }
        headerView.findViewById(R.id.ll_content).setOnClickListener((v) -> {
            if (chatType == 2) {
                ImRouterCons.startGroupChatActivity(chatId);
            } else if (chatType == 1) {
                ImRouterCons.startSingleChatActivity(chatId);
            }
        });
        headerTitle = headerView.findViewById(R.id.tv_title);
        headerMsgCount = headerView.findViewById(R.id.tv_msg_count);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(onItemClickListener);
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position is used directly as an index into mData, which holds only messages and
            // not the header.
            IImMessage bean = mData.get(position);
            if (chatType == 1) {
                ImRouterCons.startSingleChatActivity(chatId, bean.getTimestamp());
            } else if (chatType == 2) {
                ImRouterCons.startGroupChatActivity(chatId, bean.getTimestamp());
            }
        }
    };


    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.tvCancelSearch) {
            onSearchCancel();
        }
    }

    public void onSearchCancel() {
        finish();
    }

    /**
     * setText also fires the watcher, so the empty-text path runs twice, and each run only clears.
     */
    public void onDeleteSearchClick() {
        binding.etSearch.setText("");
        onEditTextChanged("");
    }

    private void onEditTextChanged(String condition) {
        this.condition = condition;
        // The list is emptied for every new query; handleChatMsgListCallback then replaces it.
        mData.clear();
        adapter.notifyDataSetChanged();
        // The keyword is set before any reply arrives, so rows filled later highlight the current
        // text.
        adapter.setKeyword(condition);
        // The not-found view is enabled only for a non-empty query, so a blank box shows a blank
        // list with no message; for "abc" the empty text quotes "abc".
        if (!TextUtils.isEmpty(condition)) {
            tvEmptyDesc.setText("没有找到\"" + condition + "\"相关结果");
            initData();
            adapter.isUseEmpty(true);
        } else {
            adapter.notifyDataSetChanged();
            adapter.isUseEmpty(false);
        }
    }


    @Override
    public void showError(int errType) {
        showErrorToast(errType);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ChatMsgSearchContract.Presenter presenter) {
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
    public void handleChatMsgListCallback(List<IImMessage> data) {
        // A reply that arrives after the box was emptied answers an earlier query.
        if (TextUtils.isEmpty(condition)) {
            return;
        }
        mData.clear();
        if (data != null) {
            // The header counts this reply, so five matches read as 5 related chat records; a null
            // list empties the rows but leaves the previous count text.
            headerMsgCount.setText(data.size() + "条相关的聊天记录");
            mData.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
        updateViews();
    }

    @Override
    public void handleUserInfo(IUserBasicBean userBasicBean) {
        this.userBasicBean = userBasicBean;
        updateViews();
    }

    /**
     * Called after either info reply, and reads only the entity that matches chatType: groupEntity
     * for a group chat, userBasicBean for a single chat.
     */
    private void updateViews() {
        if (chatType == 2) {
            binding.tvChatName.setText(groupEntity.getGroupName());
            headerTitle.setText(groupEntity.getGroupName());
        } else if (chatType == 1) {
            binding.tvChatName.setText(userBasicBean.getUserName());
            headerTitle.setText(userBasicBean.getUserName());
        }
    }
}
