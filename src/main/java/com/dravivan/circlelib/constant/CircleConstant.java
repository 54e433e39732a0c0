/*
 * Shared integer constants for the circle module: page sizes and start indices, yes/no flags that
 * store 1 for yes and 0 for no (collected, praised, has attachment, has detail), and share and
 * refresh type codes.
 */
package com.dravivan.circlelib.constant;

public interface CircleConstant {

  int PAGE_SIZE = 10;
  int COLLECTION_PAGE_SIZE = 10;
  int START_INDEX = 1;
  int DEFAULT_INDEX = 0;

  interface CollectFlag {
    int COLLECTED = 1;
    int NOT_COLLECTED = 0;
  }

  interface PraiseFlag{
    int PRAISED = 1;
    int NOT_PRAISED = 0;
  }

  interface HasAttachFlag{
    int HAS_ATTACH = 1;
    int NOT_HAS_ATTACH = 0;
  }

  interface HasDetailFlag{
    int HAS_DETAIL = 1;
    int NOT_HAS_DETAIL = 0;
  }

  interface ShareType{
    int TYPE_SHARE = 1;  // 分享
    int TYPE_PERSONAL = 2; // 个人
  }

  interface RefreshType{
    int REFRESH_TYPE_UP = 1;// 从上向下
    int REFRESH_TYPE_DOWN = 2;// 从下往上
  }

  interface ErrCode{

  }

}
