/*
 * Builds an ImMessage of type 2 for an image from "m" (content), "a" (upload file id) and "b" (a
 * ratio parsed as a float). Sender, chat id (from "y" in groups, the peer otherwise), chat type
 * and the flags for own messages follow the shared rules, and "j" adds reply data. Any exception,
 * including a bad ratio, is logged and gives null.
 */
package com.elnovio.imsdklib.parser.message;

import android.text.TextUtils;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgParser;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class PhotoMessageParser {

    public static ImMessage parse(RspParam res, boolean isGroup) {
        YLog.d("PhotoMessageParser", "parsePhotoMessage: " + res + "--" + isGroup);
        try {
            ImMessage model = new ImMessage();
            model.setMsgIdFullBytes(res.getMsgId());
            JSONObject jsonObject = new JSONObject(res.getParam());

            model.setMsgContent(jsonObject.optString("m"));
            model.setRealUploadFileId(jsonObject.optString("a"));
            // An absent or empty "b" falls back to 1.0. A value such as "1.5" gives 1.5f. A
            // non-numeric value makes parseFloat throw, and the catch then turns the whole message
            // into null.
            String fileRatio = jsonObject.optString("b");
            if(TextUtils.isEmpty(fileRatio)){
                model.setPhotoRadio(1.0F);
            }else {
                model.setPhotoRadio(Float.parseFloat(fileRatio));
            }
            model.setLocalMsgId(res.getMsgId());
            model.setTimestamp(res.getTimestamp());
            model.setMsgType(2);
            String sender = res.getFiid();
            model.setSenderId(sender);
            String chatId = sender;
            // Example: with self id A, a photo sent from A to B gets chat id B, and one from B
            // also gets B.
            if (YueyunClient.getInstance().getSelfId().equals(sender)) {
                chatId = res.getTiid();
            }
            // messages sent by this account
            if (YueyunClient.getInstance().getSelfId().equals(sender)) {
                model.setReadStatus(1);
                model.setStatus(1);
            }
            model.setChatId(isGroup ? jsonObject.optString("y") : chatId);
            model.setChatType(isGroup ? 2 : 1);

            if (jsonObject.has("j")) {
                ReplyMsgParser.parseReplyMsg(model, jsonObject);
            }

            YLog.d("PhotoMessageParser", "parsePhotoMessage res: " + model);
            return model;
        } catch (Exception e) {
            YLog.e("PhotoMessageParser", "parsePhotoMessage exp:" + e.getMessage());
        }
        return null;
    }

}
