/*
 * Wraps a share comment with a UI-side expand flag and forwards every IShareComment getter to the
 * wrapped comment. The factories map a null comment or list to null, the constructor rejects null
 * so the getters never check it, and equals follows the wrapped comment alone while toString also
 * prints the flag.
 */
package com.pelmerex.circleuikit.proxy;

import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理类
 */
public class IShareCommentProxy implements IShareComment {
    public IShareCommentProxy(IShareComment shareComment) {
        if (shareComment == null) {
            throw new IllegalArgumentException("shareComment can not be null!");
        }
        this.shareComment = shareComment;
    }

    public static IShareCommentProxy createCommentProxy(IShareComment comment) {
        // Null in gives null out; the constructor would throw instead.
        if (comment == null) {
            return null;
        }
        return new IShareCommentProxy(comment);
    }

    public static List<IShareCommentProxy> createCommentProxyList(List<IShareComment> commentList) {
        if (commentList == null) {
            return null;
        }
        List<IShareCommentProxy> proxyList = new ArrayList<>();
        for (IShareComment comment : commentList) {
            // A null element makes the constructor throw IllegalArgumentException for the whole
            // list.
            proxyList.add(new IShareCommentProxy(comment));
        }
        return proxyList;
    }

    /**
     * UI 层展开标记
     */
    private boolean expand;


    /**
     * Each new wrapper starts with expand false, so rebuilding the list from raw comments drops
     * any expanded state.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Assigned only in the constructor and non-null from then on.
     */
    private IShareComment shareComment;

    public IShareComment getShareComment() {
        return shareComment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IShareCommentProxy proxy = (IShareCommentProxy) o;
        // Equality depends only on the wrapped comment, so two wrappers of the same comment match
        // even when one is expanded.
        return shareComment.equals(proxy.getShareComment());
    }

    /**
     * These getters return the wrapped comment's values unchanged.
     */
    @Override
    public String getCommentId() {
        return shareComment.getCommentId();
    }

    @Override
    public String getShareId() {
        return shareComment.getShareId();
    }

    @Override
    public String getContent() {
        return shareComment.getContent();
    }

    @Override
    public IUserBasicBean getPubUser() {
        return shareComment.getPubUser();
    }

    @Override
    public IUserBasicBean getToUser() {
        return shareComment.getToUser();
    }

    @Override
    public String getAddtion() {
        return shareComment.getAddtion();
    }

    @Override
    public boolean isHasDetail() {
        return shareComment.isHasDetail();
    }

    @Override
    public long getTimestamp() {
        return shareComment.getTimestamp();
    }

    @Override
    public String toString() {
        // Prints the UI flag as well, unlike equals, which ignores it.
        return "IShareCommentProxy{" +
                "shareComment=" + shareComment +
                ", expand=" + expand +
                '}';
    }
}
