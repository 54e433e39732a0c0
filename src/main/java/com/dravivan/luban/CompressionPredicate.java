package com.dravivan.luban;

/**
 * 是否压缩该图片：返回 false 的图片不压缩，原样返回
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
