/*
 * Immutable Parcelable value holding a chat id, a chat type and a nobother flag, set once in the
 * constructor and exposed only through getters. writeToParcel emits a string, an int, then one
 * byte, and the Parcel constructor reads them back in that same order, so adding or reordering a
 * field must change both sides together. CREATOR lets Android rebuild the object when it crosses a
 * Parcel.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatboxNobotherChanged implements Parcelable {
    private String chatId;
    private int chatType;
    private boolean nobother;

    public ChatboxNobotherChanged(String chatId, int chatType, boolean nobother) {
        this.chatId = chatId;
        this.chatType = chatType;
        this.nobother = nobother;
    }

    protected ChatboxNobotherChanged(Parcel in) {
        chatId = in.readString();
        chatType = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever emits 1 or 0.
        nobother = in.readByte() != 0;
    }

    public String getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public boolean isNobother() {
        return nobother;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatId);
        dest.writeInt(chatType);
        dest.writeByte((byte) (nobother ? 1 : 0));
    }

    @Override
    public String toString() {
        return "ChatboxNobotherChanged{" +
                "chatId='" + chatId + '\'' +
                ", chatType=" + chatType +
                ", nobother=" + nobother +
                '}';
    }

    public static final Creator<ChatboxNobotherChanged> CREATOR = new Creator<ChatboxNobotherChanged>() {
        @Override
        public ChatboxNobotherChanged createFromParcel(Parcel in) {
            return new ChatboxNobotherChanged(in);
        }

        @Override
        public ChatboxNobotherChanged[] newArray(int size) {
            return new ChatboxNobotherChanged[size];
        }
    };
}
