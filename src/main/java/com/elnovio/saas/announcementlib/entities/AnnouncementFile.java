/*
 * One content item of an announcement: a type code, text, a file id and pixel width and height,
 * plus two deprecated fields that are still kept and parcelled. writeToParcel and the Parcel
 * constructor share one fixed field order that includes the deprecated fields, so dropping or
 * adding a field means changing both together and the parcelled layout as a whole.
 */
package com.elnovio.saas.announcementlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnouncementFile implements Parcelable {

    private int fileType;
    private String wordContent;
    private String fileId;
    /**
     * Still written to and read from the Parcel, so removing it changes the layout.
     */
    @Deprecated
    private String videoThumbId;
    @Deprecated
    private int timestamp;
    private int width;
    private int height;

    @Override
    public String toString() {
        // The label printed here is "ContentFile", not the class name.
        return "ContentFile{" +
                "fileType=" + fileType +
                ", wordContent='" + wordContent + '\'' +
                ", fileId='" + fileId + '\'' +
                ", videoThumbId='" + videoThumbId + '\'' +
                ", timestamp=" + timestamp +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getWordContent() {
        return wordContent;
    }

    public void setWordContent(String wordContent) {
        this.wordContent = wordContent;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    @Deprecated
    public String getVideoThumbId() {
        return videoThumbId;
    }

    @Deprecated
    public void setVideoThumbId(String videoThumbId) {
        this.videoThumbId = videoThumbId;
    }

    @Deprecated
    public int getTimestamp() {
        return timestamp;
    }

    @Deprecated
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor; the deprecated videoThumbId and
        // timestamp sit between fileId and width.
        dest.writeInt(this.fileType);
        dest.writeString(this.wordContent);
        dest.writeString(this.fileId);
        dest.writeString(this.videoThumbId);
        dest.writeInt(this.timestamp);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Used by the detail parser, which then fills the fields through setters.
     */
    public AnnouncementFile() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; CREATOR calls this.
     */
    protected AnnouncementFile(Parcel in) {
        this.fileType = in.readInt();
        this.wordContent = in.readString();
        this.fileId = in.readString();
        this.videoThumbId = in.readString();
        this.timestamp = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<AnnouncementFile> CREATOR = new Parcelable.Creator<AnnouncementFile>() {
        @Override
        public AnnouncementFile createFromParcel(Parcel source) {
            return new AnnouncementFile(source);
        }

        @Override
        public AnnouncementFile[] newArray(int size) {
            return new AnnouncementFile[size];
        }
    };
}
