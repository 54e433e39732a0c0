/*
 * Holds the article module's byte service id and its command codes; ArticleService sends, and
 * ArticleProcess routes, only CMD_CD_USER_REF and CMD_CD_JCCONTENT.
 */
package com.elnovio.contentmngsdklib.constant;

public interface ArticleDefine {

    byte SERVICE_ID = (byte) 0x20;


    /**
     * 推送刷新
     */
    int CMD_CD_PUSH = 0x10;

    /**
     * 好友文章刷新
     */
    int CMD_CD_USER_REF = 0x12;


    /**
     * 自动文章
     */
    int CMD_CD_AUTO_REF = 0x11;

    /**
     * 低质量文章滚动
     */
    int CMD_CD_LOW_CONTENT = 0x13;

    /**
     * 精彩推荐文章
     */
    public int CMD_CD_JCCONTENT = 0x17;

}
