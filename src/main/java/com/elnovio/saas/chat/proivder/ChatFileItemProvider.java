/*
 * Binds a file message row on top of the common views. It picks an icon from the MIME type derived
 * from the file name and shows the name and formatted size. It drives the upload_progress bar
 * through the inherited updateProgress, which hides the bar for the statuses listed in
 * ChatBaseItemProvider.
 */
package com.elnovio.saas.chat.proivder;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.fileutil.FileSizeUtils;
import com.elnovio.baselib.utils.fileutil.FileUtils;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.utils.FileMimeIcon;
import com.elnovio.saas.widgets.ChatContentLinearLayout;

public class ChatFileItemProvider extends ChatBaseItemProvider {


    public static final String TAG = ChatFileItemProvider.class.getSimpleName();

    public ChatFileItemProvider() {
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_file_green;
    }

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage data, int position) {
        long before = System.currentTimeMillis();
        super.convert(helper, data, position);
        handleFileHolder(helper, data);
        long after = System.currentTimeMillis();
    }

    private void handleFileHolder(BaseViewHolder helper, IImMessage data) {
        long before = System.currentTimeMillis();
        ProgressBar progressBar = helper.getView(R.id.upload_progress);
        TextView fileName = helper.getView(R.id.tv_file_name);
        TextView fileSize = helper.getView(R.id.tv_file_size);
        ImageView iv = helper.getView(R.id.iv_icon_file);
        ChatContentLinearLayout chatPopLayout = helper.getView(R.id.chat_pop_layout);
        // The icon comes from the MIME type derived from the send file name alone; no file
        // contents are read here.
        String fileType = FileUtils.getMIMEType(data.getSendFileName());
        iv.setImageResource(FileMimeIcon.getIconResByMime(fileType));
        updateProgress(progressBar, data);
        fileName.setText(data.getSendFileName());
        fileSize.setText(FileSizeUtils.formatFileSize(data.getFileSize()));
        // A tap on the file body, or a long press on either the body or the bubble, goes to the
        // adapter's child-view listeners.
        helper.addOnClickListener(R.id.ll_file_content);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.ll_file_content);
        long after = System.currentTimeMillis();
    }
}
