/*
 * Maps an ImMessage's chatType and msgType to the integer cid that ImTaskProcess switches on, with
 * 0 meaning no mapping was found. resolveCid chooses between two tables using
 * YueyunConfigs.hasMessageReceipt(): the receipt table yields 32–47 and the legacy table yields
 * 6–21. In both tables chatType 1 falls in the range ImTaskProcess sends to
 * handleSingleSendMsgRsp, and chatType 2 falls in the handleGroupSendMsgRsp range. getSendCid is a
 * separate table for msgTypes 1 to 4, which neither resolveCid table maps.
 */
package com.elnovio.imsdklib.chat.resolver;

import com.elnovio.imsdklib.entities.ImMessage;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class MessageCidResolver {

    /**
     * chatType 1 maps into 6–13 and chatType 2 into 14–21, with the same offset per msgType.
     * msgType 0 adds 0, 5 adds 5 and 6 adds 6, while 7, 8, 8192 and 8194 all add 7. For example,
     * chatType 2 with msgType 5 gives 19. Any other chatType or msgType returns 0.
     */
    public static  int getLegacyCid(ImMessage imMessage) {
        int cid = 0;
        if (2 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 0:
                    cid = 14;
                    break;
                case 5:
                    cid = 19;
                    break;
                case 6:
                    cid = 20;
                    break;
                case 7:
                case 8:
                case 8192:
                case 8194:
                    cid = 21;
                    break;
                default:
                    break;
            }
        } else if (1 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 0:
                    cid = 6;
                    break;
                case 5:
                    cid = 11;
                    break;
                case 6:
                    cid = 12;
                    break;
                case 7:
                case 8:
                case 8192:
                case 8194:
                    cid = 13;
                    break;
                default:
                    break;
            }
        }
        return cid;
    }

    /**
     * From base 6 or 14, msgType 2 adds 1, msgType 1 adds 2, and 3 and 4 add themselves, so
     * chatType 1 with msgType 1 gives 8. There is no default, so other msgTypes and chatTypes stay
     * 0.
     */
    public static int getSendCid(ImMessage imMessage) {
        int cid = 0;
        if (2 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 1:
                    cid = 16;
                    break;
                case 2:
                    cid = 15;
                    break;
                case 3:
                    cid = 17;
                    break;
                case 4:
                    cid = 18;
                    break;
            }
        } else if (1 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 1:
                    cid = 8;
                    break;
                case 2:
                    cid = 7;
                    break;
                case 3:
                    cid = 9;
                    break;
                case 4:
                    cid = 10;
                    break;
            }
        }
        return cid;
    }

    /**
     * A result of 0 is only logged, not thrown, so callers still receive 0 and must handle it
     * themselves.
     */
    public static int resolveCid(ImMessage imMessage) {
        int cid;
        if (YueyunConfigs.hasMessageReceipt()) {
            cid = getReceiptCid(imMessage);
        } else {
            cid = getLegacyCid(imMessage);
        }
        if (cid == 0) {
            YLog.e("cid = 0");
        }
        return cid;
    }


    /**
     * Unlike getLegacyCid, every chatType other than 2 falls into the 32–39 branch. msgTypes 7 and
     * 8 have no entry here, so they return 0 even though the legacy table maps them. For example,
     * chatType 1 with msgType 8192 gives 39, and with msgType 8 it gives 0.
     */
    public static int getReceiptCid(ImMessage imMessage) {
        int cid = 0;
        if (2 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 0:
                    cid = 40;
                    break;
                case 8192:
                case 8194:
                    cid = 47;
                    break;
                case 5:
                    cid = 45;
                    break;
                case 6:
                    cid = 46;
                    break;
                default:
                    break;
            }
        } else {
            switch (imMessage.getMsgType()) {
                case 0:
                    cid = 32;
                    break;
                case 8192:
                case 8194:
                    cid = 39;
                    break;
                case 5:
                    cid = 37;
                    break;
                case 6:
                    cid = 38;
                    break;
                default:
                    break;
            }
        }
        return cid;
    }
}
