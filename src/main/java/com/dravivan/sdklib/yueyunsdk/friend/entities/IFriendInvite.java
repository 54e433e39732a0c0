/*
 * Parcelable view of one friend invite: the sender's ID and name, the apply message, the agree and
 * read states, a timestamp, and how the sender found the user.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import android.os.Parcelable;

public interface IFriendInvite extends IFriendInviteAgreeStatus, IFriendInviteReadStatus, Parcelable {
    public int getAgreeStatus();

    public int getReadStatus();

    public String getUserId();

    public String getUserName();

    public String getApplyInfo();

    public UserSource getUserSource();

    public long getTimestamp();

    public  enum UserSource {
        SEARCH(0),
        SCAN(1),
        OTHER(2);
        private final int value;

        public int getValue() {
            return value;
        }

        UserSource(int value) {
            this.value = value;
        }

        /**
         * Scans the three codes in order. An unmatched code such as 7 falls back to OTHER, which
         * is the same result as code 2.
         */
        public static UserSource valueOf(int status) {
            UserSource[] values = values();
            for (int i = 0; i < values.length; i++) {
                if (status == values[i].getValue())
                    return values[i];
            }
            return OTHER;
        }
    }
}
