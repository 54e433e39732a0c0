package com.elnovio.saas.messagetab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.AppRouterCons;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.chatcompat.SingleChatActivity;
import com.elnovio.saas.databinding.FragmentMessageListBinding;
import com.elnovio.saas.messagetab.workmsg.MessageHeader;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.thirdpartylib.entities.local.PushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主界面的“消息”标签：工作通知入口（列表头）和会话列表。点会话进入单聊/群聊，长按可置顶或删除；
 * 未读总数交给宿主的底部标签（UnreadMsgCountHost）。
 */
public class MessageFragment extends BaseFragment implements MessageContract.View {

    public static final String TAG = MessageFragment.class.getSimpleName();

    /**
     * 宿主界面（MainActivity）显示消息未读总数。
     */
    public interface UnreadMsgCountHost {
        void updateUnreadMsgCount(int unreadMsgCount);
    }

    private FragmentMessageListBinding binding;
    private MessageContract.Presenter presenter;
    private final List<IChatBox> mData = new ArrayList<>();
    private MessageAdapter adapter;
    private MessageHeader header;
    private int longClickPosition = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageListBinding.inflate(inflater, container, false);
        new MessagePresenter(this);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        setOnClickListener(binding.ivSearch, binding.ivChatAdd);
        handleStatusChanged(presenter.getProtocolStatus());
        binding.rvMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter(mData);
        header = new MessageHeader(getContext());
        header.setOnMainLayoutClick(new MessageHeader.OnMainLayoutClick() {
            @Override
            public void onMainClick() {
                // 工作通知列表
                startActivity(new Intent().setClassName(requireContext(), "com.elnovio.saas.messagetab.workmsg.WorkMessageActivity"));
            }
        });
        adapter.addHeaderView(header.getView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openChat(mData.get(position));
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                longClickPosition = position;
                DialogUtil.showMenuDialog(getContext(), menuListener, true,
                        mData.get(position).getTop() ? "取消置顶" : "置顶聊天", "删除该聊天");
                return true;
            }
        });
        binding.rvMessageList.setAdapter(adapter);
        binding.loadingLayout.show();
    }

    private final View.OnClickListener menuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IChatBox box = mData.get(longClickPosition);
            if (v.getId() == R.id.item1) {
                presenter.reqSetChatboxTop(box.getChatId(), box.getChatType(), !box.getTop());
            } else if (v.getId() == R.id.item2) {
                presenter.delChatboxById(box.getChatId(), box.getChatType());
            }
        }
    };

    private void openChat(IChatBox box) {
        // 1 单聊，其余为群聊
        if (box.getChatType() == 1) {
            startActivity(SingleChatActivity.createIntent(getContext(), box.getChatId()));
        } else {
            ImRouterCons.startGroupChatActivity(box.getChatId());
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.ivSearch) {
            ImRouterCons.startSearchActivity();
        } else if (v == binding.ivChatAdd) {
            AppRouterCons.launchCreateGroupActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.queryChatBoxs();
        presenter.findUnreadNum();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.recycle();
        }
        header.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void handleChatboxList(List<IChatBox> chatBoxList) {
        binding.loadingLayout.hide();
        mData.clear();
        mData.addAll(chatBoxList);
        adapter.notifyDataSetChanged();
        updateUnreadCount();
    }

    @Override
    public void handleChatboxDelete(IChatBox chatBox) {
        int index = indexOf(chatBox);
        if (index != -1) {
            adapter.remove(index);
        }
        updateUnreadCount();
    }

    /**
     * 会话有变：移到排序后的位置。
     */
    @Override
    public void handleChatboxChange(IChatBox chatBox) {
        Log.d(TAG, "handleChatboxChange: " + chatBox);
        int index = indexOf(chatBox);
        if (index != -1) {
            mData.remove(index);
        }
        int position = Collections.binarySearch(mData, chatBox, MessagePresenter.ORDER);
        mData.add(position < 0 ? -position - 1 : position, chatBox);
        adapter.notifyDataSetChanged();
        updateUnreadCount();
    }

    /**
     * 会话有变但不重排：原位替换（新会话按排序插入）。
     */
    @Override
    public void handleChatboxChange2(IChatBox chatBox) {
        int index = indexOf(chatBox);
        if (index == -1) {
            handleChatboxChange(chatBox);
            return;
        }
        adapter.setData(index, chatBox);
        updateUnreadCount();
    }

    @Override
    public void handleUserChanged(UserChangedBean userChangedBean) {
        // 会话标题取自用户昵称/备注
        presenter.queryChatBoxs();
    }

    /**
     * 1028 为已登录；登录中（1025-1027）为收取中，其余为未连接。
     */
    @Override
    public void handleStatusChanged(int status) {
        if (status == 1028) {
            binding.txtTitle.setText("消息");
        } else if (status >= 1025) {
            binding.txtTitle.setText("消息(收取中...)");
        } else {
            binding.txtTitle.setText("消息(未连接)");
        }
    }

    @Override
    public void handlePushNotify(PushMessage pushMessage) {
        header.updateView(pushMessage);
    }

    @Override
    public void handleUnreadNum(int num) {
        header.setUnreadNum(num);
    }

    @Override
    public void handleOfflineFinished() {
        handleStatusChanged(presenter.getProtocolStatus());
        presenter.queryChatBoxs();
    }

    private int indexOf(IChatBox chatBox) {
        for (int i = 0; i < mData.size(); i++) {
            IChatBox item = mData.get(i);
            if (item.getChatId().equals(chatBox.getChatId()) && item.getChatType() == chatBox.getChatType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 免打扰的会话不计入。
     */
    private void updateUnreadCount() {
        int count = 0;
        for (IChatBox box : mData) {
            if (!box.getNobother()) {
                count += box.getUnreadCount();
            }
        }
        if (getActivity() instanceof UnreadMsgCountHost) {
            ((UnreadMsgCountHost) getActivity()).updateUnreadMsgCount(count);
        }
    }
}
