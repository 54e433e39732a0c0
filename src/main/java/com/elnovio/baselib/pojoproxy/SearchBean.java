/*
 * Holds one search hit for a chat; searchCount starts at 1 and selectable starts at true.
 */
package com.elnovio.baselib.pojoproxy;

public class SearchBean {

    public String title;
    public String chatId;//会话的chatId
    public String content;//包含内容的文字
    public int chatType;//会话类型，群聊或者单聊
    public int searchCount = 1;
    public long msgTimestamp;//消息时间戳
    public boolean selected;
    public boolean selectable = true;
}
