/*
 * Describes one check item as delivered in JSON: id, type, title, resolution text and a picture
 * limit under keys a to e. It also keeps client-side state marked serialize = false: an attached
 * CircleFile, a selection flag, a remark and a pass code.
 */
package com.elnovio.busi.entities;

import com.alibaba.fastjson.annotation.JSONField;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

public class CheckResBean {

    @JSONField(name = "a")
    private int primaryKeyId;

    @JSONField(name = "e")
    private String resolve;

    @JSONField(name = "c")
    private String title;

    @JSONField(name = "b")
    private int type;

    /**
     * Defaults to 1 when the JSON omits key d.
     */
    @JSONField(name = "d")
    private int maxPicNum = 1;

    /**
     * Created eagerly so getCircleFile is non-null until setCircleFile replaces it.
     */
    @JSONField(serialize = false)
    private CircleFile circleFile = new CircleFile();

    /**
     * Starts true, so every item counts as selected until a caller clears it.
     */
    @JSONField(serialize = false)
    private boolean isSelected = true;

    @JSONField(serialize = false)
    private String otherRemark;

    /**
     * Zero until set. Like the other serialize = false fields, it stays out of serialized output.
     */
    @JSONField(serialize = false)
    private int isPassed;


    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public int getIsPassed() {
        return isPassed;
    }

    public void setIsPassed(int isPassed) {
        this.isPassed = isPassed;
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public void setPrimaryKeyId(int primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this so a title can be set inside a chained expression.
     */
    public CheckResBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getMaxPicNum() {
        return maxPicNum;
    }

    public void setMaxPicNum(int maxPicNum) {
        this.maxPicNum = maxPicNum;
    }

    public String getResolve() {
        return resolve;
    }

    public void setResolve(String resolve) {
        this.resolve = resolve;
    }

    public CircleFile getCircleFile() {
        return circleFile;
    }

    public void setCircleFile(CircleFile circleFile) {
        this.circleFile = circleFile;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
