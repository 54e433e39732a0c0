/*
 * Holds a praised article's content id, logo, title and organisation, plus the time of the praise,
 * which is separate from any publish time.
 */
package com.elnovio.contentsdklib.entity;

/**
 * An article the user praised, as kept in ArticleExtraTable.
 */
public class PraisedArticleBean {

    /**
     * The same content id the extra table's isPraised and cancel-praise calls take, so a list
     * entry can be matched back to its praise state.
     */
    private String contentId;
    private String logo;
    private String title;
    private String orgId;
    private long praiseTimestamp;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPraiseTimestamp(long praiseTimestamp) {
        this.praiseTimestamp = praiseTimestamp;
    }
}
