/*
 * Binds each circle post in a friend's detail list to one cell showing its first attachment, with
 * a play badge for videos. convert picks the video or image route by file type. Both routes prefer
 * a local file and make a missing thumbnail on the spot before YImageLoader shows it by file id.
 * Without a local copy, images load as a server picture through Glide, while videos fall back to a
 * cached thumbnail, a cached video, or a placeholder plus a download request.
 */
package com.pelmerex.frienduikit.frienddetail;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.ICircleRouterService;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.utils.VideoUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class FriendDetailCircleAdapter extends BaseQuickAdapter<ICircleEntity, BaseViewHolder> {


    /**
     * Looked up once when the adapter is built; if it is null, video downloads are just not
     * requested.
     */
    private ICircleRouterService circleRouterService;

    public FriendDetailCircleAdapter(List<ICircleEntity> data) {
        super(R.layout.item_friend_detail_circle, data);

        circleRouterService = BaseServiceManager.getInstance().getCircleRouterService();

    }


    @Override
    protected void convert(BaseViewHolder helper, ICircleEntity item) {
        ImageView ivIcon = helper.getView(R.id.iv_pic);
        // Only the first attachment is shown, so every item must carry at least one.
        CircleFile circleFile = item.getAttaths().get(0);
        // Type 3 takes the video route. setGone(id, true) shows the play badge and false hides it,
        // so a recycled cell never keeps a stale badge.
        if (circleFile.getFileType() == 3) {
            showVideoThumb(ivIcon, circleFile);
            helper.setGone(R.id.iv_video_icon, true);
        } else {
            showImgItem(circleFile, ivIcon);
            helper.setGone(R.id.iv_video_icon, false);
        }
    }

    private void showImgItem(CircleFile item, ImageView holder) {
        String localPath = item.getLocalPath();

        // A local copy counts only when the path is non-empty and the file exists; otherwise the
        // picture is fetched from the server even if a thumbnail exists.
        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            String localFileId = item.getLocalFileId();
            if (YFileHelper.isThumbExist(localFileId)) {
                YImageLoader.getInstance().displayThumbImage(localFileId, holder);
            } else {
                // The thumbnail is written under the name made from the local file id, so the
                // display call below finds it by that same id.
                String tbPath = YFileHelper.getPathByName(YFileHelper.makeThumbName(localFileId));
                ThunbnailUtils.generateThumbByPath(localPath, tbPath);
                YImageLoader.getInstance().displayThumbImage(localFileId, holder);
            }
        } else {
            String realFileId = item.getRealFileId();
            String zoomPic = FileHttpUtil.getZoomPicUrl(realFileId, "2");
            YImageLoader.setTag(holder, zoomPic);
            Log.d(TAG, "showImageThumbWithGlide: " + zoomPic);

            // Glide shows the avatar placeholder while loading and the photo placeholder if the
            // load fails.
            Glide.with(mContext).load(zoomPic)
                    .asBitmap()
                    .placeholder(R.drawable.auv_head_placeholder)
                    .error(R.drawable.icon_photo_placeholder)
                    .into(holder);
        }
    }

    private void showVideoThumb(ImageView holder, CircleFile item) {
        String localPath = item.getLocalPath();

        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            String localFileId = item.getLocalFileId();
            if (YFileHelper.isThumbExist(localFileId)) {
                YImageLoader.getInstance().displayThumbImage(localFileId, holder);
            } else {
                VideoUtil.createThumbs(localPath, YFileHelper.getThumbPath(localFileId));
                YImageLoader.getInstance().displayThumbImage(localFileId, holder);
            }
        } else {
            // With no local video, both the thumbnail and the cached video are looked up by the
            // real file id instead of the local one.
            String realFileId = item.getRealFileId();
            boolean isVideoExist = YFileHelper.isVideoExist(realFileId);
            if (YFileHelper.isThumbExist(realFileId)) {
                YImageLoader.getInstance().displayThumbImage(realFileId, holder);
            } else {
                // When neither thumb nor video exists, a placeholder is shown in this bind. A
                // later bind can show the thumb once the video exists locally.
                if (isVideoExist) {
                    VideoUtil.createThumbs(YFileHelper.getVideoPath(realFileId), YFileHelper.getThumbPath(realFileId));
                    YImageLoader.getInstance().displayThumbImage(realFileId, holder);
                } else {
                    // neither thumb nor video is local yet: fetch the video
                    Glide.clear(holder);
                    holder.setImageResource(R.drawable.icon_photo_placeholder);
                    if (circleRouterService != null) {
                        circleRouterService.downloadVideoFileTcp(realFileId);
                    }
                }
            }
        }
    }

}
