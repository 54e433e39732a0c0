/*
 * Binds each training data item to a row that shows a PDF or video icon chosen by file type, the
 * title, the time learned and the publish date.
 */
package com.elnovio.saas.trainingui.moduledatalist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingui.R;

import java.util.List;

public class TrainingSubjectsAdapter extends BaseQuickAdapter<TrainingDataBean, BaseViewHolder> {

    public TrainingSubjectsAdapter(List<TrainingDataBean> data) {
        super(R.layout.item_train_module_data_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingDataBean item) {
        // 根据资源类型，设置相关icon图标
        if (item.getFileType() == 10){
            helper.setImageResource(R.id.iv_icon, R.drawable.pdf_icon);
        }else {
            helper.setImageResource(R.id.iv_icon, R.drawable.video_icon);
        }
        helper.setText(R.id.tv_title, item.getDataTitle());
        // learnedTime is divided by 1000 before getTimeStr, which takes seconds; for example,
        // 3725000 becomes 3725.
        helper.setText(R.id.tv_learned_time, "已学习" + getTimeStr(item.getLearnedTime()/1000));
        helper.setText(R.id.tv_time, DateUtils.formatYMD(item.getCreateTime()) + "发布");
    }

    /* 将秒数转化成“X小时Y分钟”格式，不足一小时时只显示分钟 */
    public static String getTimeStr(long mss) {
        StringBuilder stringBuilder = new StringBuilder();
        int hour = (int) (mss / 3600);
        if (hour > 0) {
            stringBuilder.append(hour);
            stringBuilder.append("小时");
        }
        stringBuilder.append((int) (mss % 3600 / 60)).append("分钟");
        return stringBuilder.toString();

    }
}
