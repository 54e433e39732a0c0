package com.dravivan.luban;

/**
 * Decides per path whether Luban compresses the picture; false hands back the original file.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
