/*
 * Builds the second half of reqAllAvailableChatBox. It appends one chat box of type 2 per group to
 * the list the friend stage already filled, so friends always come before groups, and hands a copy
 * of the whole list to the caller's callback.
 */
package com.elnovio.imsdklib.chat;

import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

class AvailableChatboxGroupCallback extends IGroupNotifyCallback.GroupListCallback {
    final AvailableChatboxFriendCallback parent;

    AvailableChatboxGroupCallback(AvailableChatboxFriendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void callbackSucc(List<IGroupEntity> groupList) {
        YLog.d("ImService", "reqAllAvailableChatBox  reqGetMyGroups callbackSucc: ");
        if (groupList != null && !groupList.isEmpty()) {
            for (IGroupEntity group : groupList) {
                ChatBox chatBox = new ChatBox(group.getGroupId(), 2);
                chatBox.setGroupEntity(group);
                parent.chatBoxes.add(chatBox);
            }
        }

        YLog.d("ImService", "reqAllAvailableChatBox callbackSucc: " + parent.chatBoxes);
        // Only the copy leaves this class; the list the two stages built stays out of the caller's
        // hands.
        parent.callback.callbackSucc(new ArrayList<IChatBox>(parent.chatBoxes));
    }

    @Override
    public void callbackErr(int i) {
        YLog.d("ImService", "reqAllAvailableChatBox  reqGetMyGroups callbackErr: " + i);
        // Friends already collected are dropped here; the caller receives only the error code.
        parent.callback.callbackErr(i);
    }
}
