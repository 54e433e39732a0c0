/*
 * Public mutable fields pairing a chat's id, title and type with message data.
 */
package com.elnovio.imsdklib.entities.interfaces;

public class ChatSearchBean {
    public String chatId;
    public String msgContent;
    public long msgTimestamp;
    public int msgCount;
    public String chatTitle;
    public int chatType;
}
