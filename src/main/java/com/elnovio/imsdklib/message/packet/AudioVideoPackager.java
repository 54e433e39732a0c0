/*
 * Serializes an audio or video file message into JSON text: the uploaded file id under "a", the
 * duration under "c", the chat id under "y" only for type 2 chats, then whatever ReplyMsgWriter
 * adds. Returns the string, or logs and returns null when a JSONException is thrown.
 */
package com.elnovio.imsdklib.message.packet;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgWriter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioVideoPackager {

    public static String createAudioVideoSendData(ImMessage message) {
        YLog.d("AudioVideoMessagePkg", "createAudioVideoSendData: " + message);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", message.getRealUploadFileId());
            jsonObject.put("c", message.getDuration());

            if (2 == message.getChatType()) {
                jsonObject.put("y", message.getChatId());
            }

            ReplyMsgWriter.writeReplyMsg(message, jsonObject);

            String sendData = jsonObject.toString();
            YLog.d("AudioVideoMessagePkg", "createAudioVideoSendData res:  " + sendData);
            return sendData;
        } catch (JSONException e) {
            YLog.e("AudioVideoMessagePkg", "createAudioVideoSendData exp:  " + e.getMessage());
            return null;
        }
    }

}
