/*
 * Declares the friend and user service. It extends IFriendCallback, so its callback types can be
 * named without qualification, and IFriendNotify for registering change notifiers. Most methods
 * are req* calls that return void and report through a callback argument. The query* and is*
 * methods return their value directly. Banner comments group the methods into user info,
 * permissions, profile edits, friends, tags and invites.
 */
package com.dravivan.sdklib.yueyunsdk.friend;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

import java.util.List;

/**
 * Because it inherits IFriendCallback, signatures below can write FriendListCallback,
 * NotifyListCallback and NotifyBeanCallback without the IFriendCallback prefix.
 */
public interface IFriendService extends IBaseService, IFriendCallback, IFriendNotify {


    /*************************************用户基本信息相关********************************************/

    /**
     * 设置头像已更新
     */
    void setAvatarUpdated(String userId);

    /**
     * 移除本地头像缓存图片
     *
     * @param photoId
     */
    void removeLocalHeadFile(String photoId);


    //请求用户基本信息队列
    void reqUserBasic2(String userId, IFriendCallback.UserBasicCallback2 cb);

    //批量请求用户基本信息队列
    void reqUserBasicInfoBatch2(List<String> userIds, IFriendCallback.UserBasicListCallback2 cb);

    //请求用户详细信息
    void reqUserDetail(String userId, IFriendCallback.UserBasicCallback2 cb);

    /**
     * 查询本地用户信息
     * @param userId
     * @return
     */
    IUserBasicBean queryUserBasic(String userId);

    /**
     * 请求自己信息
     */
    void reqSelfInfo2(IFriendCallback.UserBasicCallback2 cb);

    /**
     * Uses the same UserBasicCallback2 as reqSelfInfo2, so the result also arrives as an
     * IUserBasicBean.
     */
    void reqSelfDetail(IFriendCallback.UserBasicCallback2 cb);

    /**
     * 请求自己的昵称
     */
    void reqSelfNick2(IFriendCallback.UserNickCallback cb);

    //请求用户昵称
    void reqUserNick2(String userId, IFriendCallback.UserNickCallback cb);

    /**
     * Direct-return counterpart of reqUserNick2. It takes no callback.
     */
    String queryUserNick(String userId);

    /**
     * 获取自己昵称
     * @return
     */
    String querySelfNick();

    /*************************************************
     * 用户权限设置相关
     * **********************************************/

    /**
     * 请求自身权限设置信息
     */
    void reqSelfPermissionSettings(String userId, IFriendCallback.SelfPermissionCallback cb);

    //打开/关闭陌生人可见

    void reqUpdateStrangersVisible(boolean isOpen, INotifyCallBack.CommonCallback cb);

    //设置朋友圈可见范围
    void reqUpdateCircleVisibleTime(IFriendConfig.CircleVisibleTime circleVisibleTime, INotifyCallBack.CommonCallback cb);

    //打开/关闭添加好友认证
    void reqUpdateFriendChecking(boolean isOpen, INotifyCallBack.CommonCallback cb);

    /**************************************用户基本设置相关************************************************/


    //修改性别
    void reqModifySex2(IUserExtraBean.GenderEnum sex, INotifyCallBack.CommonCallback cb);


    //修改生日
    void reqModifyBirthday2(String birthday, INotifyCallBack.CommonCallback cb);

    //修改签名
    void reqModifySignature2(String signature, INotifyCallBack.CommonCallback cb);

    //修改头像
    void reqModifyHeadPortrait(String portrait, INotifyCallBack.CommonCallback cb);

    //修改微信号
    void reqModifyWxId(String wxId, INotifyCallBack.CommonCallback cb);


    //修改住址

    void reqModifyAddress(String address, INotifyCallBack.CommonCallback cb);

    //修改密码
    void reqModifyPassword(String password, INotifyCallBack.CommonCallback cb);


    //修改个人其它信息，昵称，性别，生日，地址
    void reqModifyOtherInfo(String nick, IUserExtraBean.GenderEnum gender, String birthday, String address, INotifyCallBack.CommonCallback cb);

    /**
     * Changes only the nickname. reqModifyOtherInfo changes it together with gender, birthday and
     * address.
     */
    void reqModifyNick(String nick, INotifyCallBack.CommonCallback cb);

    /*******************************************************************************************************/

    /*******************************************好友相关接口********************************************/
    //设置好友置顶
    void reqSetFriendTop(String friendId, boolean isTop, INotifyCallBack.CommonCallback cb);

    //设置好友免打扰
    void reqSetFriendNobother(String friendId, boolean isNobother, INotifyCallBack.CommonCallback cb);

    //设置好友备注
    void reqChangeFriendRemarks(String friendId, String remarks, INotifyCallBack.CommonCallback cb);

    /**
     * The only method here whose callback type comes from IAuthCallback rather than
     * IFriendCallback or INotifyCallBack.
     */
    void reqGetValidateCode(String phone, String countryCode, IAuthCallback.GetCodeCallback getCodeCallback);

    //删除好友
    void reqDelFriend(String friendId, INotifyCallBack.CommonCallback cb);
    /**
     * 请求好友列表
     *
     * @param cb
     */
    void reqFriendList(FriendListCallback cb);

    /**
     * 获取好友权限
     *
     * @param friendId
     * @param cb
     */
    void reqFriendPermission(String friendId, IFriendCallback.FriendPermissionCallback cb);


    /**
     * 修改好友权限信息
     *
     * @param friendId
     * @param friendPermission
     * @param cb
     */
    void reqUpdateFriendPermission(String friendId, IFriendConfig.FriendPermission friendPermission, INotifyCallBack.CommonCallback cb);

    /**
     * 从网络搜索用户
     *
     * @param text
     * @param cb
     */
    void reqSearchFriend(String text, IFriendCallback.UserSearchCallback cb);

    /**
     * 请求添加好友
     *
     * @param userId
     * @param message
     * @param cb
     */
    void reqAddFriend2(String userId, String message, INotifyCallBack.CommonCallback cb);

    //请求添加好友
    void reqAddFriend2(String userId, INotifyCallBack.CommonCallback cb);

    //同意添加好友请求
    void reqAddFriendPass(String userId, INotifyCallBack.CommonCallback cb);

    /**
     * 查询本地好友列表
     *
     * @param searchText
     * @param cb
     */
    void searchLocalFriend(String searchText, IFriendCallback.FriendSearchCallback cb);

    /**
     * Returns void and takes no callback, so the caller gets no result or error from it.
     */
    void deleteInvite(String fId);

    /**
     * 查询用户是否为好友
     *
     * @param userId
     * @param cb
     */
    void reqUserIsFriend(String userId, IFriendCallback.BooleanCallback cb);

    /*******************************************好友标签接口********************************************/
    void reqCreateNewTag(String tagName, List<String> userIds, INotifyCallBack.CommonCallback cb);

    /**
     * Renames the tag with the given id. Its members are changed with reqAddUserTag and
     * reqRemoveUserTag.
     */
    void reqModifyTag(String tagId, String tagName, INotifyCallBack.CommonCallback cb);

    /**
     * Reports success or failure through a CommonCallback.
     */
    void reqRemoveTag(String tagId, INotifyCallBack.CommonCallback cb);

    /**
     * Adds a single user to a tag per call. reqCreateNewTag is the only call that takes a list of
     * user ids.
     */
    void reqAddUserTag(String tagId, String userId, INotifyCallBack.CommonCallback cb);

    /**
     * Removes a single user from a tag per call.
     */
    void reqRemoveUserTag(String tagId, String userId, INotifyCallBack.CommonCallback cb);

    /**
     * Delivers every tag as a List<IContactLabel> through FriendTagListCallback.
     */
    void reqContactTagList(IFriendCallback.FriendTagListCallback cb);

    /**
     * Uses the same FriendTagListCallback as reqContactTagList, but for the tags of one user.
     */
    void reqUserTags(String userId, IFriendCallback.FriendTagListCallback cb);


    /**
     * 请求标签信息
     *
     * @param tagId
     * @param cb
     */
    void reqContactLabel(String tagId, IFriendCallback.ContactLabelCallback cb);

    /**
     * Delivers the members of one tag as a List<IContactLabelUser>.
     */
    void reqContactLabelUserList(String tagId, IFriendCallback.FriendTagUserListCallback cb);


    /*******************************************好友邀请接口********************************************/

    /**
     * 回复好友邀请
     *
     * @param agree
     * @param id
     * @param message
     * @param cb
     */
    void reqReplyFriendInvite2(boolean agree, String id, String message, INotifyCallBack.CommonCallback cb);

    /**
     * 查询邀请通知列表
     *
     * @param cb
     */
    void queryNotifyList(NotifyListCallback cb);

    /**
     * Looks up a single invite by id and delivers it as an IFriendInvite through
     * NotifyBeanCallback.
     */
    void queryInviteNotify(String id, NotifyBeanCallback cb);

    /**
     * Returns the count directly. To be told of changes, register InviteUnreadCountChangedNotify
     * through registerInviteUnreadCountChangeNotify.
     */
    int queryUnreadNotifyCount();

    /**
     * Marks one invite, given by id, as read. It takes no callback.
     */
    void setFriendInviteReaded(String id);

    /**
     * 判断是否被删除
     * @param friendId
     * @return
     */
    boolean isFriendDel(String friendId);



}
