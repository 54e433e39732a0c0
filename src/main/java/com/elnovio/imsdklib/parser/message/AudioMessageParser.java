/*
 * Builds an ImMessage of type 1 from an RspParam whose param string is JSON: "m" is the content,
 * "a" the upload file id and "c" the duration. A group message takes its chat id from "y". A
 * one-to-one message takes the peer as its chat id: the receiver when this account sent it, the
 * sender otherwise. Any exception, such as malformed JSON, is logged and gives null.
 */
package com.elnovio.imsdklib.parser.message;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgParser;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class AudioMessageParser {

    public static ImMessage parse(RspParam res, boolean isGroup) {
        YLog.d("AudioMessageParser", "parseAudioMessage res:" + res + "--" + isGroup);
        try {
            ImMessage model = new ImMessage();
            model.setMsgIdFullBytes(res.getMsgId());
            JSONObject jsonObject = new JSONObject(res.getParam());
            model.setMsgContent(jsonObject.optString("m"));
            model.setRealUploadFileId(jsonObject.optString("a"));
            model.setDuration(jsonObject.optInt("c"));
            model.setTimestamp(res.getTimestamp());
            model.setMsgType(1);
            String sender = res.getFiid();
            model.setSenderId(sender);
            // Example: with self id A, a message from A to B gives chat id B, and a message from B
            // also gives B, so both directions land in one conversation.
            String chatId = sender;
            if (YueyunClient.getInstance().getSelfId().equals(sender)) {
                chatId = res.getTiid();
            }

            // messages sent by this account
            if (YueyunClient.getInstance().getSelfId().equals(sender)) {
                // Messages this account sent are stored as read and with status 1 from the start.
                model.setReadStatus(1);
                model.setStatus(1);
            }
            model.setChatId(isGroup ? jsonObject.optString("y") : chatId);
            model.setChatType(isGroup ? 2 : 1);
            model.setLocalMsgId(res.getMsgId());

            // The presence of "j" alone marks a reply and triggers copying the reply fields.
            if (jsonObject.has("j")) {
                ReplyMsgParser.parseReplyMsg(model, jsonObject);
            }

            YLog.d("AudioMessageParser", "parseAudioMessage res:" + model);
            return model;
        } catch (Exception e) {
            YLog.e("AudioMessageParser", "parseAudioMessage exp:" + e.getMessage());
        }
        return null;
    }

}
