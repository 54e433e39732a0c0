/*
 * Write methods for comment bodies, for one comment or a whole list; reads go through
 * IArticalCommentIdTable.queryCommentsDown.
 */
package com.elnovio.contentsdklib.local.Interface;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * Comment bodies by comment id.
 */
public interface IArticalCommentTable extends IBaseTable {

    void insertOne(ArticalComment comment);

    void insertArticalComments(List<ArticalComment> comments);
}
