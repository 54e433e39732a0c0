package com.welvavia.rtc.api;

/**
 * withYuv also hands the filter a copy of the frame as I420 bytes.
 */
public class RtcVideoTextureFilterConfig {
    public Constants.TextureType textureType = Constants.TextureType.Texture2D;
    public boolean withYuv = false;
}
