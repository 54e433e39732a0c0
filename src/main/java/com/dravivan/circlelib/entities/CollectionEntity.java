/*
 * Describes one collected item: its collect, article and org ids, its title, url and logo, and the
 * collect time. It has plain getters and setters. Identity is based on content rather than ids,
 * because equals and hashCode use only title, url and logo. Two entries with different collectId
 * or collectTime but the same three display fields therefore count as one in hash-based
 * collections.
 */
package com.dravivan.circlelib.entities;

import com.dravivan.circlelib.entities.interfaces.ICollectionEntity;

/**
 * 收藏实体信息
 */
public class CollectionEntity implements ICollectionEntity {
    private String collectId;
    private String articleId;
    private String orgId;
    private String title;
    private String url;
    private String logo;
    private long collectTime;

    @Override
    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(final String collectId) {
        this.collectId = collectId;
    }

    @Override
    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(final String articleId) {
        this.articleId = articleId;
    }

    @Override
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(final String orgId) {
        this.orgId = orgId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    public void setLogo(final String logo) {
        this.logo = logo;
    }

    @Override
    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    /**
     * Compares title, url and logo null-safely, where two nulls count as a match. For example,
     * entries with titles "A" and "A", url null and null, and the same logo are equal, even though
     * collectId, articleId, orgId and collectTime differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CollectionEntity that = (CollectionEntity) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return logo != null ? logo.equals(that.logo) : that.logo == null;
    }

    /**
     * Combines title, url and logo with the 31-multiplier scheme, using 0 for a null field. This
     * keeps it consistent with equals, so equal entries always hash alike.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        return result;
    }
}
