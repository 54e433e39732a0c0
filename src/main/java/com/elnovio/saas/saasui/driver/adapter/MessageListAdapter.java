/*
 * Shows work messages, each with a category icon and label, a title, a body and a time. The
 * category comes from the big type code: 1, 2 and 3 select the notice, to-do and
 * important-reminder icons and labels. Missing title and body text shows "- -".
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.text.TextUtils;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemWorkMessageListLayoutBinding;
import com.dravivan.thirdpartylib.entities.local.MessageBeanNew;

import java.util.List;

public class MessageListAdapter extends BaseBindingQuickAdapter<MessageBeanNew, ItemWorkMessageListLayoutBinding> {

    public MessageListAdapter(List<MessageBeanNew> list) {
        super(R.layout.item_work_message_list_layout, list);
    }

    @Override
    protected void convert(BaseBindingHolder helper, MessageBeanNew item) {
        ItemWorkMessageListLayoutBinding binding = (ItemWorkMessageListLayoutBinding) helper.getViewBinding();
        // A null item returns before any view is set, so the row's views stay as they were.
        if (item == null) {
            return;
        }
        // A big type other than 1, 2 or 3 sets neither the icon nor the label, so a recycled row
        // keeps the category it showed before.
        if (item.getBigType() == 1) {
            binding.icon.setImageResource(R.drawable.icon_msg_notice);
            binding.type.setText("公告");
        } else if (item.getBigType() == 2) {
            binding.icon.setImageResource(R.drawable.icon_msg_daiban);
            binding.type.setText("待办");
        } else if (item.getBigType() == 3) {
            binding.icon.setImageResource(R.drawable.icon_msg_remind);
            binding.type.setText("重要提醒");
        }
        binding.title.setText(TextUtils.isEmpty(item.getTitle()) ? "- -" : item.getTitle());
        binding.content.setText(TextUtils.isEmpty(item.getMsg()) ? "- -" : item.getMsg());
        // A creation time of 0 shows "- -"; otherwise the text is DateUtils.getTimeRange applied
        // to the save time.
        binding.time.setText(item.getCreateTime() != 0 ? DateUtils.getTimeRange(item.getSaveTime()) : "- -");
    }
}
