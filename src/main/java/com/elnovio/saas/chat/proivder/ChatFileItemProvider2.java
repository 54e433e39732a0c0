/*
 * Binds a file message into the second-style chat row. The base provider's convert runs first,
 * then this class fills the file part: an icon chosen from the MIME type of the file name, the
 * name, a formatted size and the upload progress bar. A message sent by someone else whose file is
 * not yet on disk triggers a download. The bubble and file body are then registered for clicks.
 */
package com.elnovio.saas.chat.proivder;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.fileutil.FileSizeUtils;
import com.elnovio.baselib.utils.fileutil.FileUtils;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.R;
import com.elnovio.saas.utils.FileMimeIcon;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

public class ChatFileItemProvider2  extends ChatBaseItemProvider2 {

    public static final String TAG = "ChatFileItemProvider2";
    
    @Override
    public int viewType() {
        // View type 104 is how the adapter picks this provider and layout, so it must stay
        // distinct from every other provider registered with the same adapter.
        return 104;
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_file_green2;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item, int position) {
        long t0 = System.currentTimeMillis();
        super.convert(helper, item, position);
        handleFileHolder(helper, item);
        long t1 = System.currentTimeMillis();
    }

    private void handleFileHolder(BaseViewHolder helper, IImMessage item) {
        long t0 = System.currentTimeMillis();
        ProgressBar progressBar = helper.getView(R.id.upload_progress);
        TextView tvFileName = helper.getView(R.id.tv_file_name);
        TextView tvFileSize = helper.getView(R.id.tv_file_size);
        ImageView ivIcon = helper.getView(R.id.iv_icon_file);
        // The icon is looked up from the MIME type that FileUtils reports for the send file name.
        ivIcon.setImageResource(FileMimeIcon.getIconResByMime(FileUtils.getMIMEType(item.getSendFileName())));

        ChatContentLinearLayout popLl = helper.getView(R.id.chat_pop_layout);

        updateProgress(progressBar, item);

        tvFileName.setText(item.getSendFileName());
        tvFileSize.setText(FileSizeUtils.formatFileSize(item.getFileSize()));

        // Received files that are not yet on disk are downloaded automatically
        if (!YueyunClient.getInstance().getSelfId().equals(item.getSenderId())
                && !YFileHelper.isFileExist(item.getSendFileName())) {
            // This runs on every bind of such a row until the file exists, so rebinding before the
            // file is on disk calls the service again. A message whose sender is the current user
            // never reaches here.
            ImManager.getService().asyncDownloadMsgFileHttp(item);
        }

        // The registered ids are reported to the adapter's child click listeners. A long press
        // works on both the bubble and the file body.
        helper.addOnClickListener(R.id.ll_file_content);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.ll_file_content);
        long t1 = System.currentTimeMillis();
    }
}
