/*
 * A read-only, Parcelable view of a user's extended profile: birthday, gender, address, signature,
 * a wx id and local-availability flags. GenderEnum maps gender to the integer codes 0 to 2.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

import android.os.Parcelable;

public interface IUserExtraBean extends Parcelable {
    public static enum GenderEnum {
        NONE(0),
        MALE(1),
        FEMALE(2);

        private final int value;
        public int getValue() {
            return value;
        }

        private GenderEnum(int value) {
            this.value = value;
        }

        /**
         * This overload takes an int, unlike the built-in valueOf(String). An unmatched code such
         * as 3 or -1 returns NONE rather than throwing.
         */
        public static GenderEnum valueOf(int val) {
            final GenderEnum[] values = values();
            for (GenderEnum gender : values) {
                if (val == gender.getValue()) {
                    return gender;
                }
            }
            return GenderEnum.NONE;
        }
    }

    /**
     * Interface fields are implicitly public static final, so these behave as constants even
     * without the final keyword.
     */
    public static int LOCAL_NO_EXTRA = 0;
    public static int LOCAL_HAS_EXTRA = 1;

    String getUserId();
    /**
     * 获取用户出生日期。
     *
     * @return 用户出生日期。
     */
    String getBirthday();

    /**
     * 获取用户性别。
     *
     * @return 用户性别。
     */
    GenderEnum getGender();

    /**
     * 获取用户地址。
     *
     * @return 用户地址。
     */
    String getAddress();

    /**
     * 获取用户个性签名。
     *
     * @return 用户个性签名。
     */
    String getSignature();

    /**
     * 获取用户微信ID。
     *
     * @return 用户微信ID。
     */
    String getWxId();

    /**
     * 查询是否有好友详细信息。
     * @return
     */
    boolean hasLocalInfo();

    int getLocalExtraInfoFlag();

}
