/*
 * Turns a JSON payload into an ImMessage of type 6 that carries the expression id ("a"), the name
 * ("b") and the text ("m"). Chat id, chat type (2 for group, 1 otherwise) and the flags for own
 * messages follow the same rules as the other message parsers. A "j" key adds reply data. Failures
 * are logged and give null.
 */
package com.elnovio.imsdklib.parser.message;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.parser.ReplyMsgParser;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class ExpressionMessageParser {

    public static ImMessage parse(RspParam res, boolean isGroup) {
        YLog.d("ExpressionMessageParser", "parseExpressionMessage: " + res.getParam() + "--" + isGroup);
        try {
            ImMessage model = new ImMessage();
            model.setMsgIdFullBytes(res.getMsgId());
            JSONObject jsonObject = new JSONObject(res.getParam());
            model.setMsgContent(jsonObject.optString("m"));
            String sender = res.getFiid();
            model.setSenderId(sender);

            // optString returns an empty string, not null, when a key is absent, so both fields
            // are always non-null.
            String expressionId = jsonObject.optString("a");
            String expressionName = jsonObject.optString("b");
            model.setExpressionId(expressionId);
            model.setExpressionName(expressionName);

            String chatId = sender;
            // In a one-to-one chat the peer is the receiver when this account sent the message,
            // and the sender otherwise.
            if (YueyunClient.getInstance().getSelfId().equals(sender)){
                chatId = res.getTiid();
            }
            // messages sent by this account
            if (YueyunClient.getInstance().getSelfId().equals(sender)){
                model.setReadStatus(1);
                model.setStatus(1);
            }
            // In groups the chat id comes from the payload's "y", and the sender/receiver choice
            // above is not used.
            model.setChatId(isGroup ? jsonObject.optString("y") : chatId);
            model.setTimestamp(res.getTimestamp());
            model.setMsgType(6);
            model.setChatType(isGroup ? 2 : 1);
            model.setLocalMsgId(res.getMsgId());

            if (jsonObject.has("j")) {
                ReplyMsgParser.parseReplyMsg(model, jsonObject);
            }

            YLog.d("ExpressionMessageParser", "parseExpressionMessage res:" + model);
            return model;
        } catch (Exception e) {
            YLog.e("ExpressionMessageParser", "parseExpressionMessage exp:" + e.getMessage());
        }
        return null;
    }

}
