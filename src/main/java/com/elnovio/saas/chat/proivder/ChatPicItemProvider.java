/*
 * Binds a picture message in the first chat style. On the calling thread it sizes the image view
 * from the message's ratio, updates upload progress and registers clicks. Loading the picture is
 * queued on the shared chat file thread. There, a local file gets a thumbnail, generated first if
 * none exists. Otherwise a zoomed picture URL for the uploaded file is loaded with Glide on the
 * main thread.
 */
package com.elnovio.saas.chat.proivder;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.RatioImageView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.util.ImFileHttpUtil;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;

public class ChatPicItemProvider extends ChatBaseItemProvider {

    public static final String TAG = "ChatPicItemProvider";

    @Override
    public int viewType() {
        // View type 2 maps picture messages to this provider in the adapter.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_picture_green;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item, int position) {
        long t0 = System.currentTimeMillis();
        super.convert(helper, item, position);
        handlePicHolder(helper, item);
        long t1 = System.currentTimeMillis();
    }

    private void handlePicHolder(BaseViewHolder helper, IImMessage item) {
        long t0 = System.currentTimeMillis();
        RatioImageView imageView = helper.getView(R.id.img_picture);
        ProgressBar progressBar = helper.getView(R.id.upload_progress);
        ChatContentLinearLayout popLl = helper.getView(R.id.chat_pop_layout);
        updateProgress(progressBar, item);
        float oldRatio = item.getPhotoRadio();
        // Landscape images get a fixed width, portrait images a fixed height
        if (oldRatio != imageView.getRatio()){
            // Layout params change only when the ratio differs from the one this recycled view
            // last used. A ratio of 1.5 fixes the width at 120dp with wrap height, while 0.75
            // fixes the height at 150dp with wrap width.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (oldRatio >= 1){
                params.width = UIUtils.dp2px(120);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = UIUtils.dp2px(150);
            }
            imageView.setLayoutParams(params);
            // Storing the ratio on the view lets a later bind with an equal ratio skip resizing.
            imageView.setRatio(oldRatio);
        }
        // Thumbnail lookup and generation touch files, so they run on the chat file thread instead
        // of during binding.
        ChatFileThreadHandler.getInstance().work(new Runnable() {
            @Override
            public void run() {
                showImageThumb(imageView, item);
            }
        });
        helper.addOnClickListener(R.id.picture_content);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.picture_content);
        long t1 = System.currentTimeMillis();
    }

    /**
     * Runs on the chat file thread. The local branch needs a non-empty send path whose file
     * exists; any other case falls back to the server copy.
     */
    private void showImageThumb(ImageView imageView, IImMessage message) {
        if (!TextUtils.isEmpty(message.getSendFilePath())
                && YFileUtils.isFileExist(new File(message.getSendFilePath()))) {
            // For a local picture, the message content serves as the thumbnail key.
            String fileKey = message.getMsgContent();
            boolean isExist = YFileHelper.isThumbExist(fileKey);
            final String path = YFileHelper.getPathByName(YFileHelper.makeThumbName(fileKey));
            if (isExist) {
                YImageLoader.getInstance().displayThumbImage(fileKey, imageView);
            } else {
                // The thumbnail is generated at the key's thumb path before display, so the loader
                // finds it under the same key.
                ThunbnailUtils.generateThumbByPath(message.getSendFilePath(), path);
                YImageLoader.getInstance().displayThumbImage(fileKey, imageView);
            }
        } else {
            // The zoom URL is built from the real upload file id. It is set as the view's tag so
            // the image loader can associate the view with this request.
            String zoomPicUrl = FileHttpUtil.getZoomPicUrl(message.getRealUploadFileId(), ImFileHttpUtil.filePurpose);
            YImageLoader.setTag(imageView, zoomPicUrl);
            Log.d(TAG, "showImageThumbWithGlide: " + zoomPicUrl);
            // Glide's into() must run on the main thread, so the load is posted there from the
            // worker. The placeholder shows while loading and the error drawable on failure.
            HandlerUtil.getMainHandler().post(() -> {
                Glide.with(mContext).load(zoomPicUrl).asBitmap()
                        .placeholder(R.drawable.auv_head_placeholder)
                        .error(R.drawable.icon_photo_placeholder)
                        .into(imageView);
            });
        }
    }
}
