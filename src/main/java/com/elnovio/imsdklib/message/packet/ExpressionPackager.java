/*
 * Serializes an expression message to JSON text with its content under "m", expression id under
 * "a" and name under "b", plus "y" with the chat id for type 2 chats and any reply fields from
 * ReplyMsgWriter. On JSONException it logs and returns null.
 */
package com.elnovio.imsdklib.message.packet;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgWriter;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressionPackager {

    public static String createExpressionMessage(ImMessage message) {
        YLog.d("ExpressionMessagePkg", "createExpressionMessage: " + message);

        try {
            JSONObject jsonObject = new JSONObject();

            // With org.json, putting a null value removes the key, so a message with null content
            // has no "m" entry rather than a null one.
            jsonObject.put("m", message.getMsgContent());
            jsonObject.put("a", message.getExpressionId());
            jsonObject.put("b", message.getExpressionName());

            int chattype = message.getChatType();
            if (2 == chattype) {
                jsonObject.put("y", message.getChatId());
            }

            ReplyMsgWriter.writeReplyMsg(message, jsonObject);

            String content = jsonObject.toString();
            YLog.d("ExpressionMessagePkg", "createExpressionMessage res: " +content);
            return content;
        } catch (JSONException e) {
            YLog.e("ExpressionMessagePkg", "createExpressionMessage exp: " + e.getMessage());
        }

        return null;
    }

}
