/*
 * Serializes a photo message to JSON text: uploaded file id under "a", the photo ratio as text
 * under "b", chat id under "y" for type 2 chats, then reply fields. Returns null after logging on
 * JSONException.
 */
package com.elnovio.imsdklib.message.packet;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgWriter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoPackager {

    public static String createPhotoSendData(ImMessage message) {
        YLog.d("PhotoMessagePkg", "createPhotoSendData: " + message);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", message.getRealUploadFileId());

            // String.valueOf turns the ratio into text, so a numeric 1.5 is sent as "1.5", not as
            // a JSON number.
            jsonObject.put("b", String.valueOf(message.getPhotoRadio()));

            if (2 == message.getChatType()) {
                jsonObject.put("y", message.getChatId());
            }

            ReplyMsgWriter.writeReplyMsg(message, jsonObject);

            String res = jsonObject.toString();
            YLog.d("PhotoMessagePkg", "createPhotoSendData res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.e("PhotoMessagePkg", "createPhotoSendData exp: " + e.getMessage());
            return null;
        }
    }

}
