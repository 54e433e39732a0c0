package com.dravivan.sdklib.yueyunsdk.common.entities;

/**
 * 发布内容（文章）的附件：文件参数，视频附件另带其缩略图的文件参数
 */
public class OrgPublishFileParam extends FileParam {

    private FileParam videoThumbFileParam;

    public OrgPublishFileParam() {
    }

    /**
     * Copies the file fields (as FileParam does) and the video thumbnail param.
     */
    public OrgPublishFileParam(OrgPublishFileParam param) {
        super(param);
        this.videoThumbFileParam = param.getVideoThumbFileParam();
    }

    public FileParam getVideoThumbFileParam() {
        return videoThumbFileParam;
    }
}
