package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * One handler for each friend-module response or push, each taking the RspParam that FriendProcess
 * dispatches.
 */
public interface IFriendServiceProcess {

    /**
     * ============================== 请求处理 ==============================
     */
    // start 搜索-邀请-回复相关
    void handleSearchFriend2(RspParam rspParam);   //搜索结果应答业务处理

    void handleAddFriend(RspParam rspParam);  //请求添加好友应答

    void handleAddFriendPass(RspParam rspParam);  //添加好友审批

    /**
     * The push handlers (this one, handleFriendIncrementPush, handleFullSync,
     * handleFriendInfoChanged) are followed by an ack in FriendProcess.
     */
    void handleFriendInvitePush(RspParam rspParam);  //邀请添加好友推送

    void handleReplyInvite(RspParam rspParam);  //邀请添加好友的相应应答处理

    void handleFriendPost(RspParam rspParam); //添加好友后单独通知添加

    void handleFriendIncrementPush(RspParam rspParam);  //好友增量更新
    // end 搜索-邀请-回复相关

    // start 好友信息获取/更新
    void handleGetUserBasicInfo2(RspParam rspParam); //获取用户基础信息应答处理

    void handleUserBasicInfoBatchAndPush2(RspParam rspParam); //批量获取用户基础信息应答处理

    void handleGetUserExtraInfo(RspParam rspParam); //获取用户附属信息

    void handleModifyNick(RspParam rspParam); //业务处理修改用户昵称

    void handleModifyExtra(RspParam rspParam); //请求修改当前用户附属信息

    void handleModifyOtherInfo(RspParam rspParam);  //请求修改当前用户其它信息

    /**
     * Not among the command ids dispatched by FriendProcess.
     */
    @Deprecated
    void handleGetHeadParam(RspParam rspParam); //头像上传（废弃）

    void handleUploadNewHeadPost(RspParam rspParam); //头像上传到服务器

    void handleFullSync(RspParam rspParam); //全量同步应答

    void handleFriendInfoChanged(RspParam rspParam);  //好友基础信息变更推送后续业务处理

    // end 好友信息获取/更新
    //start 账号修改
    @Deprecated
    void handleGetCode(RspParam rspParam);  //获取短信验证码应答

    /**
     * Although deprecated, handleGetCode, this and handleModifyPwd are still dispatched by
     * FriendProcess for ids 14, 12 and 11.
     */
    @Deprecated
    void handleBindPhone(RspParam rspParam); //绑定手机号

    @Deprecated
    void handleModifyPwd(RspParam rspParam); //修改密码
    //end 账号修改

    // start 备注相关
    void handleAddFriendRemark(RspParam rspParam);  //添加/修改备注
    // end 备注相关


    void handleDelFriend(RspParam rspParam);  //删除好友应答

    //start 隐私相关
    void handleSetSelfPermission(RspParam rspParam); //设置个人属性权限(基本隐私)
    /**
     * Permission handlers are dispatched for command ids 32, 33 and 34.
     */
    void handleSetFriendPermission(RspParam rspParam); //设置对某好友的隐私权限
    void handleGetFriendPermission(RspParam rspParam); //拉取好友的隐私权限
    //end 隐私相关

    //start 好友标签
    void handleAddNewFriendTag(RspParam rspParam); //添加新标签
    /**
     * Tag handlers are dispatched for command ids 35 to 40.
     */
    void handleFriendTagList(RspParam rspParam); //好友标签列表
    void handleRemoveFriendTag(RspParam rspParam); //删除标签
    void handleUpdateTagUser(RspParam rspParam); //更新标签中的好友
    void handleFriendTagUserList(RspParam rspParam); //获取制定标签好友
    void handleModifyFriendTag(RspParam rspParam); //修改标签
    //end 好友标签
}
