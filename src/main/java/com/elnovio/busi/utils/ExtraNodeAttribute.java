/*
 * Groups string constants named NODE_ in one class with no state or methods, so callers read the
 * static fields directly. Because these are compile-time constants, their values are copied into
 * the code that uses them.
 */
package com.elnovio.busi.utils;

public class ExtraNodeAttribute {

    /**
     * The only one-character key; NODE_POSTS is the only full word, and every other key has
     * exactly two characters.
     */
    public static final String NODE_DATA = "d";
    public static final String NODE_POSTS = "posts";
    public static final String NODE_AA = "aa";
    public static final String NODE_AB = "ab";
    public static final String NODE_AC = "ac";
    public static final String NODE_AD = "ad";
    public static final String NODE_AE = "ae";
    public static final String NODE_AF = "af";
    public static final String NODE_AG = "ag";
    public static final String NODE_AH = "ah";
    public static final String NODE_AI = "ai";
    public static final String NODE_AJ = "aj";
    public static final String NODE_AK = "ak";
    public static final String NODE_B1 = "b1";
    public static final String NODE_B2 = "b2";
    public static final String NODE_BB = "bb";
    public static final String NODE_BD = "bd";
    public static final String NODE_A1 = "a1";
    public static final String NODE_A2 = "a2";
    public static final String NODE_D1 = "d1";
    public static final String NODE_D2 = "d2";
    public static final String NODE_BS = "bs";
    public static final String NODE_OP = "op";


}
