/*
 * Draws SearchBean rows with an avatar, a title and an optional content line, showing at most
 * three rows. The stored keyword is highlighted in the content line when one is shown, or in the
 * title otherwise.
 */
package com.elnovio.saas.search;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.SearchBean;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.elnovio.baselib.utils.KeyWordUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder>{

    private String keyWord;

    public SearchAdapter( List<SearchBean> mData) {
        super(R.layout.item_search, mData);
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at three, so a list of 5 beans shows only the first 3.
        return Math.min(mData.size(), 3);
    }

    public void setKeyword(String keyword) {
        this.keyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean item) {
        HeadView2 headView = holder.getView(R.id.head_view);
        // chatType 1 loads a user avatar. Any other type loads a group avatar.
        if (1 == item.chatType) {
            headView.displayThumbHttp(item.chatId);
        } else {
            headView.displayGroupHead(item.chatId);
        }
        String content = item.content;
        // The content line is shown when there is content text or more than one matched message.
        // setGone receives this flag as the visibility.
        boolean isShowContent = (!TextUtils.isEmpty(content)) || (item.searchCount > 1);
        holder.setGone(R.id.tv_content, isShowContent);
        String title = item.title;

        if (isShowContent) {
            // A multi-message hit shows a count line instead, for example 4 followed by the count
            // suffix, and the message text is not shown.
            if (item.searchCount > 1) {
                holder.setText(R.id.tv_content, item.searchCount + "条相关的聊天记录");
            } else {
                holder.setText(R.id.tv_content, KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"),
                        content, keyWord));
            }
            holder.setText(R.id.tv_title, title);
        } else {
            holder.setText(R.id.tv_title, KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"),
                    title, keyWord));
        }

        // Position 2 is the last of the three visible rows, so its divider is hidden.
        if (holder.getLayoutPosition() == 2) {
            holder.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
    }

}
