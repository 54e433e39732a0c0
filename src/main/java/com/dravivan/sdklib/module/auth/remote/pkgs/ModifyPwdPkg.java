/*
 * Takes the new password first but passes the old one first to FriendDataPackage.createModifyPWD.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.module.friend.remote.FriendDataPackage;

// 修改密码报文 (0x12/10)：a 旧密码，b 新密码（即 FriendDataPackage.createModifyPWD）
public class ModifyPwdPkg {

    public static String createModifyPWD(String newPwd, String oldPwd) {
        return FriendDataPackage.createModifyPWD(oldPwd, newPwd);
    }
}
