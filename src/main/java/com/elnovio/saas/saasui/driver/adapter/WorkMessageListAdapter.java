/*
 * Binds work messages through view binding, filling in title, content and a relative time, with "-
 * -" for empty text or a zero creation time. Types 1, 2 and 3 each set their own icon and label.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.text.TextUtils;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.MessageListBeanNew;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemWorkMessageListLayoutBinding;

import java.util.List;

public class WorkMessageListAdapter extends BaseBindingQuickAdapter<MessageListBeanNew, ItemWorkMessageListLayoutBinding> {
    public WorkMessageListAdapter(List<MessageListBeanNew> data) {
        super(R.layout.item_work_message_list_layout, data);
    }

    @Override
    protected void convert(BaseBindingHolder helper, MessageListBeanNew item) {
        ItemWorkMessageListLayoutBinding binding = (ItemWorkMessageListLayoutBinding) helper.getViewBinding();
        binding.title.setText(TextUtils.isEmpty(item.getTitle())?"- -":item.getTitle());
        binding.content.setText(TextUtils.isEmpty(item.getContent())?"- -":item.getContent());
        // A nonzero creation time is passed to DateUtils.getTimeRange rather than shown as a full
        // date.
        binding.time.setText(item.getCreateTime()!=0? DateUtils.getTimeRange(item.getCreateTime()) :"- -");
        // Types other than 1, 2 and 3 set neither icon nor label, so those views keep whatever the
        // reused row last showed.
        if(item.getType()==1){
            binding.icon.setImageResource(R.drawable.icon_msg_notice);
            binding.type.setText("公告");
        }else if(item.getType()==2){
            binding.icon.setImageResource(R.drawable.icon_msg_daiban);
            binding.type.setText("待办");
        }else if(item.getType()==3){
            binding.icon.setImageResource(R.drawable.icon_msg_remind);
            binding.type.setText("重要提醒");
        }
    }
}
