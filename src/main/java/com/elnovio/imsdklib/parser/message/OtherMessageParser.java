/*
 * Maps a payload whose "e" array begins with an object holding type "a" onto a message. Type 1
 * becomes message type 7, types 2 and 3 become type 8, and any other value returns null before the
 * sender or chat fields are set. Type 3 also reads "m" as a JSON array of user ids into the
 * chosen-user list. The remaining steps mirror the other parsers. Errors, including a missing "e",
 * are logged and give null.
 */
package com.elnovio.imsdklib.parser.message;

import android.util.Log;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgParser;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherMessageParser {
    public static ImMessage parse(RspParam res, boolean isGroup) {
        YLog.d("OtherMessageParser", "parseOtherMessage: " + res + "--" + isGroup);
        try {
            ImMessage model = new ImMessage();
            model.setMsgIdFullBytes(res.getMsgId());
            JSONObject jsonObject = new JSONObject(res.getParam());
            // optJSONArray and optJSONObject return null when the value is absent, so a payload
            // without "e", or with an empty array, throws inside the try and ends up as null.
            JSONArray array = jsonObject.optJSONArray("e");
            JSONObject object1 = array.optJSONObject(0);
            int type = object1.optInt("a");
            // Example: {"e":[{"a":2}]} gives type 8 with no chosen-user list.
            if (type == 1) {
                model.setMsgType(7);
            } else if (type == 2) {
                model.setMsgType(8);
            } else if (type == 3) {
                model.setMsgType(8);
                // the content holds a JSON array of user ids
                String content = jsonObject.optString("m");
                // If "m" is not a JSON array this throws, and the whole message is dropped.
                JSONArray array1 = new JSONArray(content);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < array1.length(); i++) {
                    String id = array1.getString(i);
                    list.add(id);
                }
                Log.d("OtherMessageParser", "parseOtherMessage: " + list);
                model.setChoseUserIds(list);
            } else {
                // Unknown types are dropped; the caller gets null, the same result as for a parse
                // error.
                return null;
            }
            model.setTimestamp(res.getTimestamp());
            String sender = res.getFiid();
            model.setSenderId(sender);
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
            // In groups the chat id comes from "y"; otherwise it is the peer chosen above.
            model.setChatId(isGroup ? jsonObject.optString("y") : chatId);
            model.setChatType(isGroup ? 2 : 1);

            if (jsonObject.has("j")) {
                ReplyMsgParser.parseReplyMsg(model, jsonObject);
            }

            YLog.d("OtherMessageParser", "parseVideoMessage res: " + model);
            return model;
        } catch (Exception e) {
            YLog.e("OtherMessageParser", "parseVideoMessage exp: " + e.getMessage());
        }
        return null;
    }
}
