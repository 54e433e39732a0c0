/*
 * Builds the JSON text for a video call message in the same shape as an audio call: "m", an "e"
 * array holding one object with "a", and reply fields added last. A single chat sends "m" empty
 * and "a" 2. A group chat (type 2) adds "y" with the chat id, switches "a" to 3 and puts the
 * chosen user ids into "m". Returns null after logging if JSON building throws.
 */
package com.elnovio.imsdklib.message.packet;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgWriter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallPackager {
    public static String createVideoCallMessage(ImMessage message) {
        YLog.d("VideoCallMessagePkg", "createVideoCallMessage: " + message);
        try {
            JSONObject objSend = new JSONObject();
            objSend.put("m", "");

            JSONArray emJa = new JSONArray();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", 2);

            int chattype = message.getChatType();
            // group call: type 3 and the chosen user ids replace the empty content
            if (2 == chattype) {
                objSend.put("y", message.getChatId());
                // put replaces the 2 set above, so group calls carry 3.
                jsonObject.put("a", 3);

                JSONArray jsonArray = new JSONArray();
                // The list is iterated without a null check, so a group call message needs a
                // non-null chosen-user list.
                List<String> sortUserIds = message.getChoseUserIds();
                for (String id : sortUserIds) {
                    jsonArray.put(id);
                }
                // "m" gets the array's text form, not a nested array: ids u1 and u2 give the
                // string ["u1","u2"].
                objSend.put("m", jsonArray.toString());

            }


            emJa.put(jsonObject);
            objSend.put("e", emJa);

            ReplyMsgWriter.writeReplyMsg(message, objSend);

            String content = objSend.toString();
            YLog.d("VideoCallMessagePkg","createVideoCallMessage res: "+content);

            return content;
        } catch (JSONException e) {
            YLog.e("VideoCallMessagePkg", "createVideoCallMessage exp: " + e.getMessage());
        }
        return null;
    }

}
