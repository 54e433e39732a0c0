/*
 * Does the reverse of ReplyMsgParser. For reply messages only, it writes the quoted id under "j"
 * and the content under "r", and it leaves other messages' JSON unchanged.
 */
package com.elnovio.imsdklib.parser;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.ImReplyMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyMsgWriter {
    public static void writeReplyMsg(ImMessage model, JSONObject jsonObject) throws JSONException {
        if(model.isReplyMsg()){
            ImReplyMsg replyMsg = model.getReplyMsg();
            jsonObject.put("j", replyMsg.getMsgId());
            jsonObject.put("r", replyMsg.getContent());
        }
    }
}
