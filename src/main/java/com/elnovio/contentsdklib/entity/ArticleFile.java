package com.elnovio.contentsdklib.entity;

/**
 * One content entry of an article: a text (wordContent) or a file (fileId) of fileType, with its
 * size for pictures and its thumbnail for videos.
 */
public class ArticleFile {

    private int fileType;
    private String wordContent;
    private String fileId;
    private String videoThumbId;
    private int timestamp;
    private int width;
    private int height;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getWordContent() {
        return wordContent;
    }

    public void setWordContent(String wordContent) {
        this.wordContent = wordContent;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getVideoThumbId() {
        return videoThumbId;
    }

    public void setVideoThumbId(String videoThumbId) {
        this.videoThumbId = videoThumbId;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "ArticleFile{fileType=" + fileType + ", wordContent='" + wordContent + "', fileId='" + fileId + "'}";
    }
}
