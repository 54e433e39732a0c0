package com.elnovio.contentsdklib.entity;

/**
 * An article as the list refresh names it: content id, publish time and list type. The details
 * are fetched by content id afterwards.
 */
public class ArticleBase {

    /**
     * List type of an article; a TOP article is pinned to the first page.
     */
    public enum ArticleType {
        NORMAL, TOP;

        /**
         * 1 is a pinned article, anything else a normal one.
         */
        public static ArticleType valueOf(int value) {
            return value == 1 ? TOP : NORMAL;
        }
    }

    protected String contentId;
    protected long timestamp;
    protected ArticleType type = ArticleType.NORMAL;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ArticleType getType() {
        return type;
    }

    public void setType(ArticleType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ArticleBase{contentId='" + contentId + "', timestamp=" + timestamp + ", type=" + type + '}';
    }
}
