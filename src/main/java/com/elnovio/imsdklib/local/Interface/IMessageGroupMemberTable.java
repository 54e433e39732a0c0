/*
 * Declares a table name, five column names each paired with a zero-based index from 0 to 4, and
 * operations on rows that link a message id to a member id, group id, receipt status and
 * timestamp. Deletes and queries select rows by message id, member address, group, or a time
 * cutoff for one user in one group.
 */
package com.elnovio.imsdklib.local.Interface;

import com.elnovio.imsdklib.entities.ImMessage;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * Msg回执表
 */

public interface IMessageGroupMemberTable extends IBaseTable {

   String TABLE_NAME = "MessageGroupMemberTable";

   String MESSAGE_ID = "MESSAGE_ID";
   int MESSAGE_ID_INDEX = 0;

   String MEMBER_ID = "MEMBER_ID";
   int MEMBER_ID_INDEX = 1;

   String GROUP_ID = "GROUP_ID";
   int GROUP_ID_INDEX = 2;

   String RECEIPT_STATUS = "RECEIPT_STATUS";
   int RECEIPT_STATUS_INDEX = 3;

   String TIMESTAMP = "TIMESTAMP";
   int TIMESTAMP_INDEX = 4;


   /**
    * Two overloads: one removes a single message id for an address, the other a whole list of sent
    * messages for that address.
    */
   void delete(String msgId, String addr);

   void delete(List<ImMessage> sendMessages, String addr);

   void deleteAll(String msgId);

   List<String> queryUnreadMembers(String msgId);

   int queryGroupCache(String localUser, String chatId);

   void update(String msgId, String sendTo, int receiptStatus);

   void insertOneMsg(String msgId, String sendTo, String chatId, int receiptStatus, long timestamp);

   /**
    * These inserts take a list of messages for one member, or one message for a list of members,
    * plus a message type.
    */
   void insertOneUser(List<ImMessage> sendMessages, String sendTo, String chatId, int msgType);

   void insertOneUserAll(String msgId, List<String> unSend, String chatId, int msgType, long timestamp);

   void deleteByGroup(String groupId, String from);

   List<String> queryOneUserMsgIdsBefore(String localUsrID, String groupID, long mTimestamp);

   void deleteBefore(String localUsrID, String groupID, long timestamp);

   List<String> queryAll(String groupID);
}
