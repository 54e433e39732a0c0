/*
 * Serializable record of a local file path, a numeric file type and a separately set file id.
 * Being Serializable is what lets TrainingTaskBean carry a list of these through Parcel.writeList.
 */
package com.elnovio.saas.trainingsdklib.entities;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.Serializable;

public class TrainingFile implements Serializable {
    String localPath;
    int fileType;
    String realFileId;

    /**
     * Derives an id from localPath and does not use realFileId. The helper first reduces the path
     * to a file name, then maps that name to an id. A null or empty path returns null before
     * either helper call.
     */
    public String getLocalFileId(){
        if(TextUtils.isEmpty(localPath)){
            return null;
        }

        String fileId= YFileHelper.getFileNameByPath(localPath);
        return YFileHelper.getFileIdByName(fileId);
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getRealFileId() {
        return realFileId;
    }

    public void setRealFileId(String realFileId) {
        this.realFileId = realFileId;
    }

    @Override
    public String toString() {
        return "TrainingFile{" +
                "localPath='" + localPath + '\'' +
                ", fileType=" + fileType +
                ", realFileId='" + realFileId + '\'' +
                '}';
    }
}
