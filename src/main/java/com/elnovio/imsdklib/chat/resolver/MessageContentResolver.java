/*
 * Builds the payload string for an ImMessage by passing it to the packager class that matches its
 * msgType, and returns null when none matches. getChatContent covers msgTypes 1 to 4, and only for
 * chatType 1 or 2. getExtraContent covers 0 and 5 to 8 and ignores chatType. The two sets do not
 * overlap, so for a given message at most one of them returns a non-null value.
 */
package com.elnovio.imsdklib.chat.resolver;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.message.packet.AudioCallPackager;
import com.elnovio.imsdklib.message.packet.AudioVideoPackager;
import com.elnovio.imsdklib.message.packet.ExpressionPackager;
import com.elnovio.imsdklib.message.packet.FilePackager;
import com.elnovio.imsdklib.message.packet.PhotoPackager;
import com.elnovio.imsdklib.message.packet.VideoCallPackager;
import com.elnovio.imsdklib.message.packet.WordPackager;

public class MessageContentResolver {

    /**
     * The chatType 2 and chatType 1 branches are identical, and msgTypes 1 and 3 share the
     * audio/video packager. Any other chatType, such as 0, yields null without msgType being
     * checked.
     */
    public static String getChatContent(ImMessage imMessage) {
        // 消息内容
        String chatContent = null;
        if (2 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 1:
                case 3:
                    chatContent = AudioVideoPackager.createAudioVideoSendData(imMessage);
                    break;
                case 2:
                    chatContent = PhotoPackager.createPhotoSendData(imMessage);
                    break;
                case 4: {
                    chatContent = FilePackager.createFileSendData(imMessage);
                    break;
                }
                default:
                    break;
            }
        }else if (1 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 1:
                case 3:
                    chatContent = AudioVideoPackager.createAudioVideoSendData(imMessage);
                    break;
                case 2:
                    chatContent = PhotoPackager.createPhotoSendData(imMessage);
                    break;
                case 4:
                {
                    chatContent = FilePackager.createFileSendData(imMessage);
                    break;
                }
                default:
                    break;
            }
        }
        return chatContent;
    }


    /**
     * msgType 5 is packaged exactly like 0. msgTypes 8192 and 8194, which MessageCidResolver does
     * map, return null here, as do 1 to 4.
     */
    public static String getExtraContent(ImMessage imMessage) {
        // 消息内容
        String chatContent = null;
        if (imMessage.getMsgType() == 0 || imMessage.getMsgType() == 5) {
            chatContent = WordPackager.createWordMessage(imMessage);
        }else if (imMessage.getMsgType() == 6) {
            chatContent = ExpressionPackager.createExpressionMessage(imMessage);
        } else if (imMessage.getMsgType() == 7) {
            chatContent = AudioCallPackager.createAudioCallMessage(imMessage);
        } else if (imMessage.getMsgType() == 8) {
            chatContent = VideoCallPackager.createVideoCallMessage(imMessage);
        }


        return chatContent;
    }

}
