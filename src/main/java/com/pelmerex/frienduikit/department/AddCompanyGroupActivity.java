package com.pelmerex.frienduikit.department;

import com.elnovio.baselib.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Adds the chosen users to an existing group, identified by the inherited groupId, instead of
 * creating a new group.
 */
public class AddCompanyGroupActivity extends CreateCompanyGroupActivity {

    @Override
    public void onCreateClick() {
        if (mChoseData.isEmpty()) {
            return;
        }
        // Copies the selection so the request list stays fixed even if the selection changes
        // afterwards.
        ArrayList<String> chosedData = new ArrayList<>(mChoseData);
        showProgress("创建中...");
        presenter.reqInviteMembers(groupId, chosedData);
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
