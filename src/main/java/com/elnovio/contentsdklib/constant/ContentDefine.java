/*
 * Command codes for the content service, whose id is 0x19, plus function ids that place the
 * service id in the top byte.
 */
package com.elnovio.contentsdklib.constant;

/**
 * FUNC_ID_BASE is 0x19 << 24 = 0x19000000, so FUNC_ID_CT_RELEASE is 0x19000010. CMD_CT_ZAN is a
 * byte, unlike the int codes.
 */
public interface ContentDefine {

    /**
     * 圈子服务ID
     */
    byte SERVICE_ID = 0x19;

    /**
     * 发布圈子
     */
    int CMD_CT_RELEASE = 0x10;

    /**
     * 圈子列表
     */
    int CMD_CT_LIST = 0x11;

    /**
     * 获取圈子一条
     */
    int CMD_CT_ONE = 0x12;

    /**
     * 获取圈子评论
     */
    int CMD_CT_CMT = 0x13;

    /***
     * 获取我的评论列表
     */
    int CMD_CMT_LIST = 0x14;

    /**
     * 获取圈子评论列表
     */
    int CMD_CMT_GET_LIST = 0x15;

    /**
     * 搜索圈子评论列表
     */
    int CMD_CMT_SEARCH = 0x16;

    /**
     * 评论举报
     */
    int CMD_CMT_REPORT = 0x17;

    /**
     * 评论删除
     */
    int CMD_CMT_DEL = 0x18;

    /**
     * 点赞
     */
    byte CMD_CT_ZAN = 0x19;

    /**
     * 获取文章推荐关系
     */
    int CMD_CMT_RECO_LIST = 0x1a;

    /**
     * Function ID
     */
    int FUNC_ID_BASE = SERVICE_ID << 24;

    /**
     * 发布文章
     */
    int FUNC_ID_CT_RELEASE = FUNC_ID_BASE + CMD_CT_RELEASE;


    /**
     * 获取评论详情
     */
    int CMD_CMT_DETAIL = 0x30;
}
