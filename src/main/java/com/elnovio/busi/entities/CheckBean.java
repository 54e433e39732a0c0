/*
 * Records the outcome of checking one item: identifiers, title, checked and result codes, locally
 * held picture paths, a description, the CeItemBean it belongs to and an attached CircleFile. It
 * implements Parcelable by writing nine values in a fixed order that both the protected
 * constructor and readFromParcel replay. The constructor builds a new instance, while
 * readFromParcel refills an existing one. CheckResult parcels lists of these through CREATOR.
 */
package com.elnovio.busi.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public class CheckBean implements Parcelable {

    private int ceId;
    private String fileId;
    private String title;
    private int checked;
    private int result;

    /**
     * Starts empty, so getLocalPics does not return null on a freshly built bean; setLocalPics, or
     * unparceling a null list, can still replace it with null.
     */
    private List<String> localPics = new ArrayList<>();     //临时存储未上传的图片

    private String desc;                 //描述信息
    private CeItemBean itemBean;
    private CircleFile circleFile;


    public CheckBean() {
    }

    public List<String> getLocalPics() {
        return localPics;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setLocalPics(List<String> localPics) {
        this.localPics = localPics;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public CircleFile getCircleFile() {
        return circleFile;
    }

    public void setCircleFile(CircleFile circleFile) {
        this.circleFile = circleFile;
    }

    public CeItemBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(CeItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public int getCeId() {
        return ceId;
    }

    public void setCeId(int ceId) {
        this.ceId = ceId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ceId);
        dest.writeString(this.fileId);
        dest.writeString(this.title);
        dest.writeInt(this.checked);
        dest.writeInt(this.result);
        dest.writeStringList(this.localPics);
        dest.writeString(this.desc);
        // Nested parcelables are written together with their class name; a null itemBean or
        // circleFile is written as a null marker and read back as null.
        dest.writeParcelable(this.itemBean, flags);
        dest.writeParcelable(this.circleFile, flags);
    }

    /**
     * Refills this instance in place. It must mirror writeToParcel field for field, or every later
     * value is read from the wrong position.
     */
    public void readFromParcel(Parcel source) {
        this.ceId = source.readInt();
        this.fileId = source.readString();
        this.title = source.readString();
        this.checked = source.readInt();
        this.result = source.readInt();
        this.localPics = source.createStringArrayList();
        this.desc = source.readString();
        // The class loader lets the framework find the concrete class named in the parcel.
        this.itemBean = source.readParcelable(CeItemBean.class.getClassLoader());
        this.circleFile = source.readParcelable(CircleFile.class.getClassLoader());
    }

    protected CheckBean(Parcel in) {
        this.ceId = in.readInt();
        this.fileId = in.readString();
        this.title = in.readString();
        this.checked = in.readInt();
        this.result = in.readInt();
        this.localPics = in.createStringArrayList();
        this.desc = in.readString();
        this.itemBean = in.readParcelable(CeItemBean.class.getClassLoader());
        this.circleFile = in.readParcelable(CircleFile.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckBean> CREATOR = new Parcelable.Creator<CheckBean>() {
        @Override
        public CheckBean createFromParcel(Parcel source) {
            return new CheckBean(source);
        }

        @Override
        public CheckBean[] newArray(int size) {
            return new CheckBean[size];
        }
    };
}
