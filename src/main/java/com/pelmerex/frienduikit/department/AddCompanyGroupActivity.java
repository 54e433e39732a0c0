/*
 * Reuses the contact picker to add people to an existing group. On confirm, the picked ids and the
 * group id from the intent go to the presenter's invite request instead of a create request, and a
 * successful invite closes the screen.
 */
package com.pelmerex.frienduikit.department;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.ToastUtils;

import java.util.ArrayList;

@Route(path = FriendRouterCons.AddCompanyGroupActivity, group = FriendRouterCons.GROUP_FRIEND)
public class AddCompanyGroupActivity extends CreateCompanyGroupActivity {

    @Override
    public void onCreateClick() {
        if (mChoseData.isEmpty()) {
            return;
        }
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
