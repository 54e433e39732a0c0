package com.pelmerex.frienduikit.constant;

/**
 * 模块属性
 */
public class FriendModuleProp {

    /**
     * 是否是主工程App
     */
    public static boolean isAppModule = true;
}
