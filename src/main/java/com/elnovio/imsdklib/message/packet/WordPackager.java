/*
 * Serializes a text message to JSON text with the content under "m". For group chats (type 2) it
 * adds the chat id under "y" and, when mention ids exist, a "u" array. ReplyMsgWriter then adds
 * reply fields before the object becomes a string. Returns null after logging on JSONException.
 */
package com.elnovio.imsdklib.message.packet;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgWriter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordPackager {
    public static String createWordMessage(ImMessage message) {
        YLog.d("WordMessagePkg", "createWordMessage: " + message);
        try {
            // Read for every message but only used on the group-chat path.
            List<String> sortUserIds = message.getAtUserIds();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("m", message.getMsgContent());

            if (2 == message.getChatType()) {
                jsonObject.put("y", message.getChatId());

                // "u" is written only when the list has entries; ids a and b become
                // [{"i":"a"},{"i":"b"}], and an empty or null list leaves "u" out.
                if (sortUserIds != null && !sortUserIds.isEmpty()) {
                    JSONArray jsonArray = new JSONArray();
                    for (String id : sortUserIds) {
                        JSONObject json = new JSONObject();
                        json.put("i", id);
                        jsonArray.put(json);
                    }
                    YLog.d("WordMessagePkg", "createWordMessage res2: " + jsonArray.toString());
                    jsonObject.put("u", jsonArray);
                }
            }

            ReplyMsgWriter.writeReplyMsg(message, jsonObject);


            String content = jsonObject.toString();
            YLog.d("WordMessagePkg", "createWordMessage res: " +content);

            return content;
        } catch (JSONException e) {
            YLog.e("WordMessagePkg", "createWordMessage exp: " + e.getMessage());
        }
        return null;
    }


}
