/*
 * fastjson maps one check item through its @JSONField annotations. Each field is bound to a
 * one-letter key, so renaming a Java field leaves the wire format unchanged, but editing an
 * annotation value changes which key is read.
 */
package com.elnovio.busi.entities;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One item of a finished vehicle check (0x51/19 and 25, list under "d"); isPass 1 passed, 2 failed.
 */
public class CheckFailedBean {
    @JSONField(name = "a")
    private int vecheckProId;
    @JSONField(name = "b")
    private String title;
    @JSONField(name = "c")
    private String logo;
    /**
     * isChecked is an int kept apart from isPass, and the two are read from different keys.
     */
    @JSONField(name = "d")
    private int isChecked;
    /**
     * isPass uses 1 and 2 instead of a boolean, so the 0 of a new or unparsed object means neither
     * passed nor failed.
     */
    @JSONField(name = "e")
    private int isPass;
    @JSONField(name = "f")
    private String remarks;
    /**
     * The ids are kept as one string, not a list, so readers split it on commas themselves.
     */
    @JSONField(name = "g")
    private String fileId;//图片文件id，逗号分隔

    public int getVecheckProId() {
        return vecheckProId;
    }

    public void setVecheckProId(int vecheckProId) {
        this.vecheckProId = vecheckProId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
