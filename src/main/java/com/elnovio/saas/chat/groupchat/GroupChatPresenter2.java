/*
 * Drives the group chat screen on top of BaseChatPresenter, turning group, friend and IM service
 * events into calls on the view. initNotify builds one listener per event and looks up the group
 * router service. registNotify attaches those same listener instances to the friend service and
 * the group router, and unRegistNotify detaches them. So initNotify must run before both, and
 * before any request that uses groupRouterService. Every listener and callback forwards to the
 * view only when checkView() passes; otherwise the event is just logged.
 */
package com.elnovio.saas.chat.groupchat;

import android.util.Log;

import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.IGroupRouterService;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.chat.BaseChatPresenter;
import com.elnovio.saas.chat.pano.group.UserInfo;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.ArrayList;
import java.util.List;

public class GroupChatPresenter2 extends BaseChatPresenter<GroupChatContract2.View> implements GroupChatContract2.Presenter {
    public static final String TAG = GroupChatPresenter2.class.getSimpleName();
    /**
     * Assigned in initNotify and null until then, so reqGroupInfo, registNotify and unRegistNotify
     * all depend on initNotify having run first.
     */
    private IGroupRouterService groupRouterService;
    private IFriendCallback.UserChangeNotify userChangeNotify;
    private IGroupNotifyCallback.GroupUpdateNotify groupChangedNotify;
    private IGroupNotifyCallback.GroupExitNotify exitGroupNotify;
    private IGroupNotifyCallback.GroupDisbandNotify disbandGroupNotify;

    private IGroupNotifyCallback.GroupDisbandPushNotify groupDisbandedNotify;
    private IGroupNotifyCallback.GroupKickedPushNotify groupKickedNotify;

    /**
     * Shared by every reqGroupInfo call. A success hands the group entity to the view, while an
     * error is only logged, so the view gets no signal that the request failed.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + groupEntity);
            if (checkView()) {
                view.handleGroupInfo(groupEntity);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "callbackErr: " + errorCode);
        }
    };

    /**
     * Receives the result of queryChatBuffer; the text reaches the view through handleChatBuffer
     * rather than as a return value of the query.
     */
    private IImNotifyCallback.ChatBufferCallback bufferCallback = new IImNotifyCallback.ChatBufferCallback() {
        @Override
        public void callbackChatBuffer(String chatBuffer) {
            Log.d(TAG, "bufferCallback callbackChatBuffer: " + chatBuffer);
            if (checkView()) {
                view.handleChatBuffer(chatBuffer);
            }
        }
    };

    public GroupChatPresenter2(GroupChatContract2.View baseView) {
        super(baseView);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // The listeners are kept in fields rather than created at registration because
        // unRegistNotify has to pass the very same objects back to remove them.
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                Log.d(TAG, "notifyUserChanged: ");
                if (checkView()) {
                    view.handleUserChange(userChangedBean);
                }
            }
        };
        groupChangedNotify = new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity groupEntity) {
                Log.d(TAG, "notifyGroupUpdate: " + groupEntity);
                if (checkView()) {
                    view.notifyGroupUpdate(groupEntity);
                }
            }
        };

        exitGroupNotify = new IGroupNotifyCallback.GroupExitNotify() {
            @Override
            protected void notifyGroupExit(GroupDeleteNotifyData deleteData) {
                // Exit and disband events arrive wrapped in GroupDeleteNotifyData; only the
                // wrapped group entity is passed on to the view.
                Log.d(TAG, "notifyGroupExit:  " + deleteData.getGroupEntity());
                if (checkView()) {
                    view.notifyExitGroup(deleteData.getGroupEntity());
                }
            }
        };
        disbandGroupNotify = new IGroupNotifyCallback.GroupDisbandNotify() {
            @Override
            protected void notifyGroupDisband(GroupDeleteNotifyData deleteData) {
                Log.d(TAG, "notifyGroupDisband: " + deleteData.getGroupEntity());
                if (checkView()) {
                    view.notifyDisbandGroup(deleteData.getGroupEntity());
                }
            }
        };

        //被解散
        groupDisbandedNotify = new IGroupNotifyCallback.GroupDisbandPushNotify() {
            @Override
            protected void notifyGroupDisbandPush(GroupDeleteNotifyData deleteData) {
                // The push form of disbanding goes to notifyGroupDisbanded, kept apart from the
                // GroupDisbandNotify listener above, which goes to notifyDisbandGroup.
                Log.d(TAG, "notifyGroupDisbandPush:  " + deleteData.getGroupEntity());
                if (checkView()) {
                    view.notifyGroupDisbanded(deleteData.getGroupEntity());
                }
            }
        };

        //被踢
        groupKickedNotify = new IGroupNotifyCallback.GroupKickedPushNotify() {
            @Override
            protected void notifyGroupKickedPush(GroupDeleteNotifyData deleteData) {
                // As with the disband push, only the wrapped group entity reaches the view, here
                // through notifyGroupKicked.
                Log.d(TAG, "notifyGroupKickedPush:  " + deleteData.getGroupEntity());
                if (checkView()) {
                    view.notifyGroupKicked(deleteData.getGroupEntity());
                }
            }
        };

        groupRouterService = BaseServiceManager.getInstance().getGroupRouterService();

    }

    @Override
    public void sendWordAtMessage(String groupId, String content, int msgStyle, List<String> receiver,IImMessage replyMsg) {
        Log.d(TAG, "sendWordAtMessage: " + groupId + "--" + content + "--" + msgStyle+",at:"+receiver);
        IImMessage messageEntity;
        // A non-null replyMsg makes this a reply: the quoted text comes from the inherited
        // getReplyContent and the replied message is identified by its full message id bytes. Both
        // branches pass the same receiver list of mentioned user ids.
        if (replyMsg != null) {
            messageEntity = MessageFactory.createReplyAtTxtSendMessage(groupId, content,getReplyContent(replyMsg), replyMsg.getMsgIdFullBytes(),receiver);
        }else {
            messageEntity = MessageFactory.createAtTxtSendMessage(groupId, content, receiver);
        }
        // The send outcome is reported through the inherited callback field, not returned from
        // this method.
        ImManager.getService().reqSendMessage(messageEntity, callback);
    }




    @Override
    public void reqGroupInfo(String groupId) {
        Log.d(TAG, "reqGroupInfo: " + groupId);
        // Needs groupRouterService from initNotify; the answer arrives in groupInfoCallback.
        groupRouterService.reqGetGroupInfo(groupId, groupInfoCallback);
    }

    @Override
    public void queryChatBuffer(String id, int type) {
        Log.d(TAG, "queryChatBuffer: " + id + "--" + type);
        ImManager.getService().queryChatBuffer(id, type, bufferCallback);
    }

    @Override
    public void saveChatBuffer(String id, int type, String buffer) {
        // Only stores the buffer; unlike queryChatBuffer, no callback is passed and nothing is
        // reported back to the view.
        ImManager.getService().saveChatBuffer(id, type, buffer);
    }

    @Override
    public void reqSendVideoCallMessage(String groupId, ArrayList<UserInfo> users) {

    }



    /**
     * Attaches each of the six listeners built in initNotify: the user-change listener goes to the
     * YueyunClient friend service and the other five go to the group router.
     */
    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
        groupRouterService.registerGroupUpdateNotify(groupChangedNotify);

        groupRouterService.registerGroupExitNotify(exitGroupNotify);
        groupRouterService.registerGroupDisbandNotify(disbandGroupNotify);
        groupRouterService.registerGroupDisbandPushNotify(groupDisbandedNotify);
        groupRouterService.registerGroupKickedPushNotify(groupKickedNotify);

    }

    /**
     * Must stay in step with registNotify: each listener registered there is removed here using
     * the same instance.
     */
    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
        groupRouterService.unregisterGroupUpdateNotify(groupChangedNotify);

        groupRouterService.unregisterGroupExitNotify(exitGroupNotify);
        groupRouterService.unregisterGroupDisbandNotify(disbandGroupNotify);
        groupRouterService.unregisterGroupDisbandPushNotify(groupDisbandedNotify);
        groupRouterService.unregisterGroupKickedPushNotify(groupKickedNotify);

    }
}
