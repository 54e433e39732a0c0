package com.elnovio.groupsdklib.iservice;

import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

/**
 * Single group facade combining the base service, the callback types and event registration. The
 * void req* methods give their results only through the callback passed in; query* and isGroupDel
 * answer synchronously.
 */
public interface IGroupService extends IBaseService, IGroupNotifyCallback, IGroupNotify{

    /**
     * Synchronous lookup with no callback, unlike reqGetGroupInfo, which reports through
     * GroupInfoCallback.
     */
    IGroupEntity queryGroupInfo(String groupIid);

    /**
     * 创建群
     *
     * @param name
     * @param userIids
     * @param callback
     */
    void reqCreateGroup(String name, List<String> userIids, int type, CreateGroupCallback callback);

    /**
     * 修改群名字
     *
     * @param groupIid
     * @param callback
     */
    void reqModifyGroupInfo(String groupIid, String newName, INotifyCallBack.CommonCallback callback);

    /**
     * 更新群备注
     * @param groupIid
     * @param newRemark
     * @param callback
     */
    void reqUpdateGroupRemark(String groupIid, String newRemark, INotifyCallBack.CommonCallback callback);


    /**
     * 请求删除并退出群
     *
     * @param groupIid
     * @param callback
     */
    void reqExitGroup(String groupIid, INotifyCallBack.CommonCallback callback);

    /**
     * 请求解散群
     *
     * @param groupIid
     * @param callback
     */
    void reqDisbandGroup(String groupIid, INotifyCallBack.CommonCallback callback);

    /**
     * 请求获取群信息
     *
     * @param groupIid
     * @param callback
     */
    void reqGetGroupInfo(String groupIid, GroupInfoCallback callback);

    /**
     * 请求获取我加入的群
     *
     * @param callback
     */
    void reqGetMyGroups(GroupListCallback callback);

    /**
     * 获取群成员信息
     *
     * @param groupIid
     * @param callback
     */
    void reqGetGroupMembers(String groupIid, GroupMemberListCallback callback);

    /**
     * 刷新获取群成员信息
     *
     * @param groupIid
     * @param callback
     */
    void refreshGetGroupMembers(String groupIid, GroupMemberListCallback callback);

    /**
     * 请求群成员信息
     *
     * @param groupIid
     * @param callback
     */
    void reqGetGroupMember(String groupIid, String userIid, GroupUserInfoCallback callback);

    /**
     * Synchronous counterpart of reqGetGroupMember; arguments are group first, then user, in the
     * same order.
     */
    IGroupUserEntity queryGroupMember(String groupId, String userId);

    /**
     * 请求邀请群成员
     *
     * @param groupIid
     * @param userIids
     * @param callback
     */
    void reqInviteMembers(String groupIid, List<String> userIids, INotifyCallBack.CommonCallback callback);


    /**
     * 请求删除群成员
     *
     * @param groupIid
     * @param callback
     */
    void reqKickGroupMember(String groupIid, String userIid, INotifyCallBack.CommonCallback callback);

    /**
     * 设置群名片
     *
     * @param groupId
     * @param name
     * @param callback
     */
    void reqModifyGroupMyNick(String groupId, String name, INotifyCallBack.CommonCallback callback);

    /**
     * 请求新增管理员
     *
     * @param groupIid
     * @param callback
     */
    void reqAddGroupMng(String groupIid, String userIid, INotifyCallBack.CommonCallback callback);

    /**
     * 请求删除管理员
     *
     * @param groupIid
     * @param callback
     */
    void reqDelGroupMng(String groupIid, String userIid, INotifyCallBack.CommonCallback callback);

    /**
     * 请求群转让
     *
     * @param groupIid
     * @param newOwner
     * @param callback
     */
    void reqGroupOwnerTransfer(String groupIid, String newOwner, INotifyCallBack.CommonCallback callback);

    /**
     * 查看本地已经保存的群信息
     * @param keyWord
     */
    void searchLocalGroup(String keyWord, IGroupNotifyCallback.GroupSearchCallback callback);

    /**
     * 修改是否置顶
     * @param groupId
     * @param isTop
     */
    void reqSetGroupTop(String groupId,boolean isTop,INotifyCallBack.CommonCallback callback);

    /**
     * 查看置顶群
     * @param groupId
     */
    @Deprecated
    void reqIsGroupTop(String groupId,IFriendCallback.BooleanCallback callback);

    /**
     * 修改是否免打扰
     * @param groupId
     * @param isNobother
     */
    void reqSetGroupNobother(String groupId, boolean isNobother,INotifyCallBack.CommonCallback callback);

    /**
     * 是否免打扰
     * @param groupId
     */
    @Deprecated
    void reqIsGroupNobother(String groupId,IFriendCallback.BooleanCallback callback);


    /**
     * 群公告相关
     */

    /**
     * 发布群公告
     * @param groupId
     * @param content
     * @param callback
     */
    void reqUpdateGroupAnnouncement(String groupId, String content,INotifyCallBack.CommonCallback callback);

    /**
     * 清除群公告
     * @param groupId
     * @param callback
     */
    void clearGroupAnnouncement(String groupId, INotifyCallBack.CommonCallback callback);

    /**
     * Answers synchronously, with no callback.
     */
    boolean isGroupDel(String groupId);
}
