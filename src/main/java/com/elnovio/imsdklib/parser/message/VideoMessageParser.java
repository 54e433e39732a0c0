/*
 * Builds an ImMessage of type 3 for a video: content "m", upload file id "a", and duration "c" as
 * an int (0 when absent). Chat id, chat type (2 for group, 1 otherwise) and the read and status
 * flags for own messages follow the same rules as the other parsers. A "j" key adds reply data.
 * Any exception is logged and gives null.
 */
package com.elnovio.imsdklib.parser.message;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgParser;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class VideoMessageParser {

    public static ImMessage parse(RspParam res, boolean isGroup) {
        YLog.d("VideoMessageParser", "parseVideoMessage: " + res + "--" + isGroup);
        try {
            ImMessage model = new ImMessage();
            model.setMsgIdFullBytes(res.getMsgId());
            JSONObject jsonObject = new JSONObject(res.getParam());
            model.setMsgContent(jsonObject.optString("m"));
            model.setRealUploadFileId(jsonObject.optString("a"));
            model.setDuration(jsonObject.optInt("c"));
            model.setTimestamp(res.getTimestamp());
            String sender = res.getFiid();
            model.setSenderId(sender);
            // Example: with self id A, a video from A to B gets chat id B, and one from B also
            // gets B.
            String chatId = sender;
            if (YueyunClient.getInstance().getSelfId().equals(sender)) {
                chatId = res.getTiid();
            }
            // messages sent by this account
            if (YueyunClient.getInstance().getSelfId().equals(sender)) {
                model.setReadStatus(1);
                model.setStatus(1);
            }
            // Group messages ignore the peer chosen above and use "y" instead.
            model.setChatId(isGroup ? jsonObject.optString("y") : chatId);
            model.setLocalMsgId(res.getMsgId());
            model.setMsgType(3);
            model.setChatType(isGroup ? 2 : 1);

            if (jsonObject.has("j")) {
                ReplyMsgParser.parseReplyMsg(model, jsonObject);
            }

            YLog.d("VideoMessageParser", "parseVideoMessage res: " + model);
            return model;
        } catch (Exception e) {
            YLog.e("VideoMessageParser", "parseVideoMessage exp: " + e.getMessage());
        }
        return null;
    }

}
