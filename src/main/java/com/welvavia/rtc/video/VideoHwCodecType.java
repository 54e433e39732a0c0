/*
 * Lists the hardware video codecs by the MIME type MediaCodec knows them by.
 */
package com.welvavia.rtc.video;

public enum VideoHwCodecType {
    H264("video/avc");

    private final String mimeType;

    VideoHwCodecType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String mimeType() {
        return mimeType;
    }
}
