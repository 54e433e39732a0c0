/*
 * Static entry that hands out the auth service singleton as its public class or its SDK-internal
 * interface.
 */
package com.dravivan.sdklib.module.auth.service;

/**
 * 认证服务入口
 */
public class AuthManager {

    public static AuthService getService() {
        return AuthService.getInstance();
    }

    public static IAuthServiceInner getServiceInner() {
        return AuthService.getInstanceInner();
    }
}
