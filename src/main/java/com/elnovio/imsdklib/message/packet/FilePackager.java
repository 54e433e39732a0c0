/*
 * Serializes a file message to JSON text: file name under "m", uploaded file id under "i", file
 * size under "s", the chat id under "y" for type 2 chats, then reply fields from ReplyMsgWriter.
 * Returns null after logging when JSON building throws.
 */
package com.elnovio.imsdklib.message.packet;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgWriter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FilePackager {
    public static String createFileSendData(ImMessage message) {
        YLog.d("FileMessagePkg", "createFileSendData: " + message);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("m", message.getSendFileName());
            jsonObject.put("i", message.getRealUploadFileId());
            jsonObject.put("s", message.getFileSize());

            int chattype = message.getChatType();
            if (2 == chattype) {
                jsonObject.put("y", message.getChatId());
            }

            ReplyMsgWriter.writeReplyMsg(message, jsonObject);

            String content = jsonObject.toString();
            YLog.d("FileMessagePkg", "createFileSendData res: " +content);
            return content;
        } catch (JSONException e) {
            YLog.d("FileMessagePkg", "createFileSendData err: " + e.getMessage());
        }
        return null;
    }

}
