/*
 * RecyclerView adapter for group search rows, built on BaseQuickAdapter with one item layout. For
 * each row it picks a title and an optional second line from the group and, if present, the
 * matched member. It highlights the keyword from setKeyword in both lines and hides the divider
 * under the last data row.
 */
package com.pelmerex.groupuikit.groupsearch;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.KeyWordUtil;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.groupsdklib.entities.interfaces.GroupSearchBean;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.pelmerex.groupuikit.R;

import java.util.List;

public class GroupSearchAdapter extends BaseQuickAdapter<GroupSearchBean, BaseViewHolder> {

    /**
     * Query set by the activity before each search; it is passed unchanged to KeyWordUtil.
     */
    private String keyWord;

    public GroupSearchAdapter(List<GroupSearchBean> list) {
        super(R.layout.item_group_search, list);
    }

    public void setKeyword(String keyword) {
        keyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupSearchBean item) {

        HeadView2 headView = holder.getView(R.id.head_view);
        headView.displayGroupHead(item.getGroupId());

        IGroupEntity groupEntity = item.getGroupEntity();
        IGroupUserEntity groupUserEntity = item.getGroupUserEntity();

        String groupRemark = groupEntity.getGroupExtraBean().getGroupRemark();
        String groupName = groupEntity.getGroupName();

        // There are three cases. With a matched member, the title is the remark if set, otherwise
        // the group name, and the content is the member's user name plus the group nickname in
        // brackets, for example "Ann(A)". With only a remark, the title is the remark and the
        // content shows the group name. With neither, the title is the group name and there is no
        // content.
        String title = groupName;
        String content = "";
        if (groupUserEntity != null) {
            title = groupUserEntity.getUserName();
            content = TextUtils.isEmpty(groupUserEntity.getGroupUserName()) ? title : title + "(" + groupUserEntity.getGroupUserName() + ")";
            title = TextUtils.isEmpty(groupRemark) ? groupName : groupRemark;
            content = "包含 : " + content;
        } else if (!TextUtils.isEmpty(groupRemark)) {
            title = groupRemark;
            content = "群聊名 : " + groupName;
        }

        SpannableString titleString = KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"), title, keyWord);
        holder.setText(R.id.tv_title, titleString);

        // The content line is shown only when there is content to show.
        holder.setGone(R.id.tv_content, !TextUtils.isEmpty(content));
        if (!TextUtils.isEmpty(content)) {
            SpannableString contentString = KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"), content, keyWord);
            holder.setText(R.id.tv_content, contentString);
        }

        // Layout position counts headers, so subtracting the header count gives the data index.
        // For example, with one header and 3 items the last row is at position 3, and 3 - 1 = 2 =
        // size - 1, so its divider is hidden.
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == mData.size() - 1) {
            holder.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }

    }
}
