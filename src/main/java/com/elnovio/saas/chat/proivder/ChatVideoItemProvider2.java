/*
 * Binds a video chat message row: it shows either a redownload button or a thumbnail, along with
 * the duration and progress, and registers the click and long-click targets. The thumbnail lookup
 * runs as a task handed to ChatFileThreadHandler. That task shows an existing thumbnail, generates
 * one from a video file on disk, or clears the image and may request a download. The message is
 * stored as a tag on the image view, and every later display step checks that tag first, so a row
 * rebound to another message is not overwritten.
 */
package com.elnovio.saas.chat.proivder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.dravivan.sdklib.utils.VideoUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;

public class ChatVideoItemProvider2 extends ChatBaseItemProvider2 {

    public static final String TAG = "ChatVideoItemProvider2";

    @Override
    public int viewType() {
        return 103;
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_video_green2;
    }


    @Override
    public void convert(BaseViewHolder helper, final IImMessage item, int position) {
        System.currentTimeMillis();
        super.convert(helper, item, position);
        handleVideoHolder(helper, item);
        System.currentTimeMillis();
    }

    private void handleVideoHolder(BaseViewHolder helper, IImMessage item) {
        ProgressBar progress = helper.getView(R.id.progress_video);
        ImageView imgVideo = helper.getView(R.id.img_video);
        ImageButton btnRedownload = helper.getView(R.id.btn_redownload);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ChatContentLinearLayout chatPopLayout = helper.getView(R.id.chat_pop_layout);
        // Tagging with the message object lets displayThumbIfCurrent and the posted clear compare
        // by identity; a recycled row gets a new tag here, so work still pending for its old
        // message is dropped.
        imgVideo.setTag(R.id.img_video, item);
        // Status 103 shows only the redownload button and blanks the image; no thumbnail lookup is
        // started for it.
        if (item.getStatus() == 103) {
            btnRedownload.setVisibility(View.VISIBLE);
            imgVideo.setImageDrawable(null);
        } else {
            btnRedownload.setVisibility(View.GONE);
            // The lookup, which may generate a thumbnail file from the video, runs as a task given
            // to ChatFileThreadHandler rather than inside convert.
            ChatFileThreadHandler.getInstance().work(new Runnable() {

                @Override
                public void run() {
                    showMessageVideoThumb(item, imgVideo);
                }
            });
        }
        // Appends two apostrophes to the raw duration, e.g. a duration of 15 gives "15''".
        tvDuration.setText(item.getDuration() + "''");
        updateProgress(progress, item);

        // These ids are reported to the adapter's child click and long-click listeners; the
        // handling for them is not in this class.
        helper.addOnClickListener(R.id.frame_video);
        helper.addOnClickListener(R.id.btn_redownload);

        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.frame_video);
    }

    private void showMessageVideoThumb(IImMessage item, ImageView imgVideo) {
        Log.d(TAG, "showMessageVideoThumb start: " + item);
        // A message whose send path still points at an existing file is treated as local;
        // otherwise cached files are looked up by the upload file id.
        if (!TextUtils.isEmpty(item.getSendFilePath()) && YFileUtils.isFileExist(new File(item.getSendFilePath()))) {
            String key = item.getMsgContent();
            // local video: thumb is keyed by the message content
            if(YFileHelper.isThumbExist(key)){
                displayThumbIfCurrent(key, imgVideo, item);
            }else{
                // The thumbnail is generated at the path keyed by the message content, the same
                // key displayThumbIfCurrent then loads.
                String thumbPath = YFileHelper.getThumbPath(key);
                VideoUtil.createThumbs(item.getSendFilePath(), thumbPath);
                displayThumbIfCurrent(key, imgVideo, item);
            }
        } else {
            String key = item.getRealUploadFileId();

            boolean videoExist = YFileHelper.isVideoExist(key);
            boolean thumbExist = YFileHelper.isThumbExist(key);

            // An existing thumbnail wins; a cached video matters only when no thumbnail exists
            // yet, and then a thumbnail is generated from it.
            if(thumbExist){

                displayThumbIfCurrent(key, imgVideo, item);
            }else if(videoExist){

                VideoUtil.createThumbs(YFileHelper.getVideoPath(key), YFileHelper.getThumbPath(key));
                displayThumbIfCurrent(key, imgVideo, item);
            }else{

                Log.d(TAG, "showMessageVideoThumb: downloadFile :" + item);
                // Nothing is on disk yet, so a download may be requested and no thumbnail is shown
                // on this pass; the previous image is cleared.
                imgVideo.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imgVideo.getTag(R.id.img_video) == item) {
                            imgVideo.setImageDrawable(null);
                        }
                    }
                });
                // A download is requested only at status 100; other statuses leave the image blank
                // with no request.
                handleVideoDownloader(item);
            }
        }
    }

    /**
     * Shows the thumbnail for key only while the view is still tagged with this message; otherwise
     * the row now belongs to another message and is left alone.
     */
    private void displayThumbIfCurrent(String key, ImageView imgVideo, IImMessage item) {
        if (imgVideo.getTag(R.id.img_video) == item) {
            YImageLoader.getInstance().displayThumbImage(key, imgVideo);
        }
    }

    private void handleVideoDownloader(IImMessage item) {
        if (item.getStatus() == 100) {
            ImManager.getService().asyncDownloadMsgFileHttp(item);
        }
    }

}
