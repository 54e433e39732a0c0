/*
 * Contract for per-user circle lists, storing share ID, user ID and publish time so that one
 * user's circles can be listed apart from everyone else's.
 */
package com.dravivan.circlelib.dao;

import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface ICircleUserTable extends IBaseTable {


  String TABLE_NAME     = "CircleUserTable";
  /**
   * The Java name and the column name differ: SHARE_USER_ID maps to the column USER_ID.
   */
  String SHARE_USER_ID    = "USER_ID";
  String SHARE_ID         = "SHARE_ID";
  String SHARE_PUB_TIME   = "SHARE_PUB_TIME";


  /**
   * SHARE_ID sits at position 0 although its name is declared after SHARE_USER_ID, so positions
   * follow this chain rather than the declaration order above.
   */
  int SHARE_ID_INDEX          = 0x00;
  int SHARE_USER_ID_INDEX     = SHARE_ID_INDEX + 0x01;
  int SHARE_PUB_TIME_INDEX    = SHARE_USER_ID_INDEX + 0x01;

  int FIELD_COUNT             = 0x03;
  // 用户文章列表

  void deleteOne(SQLiteDatabase db, String shareId);

  void deleteOne(String shareId);

  void addDatas(String userId,List<CircleEntity> shareList);

  void resetDatas(String userId,List<CircleEntity> shareList);

  void insertOne(SQLiteDatabase db, CircleEntity info,String userId);

  void insertOne(CircleEntity info,String userId);

  List<ICircleEntity> loadShareListDown(String userId,long pubTime);

  CircleEntity queryCircle(String userId, String shareId);
}
