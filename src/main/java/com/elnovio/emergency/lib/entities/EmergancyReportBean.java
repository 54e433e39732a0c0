/*
 * Plain holder for one emergency report type. EmergencyParser fills one from each array element,
 * and AccidentReportPkg reads its big and small type ids.
 */
package com.elnovio.emergency.lib.entities;

public class EmergancyReportBean {

    /**
     * Set from key "a" of a parsed element, and 0 when that key is missing.
     */
    private int samllTypeId;
    private int bigTypeId;
    private String tyepName;
    private String typeDec;

    public int getSamllTypeId() {
        return samllTypeId;
    }

    public void setSamllTypeId(int samllTypeId) {
        this.samllTypeId = samllTypeId;
    }

    public int getBigTypeId() {
        return bigTypeId;
    }

    public void setBigTypeId(int bigTypeId) {
        this.bigTypeId = bigTypeId;
    }

    public String getTyepName() {
        return tyepName;
    }

    public void setTyepName(String tyepName) {
        this.tyepName = tyepName;
    }

    public String getTypeDec() {
        return typeDec;
    }

    public void setTypeDec(String typeDec) {
        this.typeDec = typeDec;
    }
}
