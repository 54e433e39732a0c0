/*
 * Launches the instant-messaging screens through ARouter. Each static method picks a path
 * constant, fills in the extras the target reads, and navigates. The chat-history sub-screens call
 * build with the path alone and let ARouter take the group from its first segment, while the
 * others pass GROUP_IM explicitly. The same key can carry different types on different routes:
 * USER_ID is a String for chats but a long for calls, so each receiving screen must read it with
 * the type its launcher used.
 */
package com.elnovio.baselib.arouter;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import static com.elnovio.baselib.arouter.ParamsConstant.CHAT_ID;
import static com.elnovio.baselib.arouter.ParamsConstant.CHAT_TYPE;
import static com.elnovio.baselib.arouter.ParamsConstant.CONDITION;
import static com.elnovio.baselib.arouter.ParamsConstant.GROUP_ID;
import static com.elnovio.baselib.arouter.ParamsConstant.PANO_CHANNEL_ID;
import static com.elnovio.baselib.arouter.ParamsConstant.SEARCH_MSG_TIMESTAMP;
import static com.elnovio.baselib.arouter.ParamsConstant.USERS;
import static com.elnovio.baselib.arouter.ParamsConstant.USER_ID;
import static com.elnovio.baselib.arouter.ParamsConstant.USER_ID2;
import static com.elnovio.baselib.arouter.ParamsConstant.USER_NAME;
import static com.elnovio.baselib.arouter.ParamsConstant.USER_NAME2;

public class ImRouterCons {

    /**
     * Route group passed to build. It equals the first segment of the /im paths.
     */
    public static final String GROUP_IM = "im";
    public static final String SERVICE_IM = "/imservice/im";

    public static final String SingleChatActivity = "/im/singlechat";
    public static final String GroupChatActivity = "/im/groupchat";
    public static final String ForwardChoseActivity = "/im/msgforward";
    public static final String ChatBgSettingActivity = "/im/chatbgsetting";
    public static final String ChatSearchActivity = "/im/chatsearch";
    public static final String SearchActivity = "/im/search";
    public static final String CallAudioSenderActivity = "/im/audiocallsender";
    public static final String CallAudioReceiverActivity = "/im/audiocallreceiver";
    public static final String CallVideoSenderActivity = "/im/videocallsender";
    public static final String CallVideoReceiverActivity = "/im/videocallreceiver";
    /**
     * This path starts with selfdata rather than im, so its route group is not GROUP_IM.
     */
    public static final String PersonalSettingsActivity2 = "/selfdata/settings2";
    public static final String GroupVideoChoseActivity = "/im/groupvideochose";

    /**
     * The history-search paths nest under /im/chathistory. The by-date, files, pic-video and
     * group-member launchers build them without a group argument.
     */
    public static final String SearchChatHistoryActivity = "/im/chathistory";
    public static final String ChatMsgSearchActivity = "/im/chatmsgsearch";
    public static final String SearchChatHistoryByDateActivity = "/im/chathistory/date";
    public static final String SearchChatFilesActivity = "/im/chathistory/files";
    public static final String SearchChatHistoryPicVideoActivity = "/im/chathistory/picvideos";
    public static final String SearchChatHistoryByGroupMemActivity = "/im/chathistory/groupuser";


    /**
     * USER_ID goes in as a String here, while the call launchers below put the same key in as a
     * long.
     */
    public static void startSingleChatActivity(String userId){
        ARouter.getInstance().build(SingleChatActivity, GROUP_IM).withString(USER_ID, userId).navigation();
    }

    /**
     * Adds SEARCH_MSG_TIMESTAMP as a long. A Bundle read of that key with a different getter type
     * yields the default value instead.
     */
    public static void startSingleChatActivity(String userId, long timeStamp){
        ARouter.getInstance().build(SingleChatActivity, GROUP_IM).withString(USER_ID, userId)
                .withLong(SEARCH_MSG_TIMESTAMP, timeStamp).navigation();
    }

    /**
     * There is no group argument, so ARouter derives im from the path's first segment. chatType is
     * passed through unchanged as an int extra.
     */
    public static void startSearchChatHistoryByDateActivity(String chatId, int chatType){
        ARouter.getInstance().build(SearchChatHistoryByDateActivity).withString(CHAT_ID, chatId)
                .withInt(CHAT_TYPE, chatType)
                .navigation();
    }

    public static void startSearchChatFilesActivity(String chatId, int chatType){
        ARouter.getInstance().build(SearchChatFilesActivity).withString(CHAT_ID, chatId)
                .withInt(CHAT_TYPE, chatType)
                .navigation();
    }

    public static void startSearchChatHistoryPicVideoActivity(String chatId, int chatType){
        ARouter.getInstance().build(SearchChatHistoryPicVideoActivity).withString(CHAT_ID, chatId)
                .withInt(CHAT_TYPE, chatType)
                .navigation();
    }

    /**
     * Uses GROUP_ID and USER_ID as keys instead of CHAT_ID and CHAT_TYPE, so this screen is
     * addressed by one group and one member.
     */
    public static void startSearchChatHistoryByGroupMemActivity(String groupId, String userId){
        ARouter.getInstance().build(SearchChatHistoryByGroupMemActivity).withString(GROUP_ID, groupId)
                .withString(USER_ID, userId)
                .navigation();
    }

    /**
     * Starts the picker for a result. The overload below also passes preselected strings under
     * USERS, so the screen must handle USERS being absent.
     */
    public static void startGroupVideoChoseActivityForResult(Activity activity, String groupId,  int reqCode){
        ARouter.getInstance().build(GroupVideoChoseActivity, GROUP_IM).withString(GROUP_ID, groupId)
                .navigation(activity, reqCode);
    }

    public static void startGroupVideoChoseActivityForResult(Activity activity, String groupId, ArrayList<String> selectedUsers, int reqCode){
        ARouter.getInstance().build(GroupVideoChoseActivity, GROUP_IM).withString(GROUP_ID, groupId)
                .withStringArrayList(USERS, selectedUsers)
                .navigation(activity, reqCode);
    }

    public static void startGroupChatActivity(String groupId){
        ARouter.getInstance().build(GroupChatActivity, GROUP_IM).withString(GROUP_ID, groupId).navigation();
    }

    public static void startGroupChatActivity(String groupId, long timestamp){
        ARouter.getInstance().build(GroupChatActivity, GROUP_IM).withString(GROUP_ID, groupId)
                .withLong(SEARCH_MSG_TIMESTAMP, timestamp).navigation();
    }


    /**
     * Carries no extras. Whatever the screen returns reaches activity's onActivityResult under
     * requestCode.
     */
    public static void startForwardChoseActivityForResult(Activity activity, int requestCode){
        ARouter.getInstance().build(ForwardChoseActivity, GROUP_IM).navigation(activity, requestCode);
    }

    public static void startChatBgSettingActivity(){
        ARouter.getInstance().build(ChatBgSettingActivity, GROUP_IM).navigation();
    }

    public static void startChatSearchActivity(String condition){
        ARouter.getInstance().build(ChatSearchActivity, GROUP_IM).withString(CONDITION, condition).navigation();
    }

    public static void startSearchActivity(){
        ARouter.getInstance().build(SearchActivity, GROUP_IM).navigation();
    }

    /**
     * Both party ids go in as longs under USER_ID and USER_ID2, each with its name under USER_NAME
     * and USER_NAME2. The sender variant has no channel id.
     */
    public static void startCallAudioSenderActivity(long userId, String userName, long userId2, String userName2){
        ARouter.getInstance().build(CallAudioSenderActivity, GROUP_IM).withLong(USER_ID, userId).withString(USER_NAME, userName)
                .withLong(USER_ID2, userId2).withString(USER_NAME2, userName2).navigation();
    }

    /**
     * The receiver variant adds PANO_CHANNEL_ID as a String before the same four party extras. The
     * video sender and receiver pair follows the same layout.
     */
    public static void startCallAudioReceiverActivity(String channelId, long userId, String userName, long userId2, String userName2){
        ARouter.getInstance().build(CallAudioReceiverActivity, GROUP_IM).withString(PANO_CHANNEL_ID, channelId)
                .withLong(USER_ID, userId).withString(USER_NAME, userName).withLong(USER_ID2, userId2).withString(USER_NAME2, userName2)
                .navigation();
    }

    public static void startCallVideoSenderActivity(long userId, String userName, long userId2, String userName2){
        ARouter.getInstance().build(CallVideoSenderActivity, GROUP_IM).withLong(USER_ID, userId).withString(USER_NAME, userName)
                .withLong(USER_ID2, userId2).withString(USER_NAME2, userName2).navigation();
    }

    public static void startCallVideoReceiverActivity(String channelId, long userId, String userName, long userId2, String userName2){
        ARouter.getInstance().build(CallVideoReceiverActivity, GROUP_IM).withString(PANO_CHANNEL_ID, channelId)
                .withLong(USER_ID, userId).withString(USER_NAME, userName).withLong(USER_ID2, userId2).withString(USER_NAME2, userName2)
                .navigation();
    }

    /**
     * Takes the same extras as the by-date and files screens but passes GROUP_IM explicitly. The
     * resulting group is the same because the path starts with im.
     */
    public static void startSearchChatHistoryActivity(String chatId, int chatType){
        ARouter.getInstance().build(SearchChatHistoryActivity, GROUP_IM).withString(CHAT_ID, chatId)
                .withInt(CHAT_TYPE, chatType)
                .navigation();
    }

    /**
     * Adds the search text under CONDITION on top of CHAT_ID and CHAT_TYPE.
     */
    public static void startChatMsgSearchActivity(String chatId, int chatType, String condition){
        ARouter.getInstance().build(ChatMsgSearchActivity, GROUP_IM).withString(CHAT_ID, chatId)
                .withInt(CHAT_TYPE, chatType)
                .withString(CONDITION, condition)
                .navigation();
    }

}
