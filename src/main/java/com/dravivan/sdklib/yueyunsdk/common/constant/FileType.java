/*
 * Int codes for file kinds, stored in FileParam.fileType; FileParam implements this interface, so
 * it reaches these names unqualified.
 */
package com.dravivan.sdklib.yueyunsdk.common.constant;

public interface FileType {
    /**图片文件*/
    public static final int TYPE_PIC 	 = 0x00000001;
    /**语音文件 */
    public static final int TYPE_AUDIO   = 0x00000002;

    public static final int TYPE_AUDIO_MP3  = 0x00000021;
    /**视频文件*/
    public static final int TYPE_VIDEO 	 = 0x00000003;
    /**零界的其他文件*/
    public static final int TYPE_OTHER   = 0x00000004;

    /**
     * Values 5 and 6 are not defined here; the codes jump from 4 to 7.
     */
    public static final int

            TYPE_WORD = 0X00000007;

	public static final int

	//文件缩略图

            TYPE_THUMB = 0X00000008;

	public static final int

	//原图和中图

            TYPE_TITLE = 0X00000009;

	public static final int

	//视频缩略图

            TYPE_VIDEO_THUMB = 0X0000000A;

	public static final int

	//个人头像

            TYPE_HEAD_PERSON = 0X0000000B;
}
