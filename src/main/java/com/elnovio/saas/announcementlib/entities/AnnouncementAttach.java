/*
 * A Parcelable value holder for one announcement attachment: the id of its announcement, the file
 * id, the file name and the file size. writeToParcel writes three strings and then a long, and the
 * protected constructor, reached through CREATOR, reads them back in the same order. Any field
 * added or reordered has to change on both sides together, or every later field is read from the
 * wrong position.
 */
package com.elnovio.saas.announcementlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file attached to an announcement, downloaded by its file id and saved under its name.
 */
public class AnnouncementAttach implements Parcelable {

    private String announcementId;
    private String fileId;
    private String fileName;
    /**
     * Stays 0 until set; toString prints it as it is.
     */
    private long fileSize;

    public AnnouncementAttach() {
    }

    @Override
    public String toString() {
        return "AnnouncementAttach{announcementId='" + announcementId + "', fileId='" + fileId
                + "', fileName='" + fileName + "', fileSize=" + fileSize + '}';
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        dest.writeString(this.announcementId);
        dest.writeString(this.fileId);
        dest.writeString(this.fileName);
        dest.writeLong(this.fileSize);
    }

    /**
     * Must read in exactly the order writeToParcel writes. A string written as null reads back as
     * null.
     */
    protected AnnouncementAttach(Parcel in) {
        this.announcementId = in.readString();
        this.fileId = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readLong();
    }

    /**
     * AnnouncementBean uses this creator to rebuild its attachment list.
     */
    public static final Parcelable.Creator<AnnouncementAttach> CREATOR = new Parcelable.Creator<AnnouncementAttach>() {
        @Override
        public AnnouncementAttach createFromParcel(Parcel source) {
            // Rebuilds one attachment from the parcel's current position, which advances past its
            // four fields.
            return new AnnouncementAttach(source);
        }

        @Override
        public AnnouncementAttach[] newArray(int size) {
            // Returns an array of nulls with the requested length, to be filled by the caller.
            return new AnnouncementAttach[size];
        }
    };
}
