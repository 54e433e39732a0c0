package com.dravivan.sdklib.yueyunsdk.auth.entities;

import android.os.Parcelable;

import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;

/**
 * Implementations are Parcelable and need a CREATOR that reads fields in the same order they are
 * written.
 */
public interface IUserBasicBean extends Parcelable, IHeadFlag {
    /**
     * 获取用户ID。
     *
     * @return 用户ID。
     */
    String getUserId();

    /**
     * 获取用户显示名称。(显示名称优先使用"备注名", 没有的话使用昵称)
     *
     * @return 用户显示名称。
     */
    String getShowUserName();

    /**
     * 获取用户拼音名称。
     *
     * @return 用户拼音名称。
     */
    String getPinyin();

    /**
     * 本地存储的桌面头像版本信息
     * @return
     */
    long getLocalHeadChangeTime();
    /**
     * 服务器存储的桌面头像版本信息
     * @return
     */
    long getServerHeadChangeTime();

    boolean isAvatarNeedUpdate();

    String getHeadFileId();

    /**
     * 获取用户头像形象HEAD ID。
     *
     * @return 用户头像形象HEAD ID。
     */
    String getHeadId();

    /**
     * 对方用户身份。(0:普通用户 1:机给人客户端 2. 人给机客户端)(普通用户是两个人对话,机给人和人给机是人与机器对话)
     */
    int getHeadFlag();

    /**
     * 获取用户真实姓名。
     *
     * @return 用户真实姓名。
     */
    String getUserName();

    //可能为null string
    /**
     * 获取用户手机号。
     *
     * @return 用户手机号。
     */
    String getCellPhone();

    /**
     * 获取用户Extra信息。
     * @return
     */
    UserExtraBean getUserExtraBean();

    /**
     * This returns the concrete FriendSettings rather than IFriendSettings, so callers can reach
     * its setters.
     */
    FriendSettings getFriendSettings();

}
