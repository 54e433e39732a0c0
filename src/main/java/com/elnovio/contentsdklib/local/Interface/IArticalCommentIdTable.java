package com.elnovio.contentsdklib.local.Interface;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * Comment ids of each article with their publish time; queryCommentsDown joins in the comment
 * bodies of ArticalCommentTable.
 */
public interface IArticalCommentIdTable extends IBaseTable {

    void insertCommentIds(String articalId, List<ArticleCommentBase> commentBases);

    void resetCommentIds(String articalId, List<ArticleCommentBase> commentBases);

    void deleteCommentId(String commentId);

    void insertOne(String articalId, ArticleCommentBase comment);

    void insertOne(ArticalComment comment);

    List<ArticalComment> queryCommentsDown(String articalId, long timeStamp);
}
