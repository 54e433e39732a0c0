/*
 * Single access point for the content module's four local tables. Each static getter forwards to
 * the matching table class's getInstance and returns the result typed as its interface. Callers
 * therefore depend only on IArticalTable, IArticalCommentIdTable, IArticalCommentTable and
 * IArticleExtraTable.
 */
package com.elnovio.contentsdklib.local;

import com.elnovio.contentsdklib.local.Interface.IArticalCommentIdTable;
import com.elnovio.contentsdklib.local.Interface.IArticalCommentTable;
import com.elnovio.contentsdklib.local.Interface.IArticalTable;
import com.elnovio.contentsdklib.local.Interface.IArticleExtraTable;

/**
 * 内容模块的table管理类
 */
public class ArticalTableManager {

    /**
     * 文章
     */
    public static IArticalTable getArticalTable() {
        return ArticalTable.getInstance();
    }

    /**
     * 文章评论ID
     */
    public static IArticalCommentIdTable getArticalCommentIdTable() {
        return ArticalCommentIdTable.getInstance();
    }

    /**
     * 文章评论
     */
    public static IArticalCommentTable getArticalCommentTable() {
        return ArticalCommentTable.getInstance();
    }

    /**
     * 文章已读、点赞
     */
    public static IArticleExtraTable getArticleExtraTable() {
        return ArticleExtraTable.getInstance();
    }
}
