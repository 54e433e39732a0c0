/*
 * Serializable wrapper pairing a notification id with an ApplyEntry. Most getters forward to that
 * entry, so setApplyEntry must run before them or they throw NullPointerException. Nested classes
 * hold int constants for join types and read status.
 */
package com.elnovio.orgsdklib.entities;

import java.io.Serializable;

public class NotifyEntry implements Serializable {

    /**
     * A fixed serial id keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -7481791129681664313L;


    public static class JOIN_TYPE {
        public final static int JOIN_VIP = 2;
        public final static int JOIN_INTERNAL = 3;
    }


    int id;
    ApplyEntry applyEntry;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ApplyEntry getApplyEntry() {
        return applyEntry;
    }

    public void setApplyEntry(ApplyEntry applyEntry) {
        this.applyEntry = applyEntry;

    }

    /**
     * Each delegate from here on reads applyEntry at call time, so a later setApplyEntry changes
     * what they all return.
     */
    public String getTimeStamp() {
        return this.applyEntry.getTimeStamp();
    }

    public String getNickName() {
        return this.applyEntry.getNickName();
    }

    public String getUserId() {
        return this.applyEntry.getUserId();
    }

    public String getLogoId() {
        return this.applyEntry.getLogoId();
    }

    public int getType() {
        return this.applyEntry.getType();
    }

    public String getOrgName() {
        return this.applyEntry.getOrgName();
    }

    public int getAck() {
        return this.applyEntry.getAck();
    }

    public String getOrgId() {
        return this.applyEntry.getOrgId();
    }


    public static class StatusRead {
        public static final int STATUS_UN_READ = 0;
        public static final int STATUS_READ = 1;
    }

}
