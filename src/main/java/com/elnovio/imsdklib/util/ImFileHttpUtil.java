/*
 * Builds the download URL for a message's uploaded file from its message type and real upload file
 * id. Each URL comes from a FileHttpUtil call with filePurpose as the business argument.
 */
package com.elnovio.imsdklib.util;

import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.utils.FileHttpUtil;

public class ImFileHttpUtil {

    /**
     * Public and mutable. A change here alters the biz value for every later call.
     */
    public static String filePurpose = "1";

    public static String createMsgFileHttpUrl(IImMessage message, boolean isThumbnail) {
        String biz = filePurpose;

        String url = null;
        // message types: 3 video, 1 voice, 4 file, 2 picture
        if (message.getMsgType() == 3) {
            url = FileHttpUtil.getVideoUrl(message.getRealUploadFileId(), biz);
        } else if (message.getMsgType() == 1) {
            url = FileHttpUtil.getAudioUrl(message.getRealUploadFileId(), biz);
        } else if (message.getMsgType() == 4) {
            url = FileHttpUtil.getFileUrl(message.getRealUploadFileId(), biz);
        } else if (message.getMsgType() == 2) {
            String bucket = message.getRealUploadFileId();
            // Only picture messages use isThumbnail, which chooses the zoomed URL over the full
            // one.
            if (isThumbnail) {
                url = FileHttpUtil.getZoomPicUrl(bucket, biz);
            } else {
                url = FileHttpUtil.getPicUrl(bucket, biz);
            }
        }

        // Null when the type is not 1, 2, 3 or 4.
        return url;
    }
}
