/*
 * Builds an ImMessage of type 4 for a file: "m" is the file name, "i" the upload file id and "s"
 * the size as a long. Unlike most of the other parsers here, it neither logs its input nor reads
 * reply data under "j". Errors are logged and give null.
 */
package com.elnovio.imsdklib.parser.message;

import com.elnovio.imsdklib.entities.ImMessage;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class FileMessageParser {

    public static ImMessage parse(RspParam res, boolean isGroup) {
        try {
            ImMessage model = new ImMessage();
            model.setMsgIdFullBytes(res.getMsgId());
            JSONObject jsonObject = new JSONObject(res.getParam());
            model.setSendFileName(jsonObject.optString("m"));
            model.setRealUploadFileId(jsonObject.optString("i"));
            // optLong gives 0 when "s" is missing or cannot be read as a number.
            model.setFileSize(jsonObject.optLong("s"));
            String sender = res.getFiid();
            model.setSenderId(sender);
            String chatId = sender;
            // Example: with self id A, a file sent from A to B gets chat id B, and one received
            // from B also gets B.
            if (YueyunClient.getInstance().getSelfId().equals(sender)){
                chatId = res.getTiid();
            }
            // messages sent by this account
            if (YueyunClient.getInstance().getSelfId().equals(sender)){
                model.setReadStatus(1);
                model.setStatus(1);
            }
            model.setChatId(isGroup ? jsonObject.optString("y") : chatId);
            model.setLocalMsgId(res.getMsgId());
            model.setTimestamp(res.getTimestamp());
            model.setMsgType(4);
            model.setChatType(isGroup ? 2 : 1);
            return model;
        } catch (Exception e) {
            YLog.e("FileMessageParser", "parseFileMessage exp:" + e.toString());
        }
        return null;
    }
}
