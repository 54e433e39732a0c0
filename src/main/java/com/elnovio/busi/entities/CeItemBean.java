/*
 * Holds one check item (id, title, picture flag, content) plus three deprecated scratch fields,
 * and flattens all seven into an Android Parcel so it can travel between components. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must handle the fields in
 * the same order and with the same types. CREATOR is how the framework, and CheckBean's
 * readParcelable call, rebuilds an instance.
 */
package com.elnovio.busi.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CeItemBean implements Parcelable {
    private int ceId;
    private String title;
    private int hasPic;
    private String content;

    /**
     * The deprecation does not remove this field from use: it is still written to and read from
     * the Parcel and printed by toString, so removing it changes the parcel layout.
     */
    @Deprecated
    private List<String> tmpLocalPics = new ArrayList<>();     //临时存储未上传的图片

    @Deprecated
    private int tmpResult;                  //排除时的判断内容

    @Deprecated
    private String tmpDesc;                 //描述信息

    public CeItemBean() {
    }


    @Override
    public String toString() {
        return "CeItemBean{" +
                "ceId=" + ceId +
                ", title='" + title + '\'' +
                ", hasPic=" + hasPic +
                ", content='" + content + '\'' +
                ", tmpLocalPics=" + tmpLocalPics +
                ", tmpResult=" + tmpResult +
                ", tmpDesc='" + tmpDesc + '\'' +
                '}';
    }

    /**
     * Returns the live list, not a copy; since there is no setter, callers add paths to it in
     * place.
     */
    public List<String> getTmpLocalPics() {
        return tmpLocalPics;
    }


    public int getTmpResult() {
        return tmpResult;
    }

    public void setTmpResult(int tmpResult) {
        this.tmpResult = tmpResult;
    }

    public String getTmpDesc() {
        return tmpDesc;
    }

    public void setTmpDesc(String tmpDesc) {
        this.tmpDesc = tmpDesc;
    }

    public int getCeId() {
        return ceId;
    }

    public void setCeId(int ceId) {
        this.ceId = ceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHasPic() {
        return hasPic;
    }

    public void setHasPic(int hasPic) {
        this.hasPic = hasPic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: ceId, title, hasPic, content, pictures, tmpResult,
        // tmpDesc. The constructor below reads in exactly this sequence.
        dest.writeInt(this.ceId);
        dest.writeString(this.title);
        dest.writeInt(this.hasPic);
        dest.writeString(this.content);
        dest.writeStringList(this.tmpLocalPics);
        dest.writeInt(this.tmpResult);
        dest.writeString(this.tmpDesc);
    }

    protected CeItemBean(Parcel in) {
        this.ceId = in.readInt();
        this.title = in.readString();
        this.hasPic = in.readInt();
        this.content = in.readString();
        // Builds a fresh list from the parcel, so the restored object does not share the sender's
        // list.
        this.tmpLocalPics = in.createStringArrayList();
        this.tmpResult = in.readInt();
        this.tmpDesc = in.readString();
    }

    public static final Parcelable.Creator<CeItemBean> CREATOR = new Parcelable.Creator<CeItemBean>() {
        @Override
        public CeItemBean createFromParcel(Parcel source) {
            return new CeItemBean(source);
        }

        @Override
        public CeItemBean[] newArray(int size) {
            return new CeItemBean[size];
        }
    };
}
