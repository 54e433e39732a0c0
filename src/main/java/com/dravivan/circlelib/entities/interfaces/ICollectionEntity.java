/*
 * Read-only view of one collected item, with its title, url, logo, ids and collect time.
 */
package com.dravivan.circlelib.entities.interfaces;

public interface ICollectionEntity {

    String getTitle();

    String getUrl();

    String getCollectId();

    String getLogo();

    long getCollectTime();

    String getArticleId();

    String getOrgId();
}
