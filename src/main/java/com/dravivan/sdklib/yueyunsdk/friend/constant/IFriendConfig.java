/*
 * Two config enums each carry an int code and map a code back through valueOf(int), which returns
 * ALL for any code it does not know.
 */
package com.dravivan.sdklib.yueyunsdk.friend.constant;

public interface IFriendConfig {

    public enum CircleVisibleTime{ //朋友圈可见时长
        ALL(0),
        HALF_YEAR(1),
        ONE_MONTH(2),
        THREE_DAYS(3);
        private final int value;

        public int getValue() {
            return value;
        }
        CircleVisibleTime(int value){
            this.value = value;
        }
        /**
         * Scans values() for a matching code. valueOf(5) finds none and returns ALL, so a caller
         * cannot tell an unknown code from an explicit 0. This int overload sits beside the String
         * valueOf that every enum gets.
         */
        public static CircleVisibleTime valueOf(int status){
            CircleVisibleTime[] values = values();
            for(int i = 0; i < values.length;i++){
                if(status == values[i].getValue())
                    return values[i];
            }
            return ALL;
        }
    }
    public enum FriendPermission{ //好友权限
        ALL(0),
        ONLY_CHAT(1);
        private final int value;

        public int getValue() {
            return value;
        }
        FriendPermission(int value){
            this.value = value;
        }
        /**
         * Uses the same lookup with only 0 and 1 defined, so valueOf(-1) yields ALL.
         */
        public static FriendPermission valueOf(int status){
            FriendPermission[] values = values();
            for(int i = 0; i < values.length;i++){
                if(status == values[i].getValue())
                    return values[i];
            }
            return ALL;
        }
    }


}
