/*
 * Immutable Parcelable value with a chat id, a chat type and a top flag, assigned once by the
 * constructor and read back through getters. Fields cross a Parcel as string, int, byte, written
 * by writeToParcel and read in the same order by the protected constructor that CREATOR calls, so
 * both sides must change together if a field is added.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatboxTopChanged implements Parcelable {
    private String chatId;
    private int chatType;
    private boolean top;

    public ChatboxTopChanged(String chatId, int chatType, boolean top) {
        this.chatId = chatId;
        this.chatType = chatType;
        this.top = top;
    }

    protected ChatboxTopChanged(Parcel in) {
        chatId = in.readString();
        chatType = in.readInt();
        // The flag travels as byte 1 or 0; reading treats any nonzero byte as true.
        top = in.readByte() != 0;
    }

    public String getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public boolean isTop() {
        return top;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatId);
        dest.writeInt(chatType);
        dest.writeByte((byte) (top ? 1 : 0));
    }

    @Override
    public String toString() {
        return "ChatboxTopChanged{" +
                "chatId='" + chatId + '\'' +
                ", chatType=" + chatType +
                ", top=" + top +
                '}';
    }

    public static final Creator<ChatboxTopChanged> CREATOR = new Creator<ChatboxTopChanged>() {
        @Override
        public ChatboxTopChanged createFromParcel(Parcel in) {
            return new ChatboxTopChanged(in);
        }

        @Override
        public ChatboxTopChanged[] newArray(int size) {
            return new ChatboxTopChanged[size];
        }
    };
}
