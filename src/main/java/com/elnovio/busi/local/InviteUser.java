package com.elnovio.busi.local;

/**
 * A user invited to a meeting, with the kind of invitation.
 */
public class InviteUser {
    private String userId;
    private int inviteType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getInviteType() {
        return inviteType;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }
}
