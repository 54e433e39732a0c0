/*
 * Binds each file message to a search result row: sender avatar and name, time, file name with the
 * search condition highlighted in green, formatted size, and an icon picked from the MIME type
 * guessed from the file name. Rows are grouped by month: the month title shows only on the first
 * row of each run of same-month messages, and the divider is hidden on the last row.
 */
package com.elnovio.saas.chat.searchchathistory.files;

import android.graphics.Color;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.KeyWordUtil;
import com.elnovio.baselib.utils.fileutil.FileSizeUtils;
import com.elnovio.baselib.utils.fileutil.FileUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.utils.FileMimeIcon;

import java.util.List;

public class SearchChatFilesAdapter extends BaseQuickAdapter<IImMessage, BaseViewHolder> {
    /**
     * Null until the activity first sets it; passed to the highlighter on every bind.
     */
    private String condition;

    public SearchChatFilesAdapter(List<IImMessage> data) {
        super(R.layout.item_search_file_msg, data);
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    protected void convert(BaseViewHolder helper, IImMessage item) {
        HeadView2 headView2 = helper.getView(R.id.header_head_view);
        headView2.displayThumbHttp(item.getSenderId());

        helper.setText(R.id.tv_sender_name, item.getSender().getShowUserName());
        helper.setText(R.id.tv_msg_timestamp, DateUtils.getTimeRange(item.getTimestamp()));
        String fileName = item.getSendFileName();
        helper.setText(R.id.tv_file_name,
                KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#08BF63"), fileName, condition));
        helper.setText(R.id.tv_file_size, FileSizeUtils.formatFileSize(item.getFileSize()));
        helper.setImageResource(R.id.iv_file_logo, FileMimeIcon.getIconResByMime(FileUtils.getMIMEType(fileName)));

        // 时间标题处理
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        Log.d(TAG, "convert position: " + position);
        // With setGone, true means visible, so the title is shown by default; for months M, M, N
        // it shows at rows 0 and 2 and is hidden at row 1.
        helper.setGone(R.id.tv_time_month, true);
        helper.setText(R.id.tv_time_month, getTitleStr(item));
        if (position > 0 && getTitleStr(item).equals(getTitleStr(getData().get(position - 1)))) {
            helper.setGone(R.id.tv_time_month, false);
        }

        // 分割线处理
        helper.setGone(R.id.view_divider, position != mData.size() - 1);
    }

    /**
     * Year and month of the timestamp, used as the grouping key for the month titles.
     */
    private String getTitleStr(IImMessage item) {
        return DateUtils.formatYYYYMM(item.getTimestamp());
    }
}
