/*
 * Records whether a share was praised: the share id, an int type and a user id. The class is
 * Serializable with a fixed serialVersionUID, so its serialized form stays compatible across
 * builds. Equality looks only at shareId.
 */
package com.dravivan.circlelib.entities;

import java.io.Serializable;
import java.util.Objects;

/**
 * 是否点过赞信息
 */

public class Praise implements Serializable {
    private static final long serialVersionUID = -8827568935168731171L;

    private String shareId;
    private int type;
    private String userId;

    public Praise() {
    }

    @Override
    public String toString() {
        return "Praise{" +
                "shareId='" + shareId + '\'' +
                ", type=" + type +
                ", userId=" + userId +
                '}';
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(final String shareId) {
        this.shareId = shareId;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Only shareId takes part in the comparison. Two records for the same share with different
     * type or userId are equal, so a hash set keeps just one of them.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Praise praise = (Praise) o;
        return Objects.equals(shareId, praise.shareId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shareId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Holds named int constants that can be passed to setType. setType itself accepts any int
     * without checking it against these constants.
     */
    public static class PraiseType {
        public static final int PRAISE = 3;
        public static final int PRAISE_CANCEL = 4;
    }

}
