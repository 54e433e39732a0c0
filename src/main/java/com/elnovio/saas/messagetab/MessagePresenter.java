/*
 * Backs the message tab. It fetches and orders the conversation list, passes conversation,
 * connection, user and work-notification events to the view, and loads the latest work
 * notification together with the unread count. initNotify builds one listener per event source,
 * and registNotify and unRegistNotify attach and detach those same instances. Every callback
 * checks checkView before it touches the view, so events after detach are dropped. recycle cancels
 * the most recent unread query.
 */
package com.elnovio.saas.messagetab;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.thirdpartylib.constants.IThirdPartyCallback;
import com.dravivan.thirdpartylib.entities.local.PushMessage;
import com.dravivan.thirdpartylib.service.ThirdPartyService;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息页：会话列表（置顶的在前，各自按时间新的在前）及其变化，连接状态，工作通知（最新一条与未读数）。
 */
public class MessagePresenter extends BaseAbsPresenter<MessageContract.View> implements MessageContract.Presenter {

    public static final String TAG = MessagePresenter.class.getSimpleName();

    /**
     * 置顶的在前（按置顶时间），其余按最后一条消息时间，新的在前。
     */
    public static final Comparator<IChatBox> ORDER = new Comparator<IChatBox>() {
        @Override
        public int compare(IChatBox a, IChatBox b) {
            if (a.getTop() != b.getTop()) {
                // Pinned always sorts before unpinned, whatever the timestamps are.
                return a.getTop() ? -1 : 1;
            }
            long ta = a.getTop() ? a.getTopTimestamp() : a.getTimestamp();
            long tb = b.getTop() ? b.getTopTimestamp() : b.getTimestamp();
            // The arguments are reversed to get newest first. For example, with a at 100 and b at
            // 200, compare(200, 100) is positive, so b comes before a; pinned pairs are compared
            // by topTimestamp instead.
            return Long.compare(tb, ta);
        }
    };

    private IImNotifyCallback.ChatboxUpdateNotify chatboxUpdateNotify;
    /**
     * A separate listener, registered through the no-sort registration, that routes updates to
     * handleChatboxChange2 instead of handleChatboxChange.
     */
    private IImNotifyCallback.ChatboxUpdateNotify chatboxUpdateNoSortNotify;
    private IImNotifyCallback.ChatboxDeleteNotify chatboxDeleteNotify;
    private IImNotifyCallback.OfflineMsgFinishedNotify offlineMsgFinishedNotify;
    private IFriendCallback.UserChangeNotify userChangeNotify;
    private IThirdPartyCallback.ThirdPartyMsgPushNotify workMsgPushNotify;
    private StatusObserver connectObserver;
    /**
     * The last unread query, kept so recycle can cancel it; each findUnreadNum call overwrites it.
     */
    private ThreadUtils.SimpleTask<List<PushMessage>> unreadTask;

    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        chatboxUpdateNotify = new IImNotifyCallback.ChatboxUpdateNotify() {
            @Override
            public void chatboxUpdate(IChatBox chatBox) {
                if (checkView()) {
                    view.handleChatboxChange(chatBox);
                }
            }
        };
        chatboxUpdateNoSortNotify = new IImNotifyCallback.ChatboxUpdateNotify() {
            @Override
            public void chatboxUpdate(IChatBox chatBox) {
                if (checkView()) {
                    view.handleChatboxChange2(chatBox);
                }
            }
        };
        chatboxDeleteNotify = new IImNotifyCallback.ChatboxDeleteNotify() {
            @Override
            public void chatboxDelete(IChatBox chatBox) {
                if (checkView()) {
                    view.handleChatboxDelete(chatBox);
                }
            }
        };
        offlineMsgFinishedNotify = new IImNotifyCallback.OfflineMsgFinishedNotify() {
            @Override
            public void notifyOfflineMsgFinished() {
                if (checkView()) {
                    view.handleOfflineFinished();
                }
            }
        };
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                if (checkView()) {
                    view.handleUserChanged(userChangedBean);
                }
            }
        };
        workMsgPushNotify = new IThirdPartyCallback.ThirdPartyMsgPushNotify() {
            @Override
            public void thirdPartyBatchPush(PushMessage msg) {
                if (checkView()) {
                    view.handlePushNotify(msg);
                    // Each push also triggers a fresh query, so the unread count follows new
                    // notifications.
                    findUnreadNum();
                }
            }
        };
        connectObserver = new StatusObserver() {
            @Override
            public void onStatusChanged(int status) {
                if (checkView()) {
                    view.handleStatusChanged(status);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        ImManager.getService().registerChatboxUpdateNotify(chatboxUpdateNotify);
        ImManager.getService().registerChatboxUpdateNotifyNoNeedSort(chatboxUpdateNoSortNotify);
        ImManager.getService().registerChatboxDeleteNotify(chatboxDeleteNotify);
        ImManager.getService().registerOfflineMsgFinishedNotify(offlineMsgFinishedNotify);
        ImManager.getService().registConnectObserver(connectObserver);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
        ThirdPartyService.getInstance().registerThirdMsgPushNotify(workMsgPushNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        ImManager.getService().unregisterChatboxUpdateNotify(chatboxUpdateNotify);
        ImManager.getService().unregisterChatboxUpdateNotifyNoNeedSort(chatboxUpdateNoSortNotify);
        ImManager.getService().unregisterChatboxDeleteNotify(chatboxDeleteNotify);
        ImManager.getService().unregisterOfflineMsgFinishedNotify(offlineMsgFinishedNotify);
        ImManager.getService().unRegistConnectObserver(connectObserver);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
        ThirdPartyService.getInstance().unregisterThirdMsgPushNotify(workMsgPushNotify);
    }

    /**
     * 工作通知：最新一条交给 handlePushNotify（没有时为 null），未读条数交给 handleUnreadNum。
     */
    @Override
    public void findUnreadNum() {
        final String selfId = YueyunClient.getInstance().getSelfId();
        // A one-element array lets the background step pass the latest row to onSuccess, because
        // the anonymous class can only capture effectively final locals.
        final PushMessage[] latest = new PushMessage[1];
        ThreadUtils.executeByIo(unreadTask = new ThreadUtils.SimpleTask<List<PushMessage>>() {
            @Override
            public List<PushMessage> doInBackground() throws Throwable {
                // The newest row for the current user by id, whether or not it has been read.
                List<PushMessage> last = LitePal.limit(1).order("id desc").where("userId = ?", selfId).find(PushMessage.class);
                latest[0] = last.isEmpty() ? null : last.get(0);
                // Unread means isReaded equals the string "0"; only the size of this list is used.
                return LitePal.order("id desc").where("userId = ? and isReaded = ?", selfId, "0").find(PushMessage.class);
            }

            @Override
            public void onSuccess(List<PushMessage> unread) {
                if (checkView()) {
                    // Passes null when the user has no notifications at all.
                    view.handlePushNotify(latest[0]);
                    view.handleUnreadNum(unread.size());
                }
            }
        });
    }

    @Override
    public void queryChatBoxs() {
        ImManager.getService().queryChatBoxs(new IImNotifyCallback.ChatboxListCallback() {
            @Override
            public void callbackChatboxList(List<IChatBox> chatBoxList) {
                Log.d(TAG, "callbackChatboxList: " + chatBoxList);
                // 没有会话时为 null；SDK 不排序
                List<IChatBox> boxes = chatBoxList == null ? new ArrayList<IChatBox>() : new ArrayList<>(chatBoxList);
                // The sort works on a copy, so the list the SDK passed in is never reordered.
                Collections.sort(boxes, ORDER);
                if (checkView()) {
                    view.handleChatboxList(boxes);
                }
            }
        });
    }

    @Override
    public void delChatboxById(String chatId, int chatType) {
        ImManager.getService().delChatBoxById(chatId, chatType);
    }

    @Override
    public void setMessageReadByChatId(String chatId, int chatType) {
        ImManager.getService().setMessageReadByChatId(chatId, chatType);
    }

    @Override
    public int getProtocolStatus() {
        return YueyunClient.getInstance().getProtocolStatus();
    }

    @Override
    public void reqSetChatboxTop(String chatId, int chatType, boolean isTop) {
        ImManager.getService().reqSetChatboxTop(chatId, chatType, isTop, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                // On success the whole list is fetched and sorted again, so the changed pin moves
                // to its place under ORDER.
                queryChatBoxs();
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    // The error code goes to the view, and the list is left as it was.
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void recycle() {
        super.recycle();
        // Only the latest task can be cancelled, because earlier references were overwritten.
        if (unreadTask != null) {
            ThreadUtils.cancel(unreadTask);
        }
    }
}
