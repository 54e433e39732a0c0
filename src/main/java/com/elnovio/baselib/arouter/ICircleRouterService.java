/*
 * Declares circle operations that other modules can call through ARouter's provider lookup. Every
 * method has an empty default, so an implementation overrides only what it supports.
 */
package com.elnovio.baselib.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;

public interface ICircleRouterService extends IProvider {

    default void loadUserShareListTimeDown(String userId, long timeStamp, ICircleCallbackNotify.CircleListCallback callback){}

    /**
     * By default this returns an empty string, not null.
     */
    default String getCircleRedPointIid(){return "";}

    default void registerCirclePushNotify(ICircleCallbackNotify.CirclePushNotify pushNotify) {

    }

    default void unregisterCirclePushNotify(ICircleCallbackNotify.CirclePushNotify notify){

    }

    default void downloadVideoFileTcp(String fileId){

    }
}
