/*
 * Static accessors that return each circle table's shared getInstance() object typed as its dao
 * interface, so callers depend on the interfaces rather than on the concrete table classes.
 * CircleTable.getInstance is package-private, so getCircleTable is how code in other packages
 * reaches it.
 */
package com.dravivan.circlelib.local;

import com.dravivan.circlelib.dao.ICircleAttachTable;
import com.dravivan.circlelib.dao.ICircleCommentIdTable;
import com.dravivan.circlelib.dao.ICircleCommentTable;
import com.dravivan.circlelib.dao.ICircleMineTable;
import com.dravivan.circlelib.dao.ICircleTable;
import com.dravivan.circlelib.dao.ICircleUserTable;
import com.dravivan.circlelib.dao.ICollectionTable;

/**
 * 所有封装的table管理类
 *
 */
public class CircleTableManager {

    /**
     * 朋友圈评论
     */
    public static ICircleCommentTable getCircleCommentTable(){
        return CircleCommentTable.getInstance();
    }

    /**
     * 朋友圈评论ID
     */
    public static ICircleCommentIdTable getCircleCommentIdTable(){
        return CircleCommentIdTable.getInstance();
    }
    
    /**
     * 我的分享
     */
    public static ICircleMineTable getMyCircleTable(){
        return CircleMineTable.getInstance();
    }

    /**
     * 分享附件
     */
    public static ICircleAttachTable getShareAttachTable(){
        return CircleAttachTable.getInstance();
    }

    /**
     * 分享内容
     */
    public static ICircleTable getCircleTable(){
        return CircleTable.getInstance();
    }

    /**
     * 收藏
     */
    public static ICollectionTable getCollectionTable(){
        return CollectionTable.getInstance();
    }

    /**
     * 分享点赞的人员
     */
    public static ICircleUserTable getUserShareTable(){
        return CircleUserTable.getInstance();
    }
}
