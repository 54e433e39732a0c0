/*
 * Options for a video snapshot: the image file format, JPEG by default, and whether to mirror the
 * image.
 */
package com.welvavia.rtc.api;

public class RtcSnapshotVideoOption {
    public Constants.ImageFileFormat format = Constants.ImageFileFormat.JPEG;
    public boolean mirror = false;
}
