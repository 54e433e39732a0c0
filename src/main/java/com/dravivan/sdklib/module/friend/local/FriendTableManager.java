/*
 * Gives callers one static entry point to each friend-module table, returning that table's shared
 * instance typed as its interface so callers depend only on the interface.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.module.friend.local.Interface.IFriendInviteTable;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendSettingsTable;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendTable;
import com.dravivan.sdklib.module.friend.local.Interface.IUserBasicInfoTable;
import com.dravivan.sdklib.module.friend.local.Interface.IUserExtraInfoTable;
import com.dravivan.sdklib.module.friend.local.Interface.IUserTagDetailTable;
import com.dravivan.sdklib.module.friend.local.Interface.IUserTagTable;

/**
 * Holds no state, and every method delegates to getInstance, so repeated getFriendSettingsTable or
 * getFriendTable calls return the same object. FriendTable is package-private, so code outside
 * this package reaches it only through getFriendTable.
 */
public class FriendTableManager {

    public static IFriendSettingsTable  getFriendSettingsTable() {
        return FriendSettingsTable.getInstance();
    }

    public static IFriendInviteTable  getFriendInviteTable() {
        return FriendInviteTable.getInstance();
    }
     
    public static IUserBasicInfoTable getUserBasicInfoTable() {
        return UserBasicInfoTable.getInstance();
    }

    public static IUserTagDetailTable getUserTagDetailTable() {
        return  UserTagDetailTable.getInstance();
    }

    public static IUserTagTable getUserTagTable() {
        return UserTagTable.getInstance();
    }
     
    public static IUserExtraInfoTable getUserExtraInfoTable() {
        return UserExtraInfoTable.getInstance();
    }
     
    public static IFriendTable getFriendTable() {
        return FriendTable.getInstance();
    }
}
