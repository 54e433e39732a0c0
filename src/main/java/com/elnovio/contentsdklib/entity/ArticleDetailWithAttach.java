/*
 * Adds the ordered content entries to an article summary. The setter stores the caller's list
 * reference and the getter returns that same reference, so both sides share one list.
 */
package com.elnovio.contentsdklib.entity;

import java.util.List;

/**
 * An article with its contents (text, pictures, videos) in order.
 */
public class ArticleDetailWithAttach extends ArticleDetail {

    private List<ArticleFile> mAttachs;

    public List<ArticleFile> getmAttachs() {
        return mAttachs;
    }

    public void setmAttachs(List<ArticleFile> mAttachs) {
        this.mAttachs = mAttachs;
    }

    @Override
    public String toString() {
        return "ArticleDetailWithAttach{" + super.toString() + ", mAttachs=" + mAttachs + '}';
    }
}
