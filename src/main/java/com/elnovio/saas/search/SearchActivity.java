/*
 * Screen that searches friends, groups and chat messages for the typed text and shows the hits as
 * sections in one list. Each text change stores the text in condition and clears mData. It then
 * starts a chain that runs in a fixed order: friend search, then the friend callback starts the
 * group search, then the group callback starts the message search, and the chat callback finally
 * refreshes the adapter. Sections therefore appear in the order friends (dataType 1), groups (3),
 * chats (2). Tapping a row opens the matching chat, and a section's "more" link opens the full
 * search for that type.
 */
package com.elnovio.saas.search;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.arouter.GroupRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.pojoproxy.SearchBean;
import com.elnovio.baselib.pojoproxy.SearchGroup;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.groupsdklib.entities.interfaces.GroupSearchBean;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySearchBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/***
 * 聊天搜索
 */
@Route(path = ImRouterCons.SearchActivity)
public class SearchActivity extends BaseActivity implements SearchContract.View {

    public static final String TAG = "SearchActivity";

    private ActivitySearchBinding binding;

    /**
     * Latest text from the search field. The callbacks read it when they run, to match fields and
     * to start the next search step, so they use the current text rather than the text that
     * started the chain.
     */
    private String condition;
    /**
     * Set by setPresenter while SearchPresenter is constructed in onCreate, and cleared in
     * onDestroy.
     */
    private SearchContract.Presenter presenter;

    private SearchGroupAdapter adapter;

    /**
     * Shared with the adapter by reference. It is cleared on every text change and refilled by the
     * three callbacks, one section per non-empty result list.
     */
    private List<SearchGroup> mData = new ArrayList<>();

    /**
     * position is the section index in mData, and childPosition is the row index inside that
     * section's list.
     */
    private SearchGroupAdapter.OnItemChildChildClickListener onItemChildChildClickListener = new SearchGroupAdapter
            .OnItemChildChildClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position,
                                int childPosition) {

            SearchGroup searchGroup = mData.get(position);
            SearchBean searchBean = searchGroup.mData.get(childPosition);
            if (searchGroup.dataType == 1) {
                ImRouterCons.startSingleChatActivity(searchBean.chatId);
            } else if (searchGroup.dataType == 2) {
                // When several messages in one chat matched (for example searchCount 4), this
                // opens the in-chat message search with the current text. With one match, it opens
                // the chat at that message's timestamp.
                if (searchBean.searchCount > 1) {
                    ImRouterCons.startChatMsgSearchActivity(searchBean.chatId, searchBean.chatType,
                            condition);
                } else {
                    // chatType 1 opens a single chat and 2 opens a group chat. Any other value
                    // opens nothing.
                    if (searchBean.chatType == 1) {
                        ImRouterCons.startSingleChatActivity(searchBean.chatId, searchBean.msgTimestamp);
                    } else if (searchBean.chatType == 2) {
                        ImRouterCons.startGroupChatActivity(searchBean.chatId, searchBean.msgTimestamp);
                    }
                }
            } else if (searchGroup.dataType == 3) {
                ImRouterCons.startGroupChatActivity(searchBean.chatId);
            }
        }
    };

    @Override
    protected void handleEnterOverridePendingTransition() {
        // Zero resources turn off the enter animation. The finish override below does the same.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).
                statusBarColor(R.color.transparent).
                fitsSystemWindows(true).
                statusBarDarkFont(true, 0.2f)
                .
                        init();
    }

    @Override
    protected void handleFinishOverridePendingTransition() {
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // the presenter registers itself through setPresenter
        new SearchPresenter(SearchActivity.this);
        // initViews uses binding and adapter state, so it must run after the layout is inflated
        // above.
        initViews();
    }

    /**
     * Only the friend search is started here. The group and message searches follow from the
     * callbacks.
     */
    private void initData(String key) {
        getFriendData(key);
    }

    private void getFriendData(String key) {
        presenter.searchLocalFriend(key);
    }

    private void getMsgData(String key) {
        presenter.searchChatByCondition(key);
    }

    private void getGroupData(String key) {
        presenter.searchLocalGroup(key);
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // The cancel button is the only view this handler reacts to.
        if (v == binding.tvCancelSearch) {
            onSearchCancel();
        }
    }

    private void initViews() {
        setOnClickListener(binding.tvCancelSearch);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.drawable_divider,
                null);
        dividerItemDecoration.setDrawable(drawable);
        binding.rvSearch.addItemDecoration(dividerItemDecoration);
        adapter = new SearchGroupAdapter(mData, onItemChildChildClickListener);
        binding.rvSearch.setAdapter(adapter);

        // Handles the "more" link of a section header. It passes the current text to the full
        // search screen for that section's type.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchGroup searchGroup = mData.get(position);
                int id = view.getId();
                if (R.id.ll_search_more == id) {
                    if (searchGroup.dataType == 1) {
                        FriendRouterCons.startFriendSearchActivity(condition);
                    } else if (searchGroup.dataType == 2) {
                        ImRouterCons.startChatSearchActivity(condition);
                    } else if (searchGroup.dataType == 3) {
                        GroupRouterCons.launchGroupSearchActivity(condition);
                    }
                }
            }
        });

        // Focus is requested so that the keyboard shown below attaches to this field.
        binding.etSearch.setFocusable(true);
        binding.etSearch.setFocusableInTouchMode(true);
        binding.etSearch.requestFocus();
        // Every keystroke restarts the whole search chain with the new text.
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());

            }
        });


        // show the soft keyboard once the window is ready
        new Timer().schedule(new TimerTask() {
            // run() executes on the Timer's own thread about 333 ms after scheduling.
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.etSearch, 0);
            }
        }, 333);


    }

    public void onSearchCancel() {
        finish();
    }

    /**
     * setText("") also fires the text watcher, so the results are cleared through
     * onEditTextChanged as well as by the direct call.
     */
    public void onDeleteSearchClick() {
        binding.etSearch.setText("");
        onEditTextChanged("");
    }

    /**
     * For non-empty text, the cleared list is not redrawn until handleChatListCallback notifies
     * the adapter at the end of the chain. Empty text notifies right away, so the list shows
     * empty.
     */
    private void onEditTextChanged(String text) {
        condition = text;
        mData.clear();
        // The keyword is handed to the adapter so rows can highlight the matched text.
        adapter.setKeyword(text);
        if (!TextUtils.isEmpty(text)) {
            initData(text);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(int e) {
        showErrorToast(e);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled before super.onDestroy, then nulled so this screen no longer
        // holds it.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * A section is added only for a non-empty list. The group search is started either way, so an
     * empty friend result does not stop the chain.
     */
    @Override
    public void handleFriendSearchCallback(List<FriendSearchBean> friendSearchBeans) {
        if (friendSearchBeans != null && !friendSearchBeans.isEmpty()) {

            SearchGroup nodeFriend = new SearchGroup();
            nodeFriend.dataType = 1;

            for (FriendSearchBean friendSearchBean : friendSearchBeans) {
                SearchBean friendBean = new SearchBean();
                friendBean.chatId = friendSearchBean.getUserId();
                // chatType 1 makes rows show a user avatar and open a single chat.
                friendBean.chatType = 1;
                handleFriendSearchData(friendBean, friendSearchBean);
                nodeFriend.mData.add(friendBean);
            }
            mData.add(nodeFriend);
        }
        getGroupData(condition);
    }

    /**
     * The title is the remark if set, otherwise the user name. The content line comes from the
     * first branch that applies. Example: remark "Tom", name "Thomas Lee", text "Lee" gives title
     * "Tom" and content "Thomas Lee". If neither remark nor name matches, any non-empty label list
     * is shown without checking the labels against the text. The ID, area, signature and phone
     * fields are checked only after that.
     */
    private void handleFriendSearchData(SearchBean friendBean,
                                        FriendSearchBean friendSearchBean) {
        IUserBasicBean myUserBean = friendSearchBean.getUserBasicBean();
        List<ContactLabel> contactLabels = friendSearchBean.getContactLabels();

        String userName = myUserBean.getUserName();
        String cellPhone = myUserBean.getCellPhone();
        String userRemark = myUserBean.getFriendSettings().getUserRemark();
        String wxId = myUserBean.getUserExtraBean().getWxId();
        String area = myUserBean.getUserExtraBean().getAddress();
        String signature = myUserBean.getUserExtraBean().getSignature();

        if (TextUtils.isEmpty(userRemark)) {
            friendBean.title = userName;
        } else {
            friendBean.title = userRemark;
        }

        if (!TextUtils.isEmpty(userRemark) && userRemark.contains(condition)) {
            // the remark matches and is already the title
        } else if (!TextUtils.isEmpty(userName) && userName.contains(condition)) {
            if (TextUtils.isEmpty(userRemark)) {
                friendBean.title = userName;
            } else {
                friendBean.title = userRemark;
                friendBean.content = userName;
            }
        } else if (contactLabels != null && !contactLabels.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (ContactLabel contactLabel : contactLabels) {
                stringBuilder.append(contactLabel.getTagName()).append(",");
            }
            // Drops the trailing comma, so labels A and B give "A,B". The list is non-empty here,
            // so at least one character exists to delete.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            friendBean.content = "标签 : " + stringBuilder.toString();
        } else if (!TextUtils.isEmpty(wxId) && wxId.contains(condition)) {
            friendBean.content = "阅云号 : " + wxId;
        } else if (!TextUtils.isEmpty(area) && area.contains(condition)) {
            friendBean.content = "地区 : " + area;
        } else if (!TextUtils.isEmpty(signature) && signature.contains(condition)) {
            friendBean.content = "签名 : " + signature;
        } else if (!TextUtils.isEmpty(cellPhone) && cellPhone.contains(condition)) {
            friendBean.content = "手机号 : " + cellPhone;
        }
    }

    /**
     * Last step of the chain. It notifies the adapter even when every list was empty, so a search
     * with no hits shows an empty list.
     */
    @Override
    public void handleChatListCallback(List<ChatSearchBean> chatSearchBeans) {
        if (chatSearchBeans != null && !chatSearchBeans.isEmpty()) {

            SearchGroup nodeChat = new SearchGroup();
            nodeChat.dataType = 2;

            for (ChatSearchBean chatSearchBean : chatSearchBeans) {
                SearchBean searchBean = new SearchBean();
                searchBean.chatId = chatSearchBean.chatId;
                searchBean.chatType = chatSearchBean.chatType;
                searchBean.title = chatSearchBean.chatTitle;
                searchBean.content = chatSearchBean.msgContent;
                searchBean.msgTimestamp = chatSearchBean.msgTimestamp;
                // The message count decides both the row's tap target and whether the adapter
                // shows a count line instead of the message text.
                searchBean.searchCount = chatSearchBean.msgCount;
                nodeChat.mData.add(searchBean);
            }
            mData.add(nodeChat);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty or null list adds no section, but the message search still starts next.
     */
    @Override
    public void handleGroupSearchCallback(List<GroupSearchBean> groupSearchBeans) {
        if (groupSearchBeans != null && !groupSearchBeans.isEmpty()) {
            SearchGroup node = new SearchGroup();
            node.dataType = 3;
            for (GroupSearchBean groupSearchBean : groupSearchBeans) {
                SearchBean group = new SearchBean();
                group.chatId = groupSearchBean.getGroupId();
                // chatType 2 makes rows show a group avatar.
                group.chatType = 2;
                handleGroupSearchData(groupSearchBean, group);
                node.mData.add(group);
            }
            mData.add(node);
        }
        getMsgData(condition);
    }

    /**
     * When a member matched (groupUserEntity non-null), the content names that member, with the
     * in-group nickname in parentheses when present, for example "Ann(Annie)". The title is the
     * group remark if set, otherwise the group name. Without a matched member, a remark becomes
     * the title and the group name moves to the content line.
     */
    private void handleGroupSearchData(GroupSearchBean groupSearchBean,
                                       SearchBean group) {
        IGroupEntity groupEntity = groupSearchBean.getGroupEntity();
        IGroupUserEntity groupUserEntity = groupSearchBean.getGroupUserEntity();

        String groupRemark = groupEntity.getGroupExtraBean().getGroupRemark();
        String groupName = groupEntity.getGroupName();

        if (groupUserEntity != null) {
            String userName = groupUserEntity.getUserName();

            String containsName = userName;
            if (!TextUtils.isEmpty(groupUserEntity.getGroupUserName())) {
                containsName = userName + "(" + groupUserEntity.getGroupUserName() + ")";
            }
            group.content = "包含 : " + containsName;

            if (!TextUtils.isEmpty(groupRemark)) {
                group.title = groupRemark;
            } else {
                group.title = groupName;
            }

        } else {
            if (!TextUtils.isEmpty(groupRemark)) {
                group.title = groupRemark;
                group.content = "群聊名 : " + groupName;
            } else {
                group.title = groupName;
            }
        }
    }
}
