/*
 * Builds the string keys that friend code passes to the request-time log; the basic-info key has
 * the user id appended.
 */
package com.dravivan.sdklib.module.friend;

public class FriendReqTimeKey {

    public final static String FRIEND_LIST_SYNC = "318767120_reqFriendSync";

    private final static String FRIEND_BASIC_KEY = "318767112_reqBasicInfo_";

    public static String getFriendBasicKey(String userId) {
        return FRIEND_BASIC_KEY + userId;
    }

}
