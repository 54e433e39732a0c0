/*
 * Builds an ImMessage of type 5 that keeps the location payload as the raw "m" string. Sender,
 * chat id (from "y" in groups, the peer otherwise), chat type and the read and status flags for
 * own messages follow the shared rules. A "j" key adds reply data. Any exception is logged and
 * gives null.
 */
package com.elnovio.imsdklib.parser.message;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgParser;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class LocationMessageParser {

    public static ImMessage parse(RspParam res, boolean isGroup) {
        YLog.d("LocationMessageParser", "parseLocationMessage: " + res + "--" + isGroup);
        try {
            ImMessage model = new ImMessage();
            model.setMsgIdFullBytes(res.getMsgId());
            JSONObject jsonObject = new JSONObject(res.getParam());
            // The content is stored as given; no location fields are parsed out of it here.
            model.setMsgContent(jsonObject.optString("m"));
            model.setTimestamp(res.getTimestamp());
            model.setMsgType(5);
            String sender = res.getFiid();
            model.setSenderId(sender);
            // Example: with self id A, a message from A to B gets chat id B, and a message from B
            // also gets B.
            String chatId = sender;
            if (YueyunClient.getInstance().getSelfId().equals(sender)) {
                chatId = res.getTiid();
            }
            model.setLocalMsgId(res.getMsgId());
            // messages sent by this account
            if (YueyunClient.getInstance().getSelfId().equals(sender)) {
                model.setReadStatus(1);
                model.setStatus(1);
            }
            model.setChatId(isGroup ? jsonObject.optString("y") : chatId);
            model.setChatType(isGroup ? 2 : 1);

            // A reply is recognised only by the presence of "j".
            if (jsonObject.has("j")) {
                ReplyMsgParser.parseReplyMsg(model, jsonObject);
            }

            YLog.d("LocationMessageParser", "parseLocationMessage res:" + model);
            return model;
        } catch (Exception e) {
            YLog.e("LocationMessageParser", "parseLocationMessage exp:" + e.getMessage());
        }
        return null;
    }

}
