/*
 * Binds each listed member to a row with a role label and a display name. The label text comes
 * from role 10 or 9, and the label is shown only on the first row of each run of equal roles,
 * which relies on the activity's sort.
 */
package com.pelmerex.groupuikit.groupmnglist;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupOwnerMngListAdapter extends BaseQuickAdapter<IGroupUserEntity, BaseViewHolder> {

    public GroupOwnerMngListAdapter(List<IGroupUserEntity> data) {
        super(R.layout.item_group_owner_mng, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IGroupUserEntity item) {
        /*
          10 群主，9 群管理员
         */
        int groupRole = item.getGroupRole();
        if (groupRole == 10) {
            helper.setText(R.id.tv_group_role_lable, "群主");
        } else if (groupRole == 9) {
            helper.setText(R.id.tv_group_role_lable, "群管理员");
        }

        View tvNickName = helper.getView(R.id.tv_user_name);
        tvNickName.setVisibility(View.VISIBLE);
        String groupUserAlias = item.getGroupUserName();
        // The group alias wins when it is non-empty; otherwise the user name is used.
        String nickName = TextUtils.isEmpty(groupUserAlias) ?
                item.getUserName() : groupUserAlias; // 群里昵称 优先权高
        helper.setText(R.id.tv_user_name, nickName);

        int headerLayoutCount = getHeaderLayoutCount();
        // Subtracting the header rows gives the index into getData(); row 0 has no previous row
        // and keeps its label.
        int position = helper.getLayoutPosition() - headerLayoutCount;

        helper.setGone(R.id.tv_group_role_lable, true);

        if (position > 0) {
            // 群主管理员角色为“群主”或者“管理员”，第一个显示，其余不显示
            int oldRole = getData().get(position - 1).getGroupRole();
            // A row with the same role as the previous row hides its label, so sorted roles 10, 9,
            // 9 show labels on rows 0 and 1 only.
            if (item.getGroupRole() == oldRole) {
                helper.setGone(R.id.tv_group_role_lable, false);
            }
        }
    }
}
