/*
 * Builds the JSON text sent for an audio call message: an empty "m" string, an "e" array holding
 * one object whose "a" is 1, and for group chats (type 2) the chat id under "y". ReplyMsgWriter
 * then adds its fields to the outer object before it is turned into a string. A single chat with
 * no reply data yields an object with just "m":"" and "e":[{"a":1}]. Any JSONException is logged
 * and null is returned.
 */
package com.elnovio.imsdklib.message.packet;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgWriter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioCallPackager {
    public static String createAudioCallMessage(ImMessage message) {
        YLog.d("AudioCallMessagePkg", "createAudioCallMessage: " + message);
        try {
            JSONObject objSend = new JSONObject();
            objSend.put("m", "");

            JSONArray emJa = new JSONArray();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", 1);

            int chattype = message.getChatType();
            // chat type 2 is a group chat
            if (2 == chattype) {
                objSend.put("y", message.getChatId());
            }


            emJa.put(jsonObject);
            objSend.put("e", emJa);

            // Reply fields go on the outer object, after "e" is in place.
            ReplyMsgWriter.writeReplyMsg(message, objSend);


            String content = objSend.toString();
            YLog.d("AudioCallMessagePkg", "createAudioCallMessage res: " +content);

            return content;

        } catch (JSONException e) {
            YLog.e("AudioCallMessagePkg", "createAudioCallMessage exp: " + e.getMessage());
        }

        return null;
    }

}
