/*
 * Builds a text message of type 0 from "m", with the same chat id, chat type and own-message rules
 * as the other parsers. A "j" key adds reply data. A "u" key adds mentioned users: each element of
 * the "u" array is an object whose "i" is appended to the message's at-user list. Any exception,
 * including one from the mention step, is logged and gives null.
 */
package com.elnovio.imsdklib.parser.message;

import android.util.Log;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgParser;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordMessageParser {
    public static ImMessage parse(RspParam res, boolean isGroup) {
        try {
            ImMessage model = new ImMessage();
            model.setMsgIdFullBytes(res.getMsgId());
            JSONObject jsonObject = new JSONObject(res.getParam());
            model.setMsgContent(jsonObject.optString("m"));
            String sender = res.getFiid();
            model.setSenderId(sender);
            model.setTimestamp(res.getTimestamp());
            model.setMsgType(0);
            String chatId = sender;
            if (YueyunClient.getInstance().getSelfId().equals(sender)){
                chatId = res.getTiid();
            }
            // messages sent by this account
            if (YueyunClient.getInstance().getSelfId().equals(sender)){
                model.setReadStatus(1);
                model.setStatus(1);
            }

            model.setChatId(isGroup ? jsonObject.optString("y") : chatId);
            model.setChatType(isGroup ? 2 : 1);
            model.setLocalMsgId(res.getMsgId());

            if(jsonObject.has("j")){
                ReplyMsgParser.parseReplyMsg(model, jsonObject);
            }

            // Mentions are read last, so a malformed "u" throws here and discards an otherwise
            // complete message.
            if(jsonObject.has("u")){
                parseAtUsers(model, jsonObject);
            }
            return model;
        } catch (Exception e) {
            YLog.e("WordMessageParser", "parseWordMessage exp:" + e.toString());
        }
        return null;
    }

    private static void parseAtUsers(ImMessage model, JSONObject jsonObject) throws JSONException {
        // getJSONArray and getJSONObject throw when "u" is not an array or an element is not an
        // object. The exception propagates to parse.
        JSONArray array = jsonObject.getJSONArray("u");
        for (int i = 0; i< array.length(); i++){
            JSONObject object = array.getJSONObject(i);
            String userId = object.optString("i");
            Log.d("WordMessageParser", "parseAtMsg: " + userId);
            // Ids are appended to the list the message already holds. An element without "i" adds
            // an empty string, and duplicates are kept.
            model.getAtUserIds().add(userId);
        }
    }
}
