/*
 * Protocol identifiers for the circle module: byte command codes for requests and server pushes,
 * int function IDs made by OR-ing a command code into FUNC_ID_BASE, and notify IDs for locally
 * defined events that put a custom code in the second byte. FUNC_ID_BASE carries MID_CIRCLE (0x14)
 * in its top byte, so every ID derived from it shares that prefix and differs only in its lower
 * bytes. Callers pick a FUNC_ID or NOTIFY_ID to address a request or to register for an event.
 */
package com.dravivan.circlelib.constant;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

public interface CircleDefine extends SdkDefine {
  // 朋友圈模块码
  byte  MID_CIRCLE = 0x14;

  // 释义: 登录朋友圈服务器
  @Deprecated
  byte CMD_CIRCLE_LOGIN = 0x0B;

  // 释义: 删除分享
  byte CMD_CC_DEL_SHARE = 0x02;

  // 释义: 获取文本内容
  byte CMD_CC_GET_CONTENT = 0x0A;

  // 释义: 取消赞
  @Deprecated
  byte CMD_CC_CANCEL_ZAN = (byte) 0xFF;

  // 释义: 发布朋友圈分享
  byte CMD_CC_PUB_SHARE = 0x01;

  // 释义: 分享推送
  byte CMD_CC_SHARE_PUSH = 0x03;

  // 释义: 分享文章
  byte CMD_CC_FORWARD = 0x06;

  // 释义: 发布评论
  byte CMD_CC_CIRCLE_COMM = 0x0C;

  // 释义: 评论推送
  byte CMD_CC_COMM_PUSH = 0x0D;

  // 释义: 点赞
  byte CMD_CC_SUBMIT_ZAN = 0x04;

  // 释义: 点赞推送
  byte CMD_CC_PUSH_ZAN = 0x05;

  // 释义: 删除朋友圈推送
  byte CMD_CC_PUSH_DEL_CIRCLE = 0x07;

  // 释义: 收藏文章
  byte CMD_CC_SHARE_COLLECT = 0x08;

  // 释义: 取消收藏
  byte CMD_CC_SHARE_CANCEL_COLLECT = 0x09;

  // 释义: 评论详情
  byte CMD_CC_COMM_DETAIL = 0x0E;

  // 释义: 拉取评论列表
  byte CMD_CC_COMM_LIST = 0x0F;

  // 释义: 删除评论
  byte CMD_CC_COMM_DELETE = 0x10;

  // 释义: 评论删除推送
  byte CMD_CC_COMM_DEL_PUSH = 0x11;

  // 释义: 刷新朋友圈列表
  byte CMD_CC_REFRESH_LIST = 0x12;

  // 释义: 上报信息
  byte CMD_CC_CM_REPORT = 0x13;

  // 释义: 获取收藏列表
  byte CMD_CC_GET_COLLECT_LIST = 0x14;

  // 释义: 获取内容列表
  byte CMD_CC_GET_CONTENT_LIST = 0x15;

  // 释义: 朋友圈评论分页拉取
  byte CMD_CC_GET_COMMENT_LIST = 0x16;


  //=================================函数 begin ============================================

  int FUNC_ID_BASE = 0x14000000;

  /**
   * The command code fills the lowest byte, e.g. 0x14000000 | 0x01 = 0x14000001. Each FUNC_ID
   * reuses the value of its CMD_CC constant, so a new request ID should use its matching command
   * byte.
   */
  int FUNC_ID_SHARE = FUNC_ID_BASE | 0x01;
  int FUNC_ID_DELSHARE = FUNC_ID_BASE | 0x02;
  int FUNC_ID_PRAISE = FUNC_ID_BASE | 0x04;
  int FUNC_ID_SHARE_COLLECT = FUNC_ID_BASE | 0x08;
  int FUNC_ID_CANCEL_COLLECT = FUNC_ID_BASE | 0x09;
  int FUNC_ID_FORWARD = FUNC_ID_BASE | 0x06;
  int FUNC_ID_GET_CONTENT = FUNC_ID_BASE | 0x0A;
  int FUNC_ID_CC_CIRCLE_COMM = FUNC_ID_BASE | 0x0C;
  int FUNC_ID_CC_COMM_DETAIL = FUNC_ID_BASE | 0x0E;
  int FUNC_ID_CC_COMM_LIST = FUNC_ID_BASE | 0x0F;
  int FUNC_ID_CC_COMM_DELETE = FUNC_ID_BASE | 0x10;
  int FUNC_ID_REFRESH_LIST = FUNC_ID_BASE | 0x12;
  int FUNC_ID_REPORT = FUNC_ID_BASE | 0x13;
  int FUNC_ID_CC_GET_COLLECT_LIST = FUNC_ID_BASE | 0x14;
  int FUNC_ID_GET_CONTENT_LIST = FUNC_ID_BASE | 0x15;
  int FUNC_ID_GET_COMMENT_LIST = FUNC_ID_BASE | 0x16;

  /**
   * Written as a literal: 335544319 is 0x13FFFFFF, which equals FUNC_ID_BASE - 1, the sum of
   * FUNC_ID_BASE and CMD_CC_CANCEL_ZAN once that byte sign-extends to -1; OR-ing that byte instead
   * would give -1 for the whole int.
   */
  @Deprecated
  int FUNC_ID_CANCEL_PRAISE = 335544319;

  //=================================函数 end ================================================

  //==================================通知 begin ============================================
  int NOTIFY_ID_PUSHSHARE = FUNC_ID_BASE | 0x03;
  /**
   * Push notifications use the same scheme with the push command byte, e.g. 0x14000000 | 0x05 =
   * 0x14000005 for praise pushes.
   */
  int NOTIFY_ID_PUSH_PRAISE = FUNC_ID_BASE | 0x05;
  int NOTIFY_ID_CC_PUSH_DEL_CIRCLE = FUNC_ID_BASE | 0x07;
  int NOTIFY_ID_CC_COMM_PUSH = FUNC_ID_BASE | 0x0D;
  int NOTIFY_ID_CC_COMM_DEL_PUSH = FUNC_ID_BASE | 0x11;
  //========================================================

  // 自定义
  byte CUSTOM_CID_CIRCLE_ADD = 0x69;
  /**
   * Custom codes lie in 0x61 to 0x73, apart from the server command codes above (0x01 to 0x16, and
   * 0xFF), and serve only to build the NOTIFY_ID values below.
   */
  byte CUSTOM_CID_CIRCLE_DELETE = 0x70;
  byte CUSTOM_CID_CIRCLE_UPDATE = 0x71;
  byte CUSTOM_CID_COLLECTION_ADD = 0x72;
  byte CUSTOM_CID_COLLECTION_DELETE = 0x73;
  @Deprecated
  byte CUSTOM_CID_CIRCLE_CHANGE = 0x61;
  byte CUSTOM_CID_NEW_CIRCLE_PUSH = 0x63;
  @Deprecated
  byte CUSTOM_CID_MY_CIRCLE_UPDATE = 0x64;
  @Deprecated
  byte CUSTOM_CID_USER_CIRCLE_UPDATE = 0x65;
  @Deprecated
  byte CUSTOM_CID_COLLECTION_CHANGE = 0x66;
  @Deprecated
  byte CUSTOM_CID_COMMENT_CHANGE = 0x62;
  byte CUSTOM_CID_COMMENT_ADD = 0x67;
  byte CUSTOM_CID_COMMENT_DELETE = 0x68;


  // 自定义命令字放于第二个字节
  int NOTIFY_ID_CIRCLE_ADD = FUNC_ID_BASE | ((CUSTOM_CID_CIRCLE_ADD & 0xFF) << 8);
  @Deprecated
  int NOTIFY_ID_CIRCLE_CHANGE = FUNC_ID_BASE | ((CUSTOM_CID_CIRCLE_CHANGE & 0xFF) << 8);
  /**
   * The custom byte is masked with 0xFF before shifting, so a code of 0x80 or more would not
   * sign-extend into the upper bytes; for 0x70, (0x70 & 0xFF) << 8 = 0x7000, giving 0x14007000.
   * Because their low byte stays 0 while each FUNC_ID has a nonzero low byte and a zero second
   * byte, these IDs cannot equal any FUNC_ID value.
   */
  int NOTIFY_ID_CIRCLE_DELETE = FUNC_ID_BASE | ((CUSTOM_CID_CIRCLE_DELETE & 0xFF) << 8);
  int NOTIFY_ID_CIRCLE_UPDATE = FUNC_ID_BASE | ((CUSTOM_CID_CIRCLE_UPDATE & 0xFF) << 8);
  int NOTIFY_ID_COLLECTION_ADD = FUNC_ID_BASE | ((CUSTOM_CID_COLLECTION_ADD & 0xFF) << 8);
  @Deprecated
  int NOTIFY_ID_COLLECTION_CHANGE = FUNC_ID_BASE | ((CUSTOM_CID_COLLECTION_CHANGE & 0xFF) << 8);
  int NOTIFY_ID_COLLECTION_DELETE = FUNC_ID_BASE | ((CUSTOM_CID_COLLECTION_DELETE & 0xFF) << 8);
  @Deprecated
  int NOTIFY_ID_COMMENT_CHANGE = FUNC_ID_BASE | ((CUSTOM_CID_COMMENT_CHANGE & 0xFF) << 8);
  int NOTIFY_ID_NEW_CIRCLE_PUSH = FUNC_ID_BASE | ((CUSTOM_CID_NEW_CIRCLE_PUSH & 0xFF) << 8);
  @Deprecated
  int NOTIFY_ID_MY_CIRCLE_UPDATE = FUNC_ID_BASE | ((CUSTOM_CID_MY_CIRCLE_UPDATE & 0xFF) << 8);
  @Deprecated
  int NOTIFY_ID_USER_CIRCLE_UPDATE = FUNC_ID_BASE | ((CUSTOM_CID_USER_CIRCLE_UPDATE & 0xFF) << 8);
  int NOTIFY_ID_COMMENT_ADD = FUNC_ID_BASE | ((CUSTOM_CID_COMMENT_ADD & 0xFF) << 8);
  int NOTIFY_ID_COMMENT_DELETE = FUNC_ID_BASE | ((CUSTOM_CID_COMMENT_DELETE & 0xFF) << 8);

  //==================================通知 end ============================================

}
