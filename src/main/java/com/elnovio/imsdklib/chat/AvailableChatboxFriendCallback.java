/*
 * Builds the first half of the list for reqAllAvailableChatBox. When the friend list arrives, each
 * friend becomes a chat box of type 1 and is appended to the list the caller shared. It then asks
 * the group service for the user's groups and passes itself to AvailableChatboxGroupCallback, so
 * the second stage can reach the same list and final callback. A friend-list error ends the chain
 * at once.
 */
package com.elnovio.imsdklib.chat;

import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.ChatBox;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

class AvailableChatboxFriendCallback extends IFriendCallback.FriendListCallback {
    /**
     * Shared with the group stage, which appends groups after these friends and copies the result
     * for the caller.
     */
    final List<ChatBox> chatBoxes;
    final IImNotifyCallback.AvailableChatboxListCallback callback;

    AvailableChatboxFriendCallback(ImServiceImpl service, List<ChatBox> chatBoxes, IImNotifyCallback.AvailableChatboxListCallback callback) {
        this.chatBoxes = chatBoxes;
        this.callback = callback;
    }

    @Override
    public void callbackSucc(List<IUserBasicBean> userBasicBeans) {
        YLog.d("ImService", "reqAllAvailableChatBox  reqFriendList callbackSucc: ");
        // A null or empty friend list still goes on to the group request, so groups are listed
        // even with no friends.
        if (userBasicBeans != null && !userBasicBeans.isEmpty()) {
            for (IUserBasicBean friend : userBasicBeans) {
                ChatBox chatBox = new ChatBox(friend.getUserId(), 1);
                chatBox.setUserBasicBean(friend);
                chatBoxes.add(chatBox);
            }
        }

        GroupManager.getService().reqGetMyGroups(new AvailableChatboxGroupCallback(this));
    }

    @Override
    public void callbackErr(int i) {
        YLog.d("ImService", "reqAllAvailableChatBox  reqFriendList callbackErr: " + i);
        callback.callbackErr(i);
    }
}
