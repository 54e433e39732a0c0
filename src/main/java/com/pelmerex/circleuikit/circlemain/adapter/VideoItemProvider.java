/*
 * Binds a video post's thumbnail after the shared row fields and makes the video body clickable.
 * The thumbnail comes from the first attachment, trying in order a local original (making a
 * thumbnail from it if missing), then a cached thumbnail or a cached video under the server file
 * id, and finally a download request through the presenter. viewType 3 pairs with the adapter stub
 * that inflates stub_circle_item_video.
 */
package com.pelmerex.circleuikit.circlemain.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.utils.VideoUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.circlemain.CircleContract;
import com.pelmerex.circleuikit.proxy.ICircleEntityProxy;

public class VideoItemProvider extends CircleBaseItemProvider {


    public VideoItemProvider(CircleContract.Presenter presenter, boolean showBottom) {
        super(presenter, showBottom);
    }

    public VideoItemProvider(CircleContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy data, int position) {
        super.convert(helper, data, position);
        ImageView videoImg = helper.getView(R.id.iv_video_thumb);
        // Assumes at least one attachment; get(0) throws on an empty list.
        CircleFile file = data.getAttaths().get(0);
        showVideoThumb(videoImg, file);
        helper.addOnClickListener(R.id.fl_video_body);
    }

    private void showVideoThumb(ImageView videoImg, final CircleFile file) {
        String videoPath = file.getLocalPath();
        if (!TextUtils.isEmpty(videoPath) && YFileUtils.isFileExist(videoPath)) {
            // Local files are keyed by getLocalFileId and remote ones by getRealFileId, so the two
            // cases look up thumbnails under different ids.
            String fileId = file.getLocalFileId();
            boolean exist = YFileHelper.isThumbExist(fileId);
            if (exist) {
                YImageLoader.getInstance().displayThumbImage(fileId, videoImg);

            } else {
                String thumbPath = YFileHelper.getThumbPath(fileId);
                VideoUtil.createThumbs(videoPath, thumbPath);
                YImageLoader.getInstance().displayThumbImage(fileId, videoImg);

            }
        } else {
            String fileId = file.getRealFileId();
            boolean videoExist = YFileHelper.isVideoExist(fileId);
            boolean thumbExist = YFileHelper.isThumbExist(fileId);
            // A cached thumbnail is preferred over making a new one from a downloaded video.
            if (thumbExist) {
                YImageLoader.getInstance().displayThumbImage(fileId, videoImg);

            } else  if (videoExist) {
                String thumbPath = YFileHelper.getThumbPath(fileId);
                String path = YFileHelper.getVideoPath(fileId);
                VideoUtil.createThumbs(path, thumbPath);
                YImageLoader.getInstance().displayThumbImage(fileId, videoImg);
            }else {

                // No image is set in this branch. A thumbnail can appear only on a later bind,
                // once the download is in the video cache.
                presenter.downloadVideoFile(fileId);
            }

        }
    }

    @Override
    public int viewType() {
        return 3;
    }
}
