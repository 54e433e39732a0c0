/*
 * Reuses the group-creation screen as a contact picker: the create action instead invites the
 * chosen ids in mChoseData into groupId through the inherited presenter, and a successful invite
 * shows a toast and closes the screen.
 */
package com.pelmerex.groupuikit.groupmemberadd;

import com.elnovio.baselib.utils.ToastUtils;
import com.pelmerex.groupuikit.creategroup.CreateGroupActivity;

import java.util.ArrayList;

public class GroupMemberAddActivity2 extends CreateGroupActivity {

    @Override
    public void onCreateClick() {
        // An empty choice returns before any progress dialog or request.
        if(mChoseData.isEmpty()){
            return;
        }
        ArrayList<String> members = new ArrayList<>(mChoseData);
        showProgress("创建中...");
        presenter.reqInviteMembers(groupId,members);
    }

    @Override
    public void handleInviteMembers() {
        ToastUtils.showMessage("邀请成功!");
        finish();
    }

    @Override
    public String getActTitle() {
        return "选择联系人";
    }

}
