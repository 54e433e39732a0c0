/*
 * Binds a video message in the first chat style: duration, upload progress and a thumbnail. The
 * view is tagged with its message, and thumbnail work is queued on the shared chat file thread.
 * Each display step checks that the tag still matches, so a recycled row is not painted with a
 * stale message's image. A local file uses its own thumbnail. Otherwise a thumbnail is reused or
 * built from a downloaded video, and failing both, the image is cleared and a download may be
 * requested.
 */
package com.elnovio.saas.chat.proivder;

import android.text.TextUtils;
import android.util.Log;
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

public class ChatVideoItemProvider extends ChatBaseItemProvider {

    public static final String TAG = "ChatVideoItemProvider";

    @Override
    public int viewType() {
        // View type 3 maps video messages to this provider.
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_video_green;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item, int position) {
        long t0 = System.currentTimeMillis();
        super.convert(helper, item, position);
        handleVideoHolder(helper, item);
        long t1 = System.currentTimeMillis();
    }

    private void handleVideoHolder(BaseViewHolder helper, IImMessage item) {
        ProgressBar progressBar = helper.getView(R.id.progress_video);
        ImageView imgVideo = helper.getView(R.id.img_video);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ChatContentLinearLayout popLl = helper.getView(R.id.chat_pop_layout);
        // The tag records which message this recycled view currently shows; background work
        // compares against it by identity.
        imgVideo.setTag(R.id.img_video, item);
        // Thumbnail lookup and creation touch files, so they run on the chat file thread after
        // binding returns.
        ChatFileThreadHandler.getInstance().work(new Runnable() {
            @Override
            public void run() {
                showMessageVideoThumb(item, imgVideo);
            }
        });
        // Duration is shown with two apostrophes, so a duration of 15 displays as 15''.
        tvDuration.setText(item.getDuration() + "''");
        updateProgress(progressBar, item);
        helper.addOnClickListener(R.id.frame_video);
        // Both the video frame and the redownload button report taps to the adapter.
        helper.addOnClickListener(R.id.btn_redownload);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.frame_video);
    }

    /**
     * Runs on the chat file thread. A message with an existing local send file is keyed by its
     * content; any other message is keyed by its real upload file id.
     */
    private void showMessageVideoThumb(IImMessage item, ImageView img_video_thumb) {
        Log.d(TAG, "showMessageVideoThumb start: " + item);
        if (!TextUtils.isEmpty(item.getSendFilePath())
                && YFileUtils.isFileExist(new File(item.getSendFilePath()))) {
            String fileKey = item.getMsgContent();
            boolean isExist = YFileHelper.isThumbExist(fileKey);
            if (isExist) {
                Log.d(TAG, "showMessageVideoThumb:  exist");
                displayThumbIfCurrent(fileKey, img_video_thumb, item);
            } else {
                Log.d(TAG, "showMessageVideoThumb: create thumbnail");
                String thumbPath = YFileHelper.getThumbPath(fileKey);
                // The thumbnail is built from the local video into the key's thumb path, then
                // displayed by that key.
                VideoUtil.createThumbs(item.getSendFilePath(), thumbPath);
                displayThumbIfCurrent(fileKey, img_video_thumb, item);
            }
        } else {
            // Server-side messages are looked up by upload id, first checking for a cached
            // thumbnail, then a downloaded video.
            String fileKey = item.getRealUploadFileId();
            boolean videoExist = YFileHelper.isVideoExist(fileKey);
            boolean thumbExist = YFileHelper.isThumbExist(fileKey);
            if (thumbExist) {
                displayThumbIfCurrent(fileKey, img_video_thumb, item);
            } else {
                if (videoExist) {
                    // With the video downloaded but no thumbnail, one is created from the
                    // downloaded file before display.
                    VideoUtil.createThumbs(YFileHelper.getVideoPath(fileKey), YFileHelper.getThumbPath(fileKey));
                    displayThumbIfCurrent(fileKey, img_video_thumb, item);
                } else {
                    Log.d(TAG, "showMessageVideoThumb: downloadFile :" + item);
                    // No thumbnail is set on this path; the previous image is cleared and a
                    // download is requested.
                    img_video_thumb.post(new Runnable() {
                        @Override
                        public void run() {
                            // The tag is checked again on the UI thread, so a row already rebound
                            // to another message is left untouched.
                            if (img_video_thumb.getTag(R.id.img_video) == item) {
                                img_video_thumb.setImageDrawable(null);
                            }
                        }
                    });
                    // The download request does not depend on whether the view still shows this
                    // message.
                    handleVideoDownloader(item);
                }
            }
        }
    }

    /**
     * Skips display when the view has been rebound to another message since the work was queued;
     * the tag check uses reference equality.
     */
    private void displayThumbIfCurrent(String fileKey, ImageView img, IImMessage item) {
        if (img.getTag(R.id.img_video) == item) {
            YImageLoader.getInstance().displayThumbImage(fileKey, img);
        }
    }

    private void handleVideoDownloader(IImMessage item) {
        // A download is requested only when the message status equals 100; any other status leaves
        // the thumbnail empty.
        if (item.getStatus() == 100) {
            ImManager.getService().asyncDownloadMsgFileHttp(item);
        }
    }
}
