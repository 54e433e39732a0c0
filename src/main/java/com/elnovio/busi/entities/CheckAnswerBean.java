/*
 * Carries one answered question (id, type, name and content) in JSON under the one-letter keys a,
 * b, d and c. The keys come from the annotations, not from the field names or their declaration
 * order, so renaming a field keeps the wire format while changing a key breaks it.
 */
package com.elnovio.busi.entities;

import com.alibaba.fastjson.annotation.JSONField;

public class CheckAnswerBean {
    @JSONField(name = "c")
    private String questonContent;

    @JSONField(name = "a")
    private int questonId;

    @JSONField(name = "d")
    private String questonName;

    @JSONField(name = "b")
    private int questonType;


    public int getQuestonId() {
        return questonId;
    }

    public void setQuestonId(int questonId) {
        this.questonId = questonId;
    }

    public int getQuestonType() {
        return questonType;
    }

    public void setQuestonType(int questonType) {
        this.questonType = questonType;
    }

    public String getQuestonContent() {
        return questonContent;
    }

    public void setQuestonContent(String questonContent) {
        this.questonContent = questonContent;
    }

    public String getQuestonName() {
        return questonName;
    }

    public void setQuestonName(String questonName) {
        this.questonName = questonName;
    }

}
