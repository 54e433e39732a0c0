/*
 * Copies the quoted message's content from key "r" and its id from key "j" into the reply object
 * the message already holds. optString gives an empty string for a missing key.
 */
package com.elnovio.imsdklib.parser;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.ImReplyMsg;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class ReplyMsgParser {
    public static void parseReplyMsg(ImMessage model, JSONObject jsonObject){
        YLog.d("MessageParser", "parseReplyMsg: "+jsonObject);
        ImReplyMsg replyMsg = model.getReplyMsg();
        replyMsg.setContent(jsonObject.optString("r"));
        replyMsg.setMsgId(jsonObject.optString("j"));
    }
}
