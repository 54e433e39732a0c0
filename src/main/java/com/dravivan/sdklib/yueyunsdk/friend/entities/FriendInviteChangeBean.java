/*
 * Mutable holder for a friend invite change, with separate added, updated and deleted slots that
 * stay null until their setter is called.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

public class FriendInviteChangeBean {
    private IFriendInvite addInvite;
    private IFriendInvite updateInvite;
    private IFriendInvite deleteInvite;

    /**
     * The three slots are independent: one bean can carry any mix of them, and setting one never
     * clears another.
     */
    public void setAddInvite(IFriendInvite addInvite) {
        this.addInvite = addInvite;
    }

    public void setUpdateInvite(IFriendInvite updateInvite) {
        this.updateInvite = updateInvite;
    }

    public void setDeleteInvite(IFriendInvite deleteInvite) {
        this.deleteInvite = deleteInvite;
    }

    public IFriendInvite getDeleteInvite() {
        return deleteInvite;
    }

    public IFriendInvite getAddInvite() {
        return addInvite;
    }

    public IFriendInvite getUpdateInvite() {
        return updateInvite;
    }
}
