/*
 * Binds each picture or video message to a grid cell showing a thumbnail. convert picks the path
 * by message type. Both paths prefer a file already on the device and create its thumbnail when it
 * is missing. Otherwise pictures load a zoomed remote image through Glide, while videos clear the
 * cell and may ask the IM service to download the file.
 */
package com.elnovio.saas.chat.searchchathistory.picvideo;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.R;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.utils.VideoUtil;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.util.List;

public class SearchChatHistoryPicVideoAdapter extends BaseQuickAdapter<IImMessage, BaseViewHolder> {

    public SearchChatHistoryPicVideoAdapter(List<IImMessage> data) {
        super(R.layout.item_chat_history_pic_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IImMessage msg) {
        if (msg.getMsgType() == 3) {
            // The overlay is set both ways because cells are recycled; a picture bound into a
            // former video cell would otherwise keep its duration label.
            holder.setVisible(R.id.ll_video_info, true);
            holder.setText(R.id.tv_video_time,
                    DateUtils.formatDuration(msg.getDuration()));
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            showMessageVideoThumb(msg, iv_pic);
        } else if (msg.getMsgType() == 2) {
            holder.setVisible(R.id.ll_video_info, false);
            ImageView iv_pic = holder.getView(R.id.iv_pic);
            showImageThumb(iv_pic, msg);
        }
    }


    /**
     * Uses a local thumbnail and creates it from the local video when missing. Without a local
     * video it may request a download and clears the view.
     */
    private void showMessageVideoThumb(IImMessage imMessage, ImageView view) {
        Log.d(TAG, "showMessageVideoThumb start: " + imMessage);
        // 已下载到本地
        String videoPath = imMessage.getSendFilePath();
        if (!TextUtils.isEmpty(videoPath) && YFileUtils.isFileExist(new File(videoPath))) {
            // Video thumbnails are keyed by the upload file id.
            String thumbUrl = imMessage.getRealUploadFileId();
            boolean thumbExist = YFileHelper.isThumbExist(thumbUrl);
            if (thumbExist) {
                Log.d(TAG, "showMessageVideoThumb:  exist");
                YImageLoader.getInstance().displayThumbImage(thumbUrl, view);
            } else {
                Log.d(TAG, "showMessageVideoThumb: create thumbnail");
                // The thumbnail is written to the cache path for that key and then shown through
                // the same loader as an existing one.
                String path = YFileHelper.getThumbPath(thumbUrl);
                VideoUtil.createThumbs(videoPath, path);
                YImageLoader.getInstance().displayThumbImage(thumbUrl, view);
            }
        } else {
            Log.d(TAG, "showMessageVideoThumb: downloadFile :" + imMessage);
            // Clearing Glide and the drawable keeps a recycled cell from showing the previous
            // message's image.
            Glide.clear(view);
            view.setImageDrawable(null);
            handleVideoDownloader(imMessage);
        }
    }

    private void handleVideoDownloader(IImMessage iImMessage) {
        // Only status 100 triggers a download; any other status does nothing.
        if (iImMessage.getStatus() == 100) {
            ImManager.getService().asyncDownloadMsgFileHttp(iImMessage);
        }
    }

    private void showImageThumb(ImageView view, IImMessage imMessage) {
        String filePath = imMessage.getSendFilePath();
        if (!TextUtils.isEmpty(filePath) && YFileUtils.isFileExist(new File(imMessage.getSendFilePath()))) {
            // Picture thumbnails are keyed by the message content, not by the upload id used for
            // videos.
            String thumbUrl = imMessage.getMsgContent();
            boolean thumbExist = YFileHelper.isThumbExist(thumbUrl);
            // path is needed only when the thumbnail has to be generated.
            String path = YFileHelper.getPathByName(YFileHelper.makeThumbName(thumbUrl));
            if (thumbExist) {
                YImageLoader.getInstance().displayThumbImage(thumbUrl, view);
            } else {
                ThunbnailUtils.generateThumbByPath(imMessage.getSendFilePath(), path);
                YImageLoader.getInstance().displayThumbImage(thumbUrl, view);
            }
        } else {
            String picUrl = FileHttpUtil.getZoomPicUrl(imMessage.getRealUploadFileId(), "1");
            // The remote URL is attached to the view as its tag before the load is posted.
            YImageLoader.setTag(view, picUrl);
            Log.d(TAG, "showImageThumbWithGlide: " + picUrl);
            // The Glide load runs on the main thread through a posted task, with one drawable
            // while loading and another on error.
            HandlerUtil.getMainHandler().post(() -> {
                Glide.with(mContext)
                        .load(picUrl)
                        .asBitmap()
                        .placeholder(R.drawable.auv_head_placeholder)
                        .error(R.drawable.icon_photo_placeholder)
                        .into(view);
            });
        }
    }
}
