/*
 * Holds a chat target and its text as a plain mutable pair; toString joins both into one string.
 */
package com.elnovio.imsdklib.entities;

public class ChatContent {
    public String chatTo;
    private String content;

    public String getChatTo() {
        return chatTo;
    }

    public void setChatTo(String chatTo) {
        this.chatTo = chatTo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "chatto = " + chatTo + "content = " + content;
    }
}
