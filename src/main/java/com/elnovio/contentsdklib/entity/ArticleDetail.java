/*
 * Adds to ArticleBase's content id, publish time and list type the fields shown for an article:
 * publisher, title, logo, link, layout code, the comment, read and praise counts, a picture count
 * and the owning organisation. It only holds data. Its setters do no checking, so nulls and
 * negative counts are kept exactly as given.
 */
package com.elnovio.contentsdklib.entity;

/**
 * An article's summary as listed and cached in ArticalTable. showType picks the list layout,
 * fileId names the uploaded file that holds the contents when they are too long to send inline.
 */
public class ArticleDetail extends ArticleBase {

    private String pubUserId;
    private String title;
    private String logo;
    private String url;
    private int showType;
    /**
     * The counts are plain ints kept as they were last set; nothing here increments them, so a
     * local praise or comment has to store the new total itself.
     */
    private int commentCount;
    private int multiImgs;
    private String orgId;
    private String orgName;
    /**
     * An id, not the contents: the contents themselves travel separately, like
     * ArticleDetailWithAttach's entries.
     */
    private String fileId;
    private int readedCount;
    private int praisedCount;

    public String getPubUserId() {
        return pubUserId;
    }

    public void setPubUserId(String pubUserId) {
        this.pubUserId = pubUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getMultiImgs() {
        return multiImgs;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setReadedCount(int readedCount) {
        this.readedCount = readedCount;
    }

    public int getPraisedCount() {
        return praisedCount;
    }

    public void setPraisedCount(int praisedCount) {
        this.praisedCount = praisedCount;
    }

    @Override
    public String toString() {
        // Prints only the id, title, showType, timestamp, fileId and type; the publisher, logo,
        // url, counts and organisation fields are left out of the text.
        return "ArticleDetail{contentId='" + contentId + "', title='" + title + "', showType=" + showType
                + ", timestamp=" + timestamp + ", fileId='" + fileId + "', type=" + type + '}';
    }
}
