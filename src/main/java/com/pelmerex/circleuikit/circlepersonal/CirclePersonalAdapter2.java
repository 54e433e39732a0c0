/*
 * Binds each circle post to a list row. A row shows a day subtitle only on the first post of each
 * day, the post text with all whitespace removed, and a thumbnail of the first attachment or of a
 * link's logo. Image thumbnails come from a local file, generated there if needed, or else from a
 * remote zoomed URL through Glide. Video thumbnails come from a cached thumbnail or are generated
 * from a local or cached video; if neither exists, a download is requested. Data positions are
 * layout positions minus the header count.
 */
package com.pelmerex.circleuikit.circlepersonal;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.ResourceUtil;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.utils.VideoUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.pelmerex.circleuikit.R;

import java.util.List;

public class CirclePersonalAdapter2 extends BaseQuickAdapter<ICircleEntity, BaseViewHolder> {
    public CirclePersonalAdapter2(List<ICircleEntity> data) {
        super(R.layout.item_sharelist, data);
    }

    /**
     * 获取小标题
     */
    private String getTitle(long time) {
        // Returns a fixed label for today's posts; any other time is formatted by
        // DateUtils.formatMD.
        if (DateUtils.isToday(time)) {
            return "\u4eca\u5929";
        }
        return DateUtils.formatMD(time);
    }

    private String getContent(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Strips every whitespace run, including newlines, so "a b\nc" becomes "abc"; null or
        // empty text gives "".
        return text.replaceAll("\\s+", "");
    }

    private CircleFile getFirstFile(ICircleEntity iCircleEntity) {
        // Link posts get a synthesized image file built from picLogo, so they show a thumbnail
        // whatever their attachments are; other posts use their first attachment, or null when
        // there is none.
        if (!TextUtils.isEmpty(iCircleEntity.getLinkUrl())) { // 外部链接
            CircleFile circleFile = new CircleFile();
            circleFile.setRealFileId(iCircleEntity.getPicLogo());
            circleFile.setFileType(1); // 图片
            return circleFile;
        }
        List<CircleFile> circleFileList = iCircleEntity.getAttaths();
        if (circleFileList == null || circleFileList.isEmpty()) {
            return null;
        }
        return circleFileList.get(0);
    }

    // 文件类型：1 图片，2 语音，3 视频
    private String obtainEmptyTip(String text, int fileType) {
        // Non-empty text is kept as is; empty text becomes a label for the type, and any other
        // type leaves it unchanged.
        String message = text;
        if (TextUtils.isEmpty(message)) {
            if (fileType == 2) {
                message = ResourceUtil.getString(R.string.yueyun_share_type_audio);
            } else if (fileType == 1) {
                message = ResourceUtil.getString(R.string.yueyun_share_type_image);
            } else if (fileType == 3) {
                message = ResourceUtil.getString(R.string.yueyun_share_type_video);
            }
        }
        return message;
    }

    @Override
    protected void convert(BaseViewHolder helper, ICircleEntity item) {
        TextView shareTitle = helper.getView(R.id.title);

        View shareLogoLayout = helper.getView(R.id.zoom_layout);
        ImageView shareLogoView = helper.getView(R.id.logo_zoom);
        ImageView videoIcon = helper.getView(R.id.logo);

        TextView singleContent = helper.getView(R.id.content);

        int headerCount = getHeaderLayoutCount();
        int position = helper.getLayoutPosition(); // 如果要设置头布局，使用当前位置时需要减去头布局的数量才是当前数据的正确位置
        Log.d(TAG, "convert: " + position + "--" + headerCount + "--" + item.getCircleTitle());
        // The layout position minus the header count gives the data index; with 1 header, layout
        // position 1 maps to index 0, which always shows a subtitle.
        if (isShowTitle(position - headerCount)) {
            shareTitle.setText(getTitle(item.getPubTime()));
        } else {
            // Cleared so a recycled row does not keep a previous subtitle.
            shareTitle.setText("");
        }

        String content = item.getCircleTitle();
        singleContent.setText(getContent(content));

        // Rows are recycled, so visibility is reset on every bind before the file type decides the
        // final state.
        shareLogoLayout.setVisibility(View.VISIBLE);
        videoIcon.setVisibility(View.GONE);

        CircleFile circleFile = getFirstFile(item);
        if (circleFile == null) { // 无子文件直接显示文字
            shareLogoLayout.setVisibility(View.GONE);
        } else {
            // A post that has a file but no text shows the file-type label instead of blank text.
            singleContent.setText(obtainEmptyTip(getContent(content), circleFile.getFileType()));
            if (1 == circleFile.getFileType()) {
                showImgItem(circleFile, shareLogoView);
            } else if (3 == circleFile.getFileType()) {
                videoIcon.setVisibility(View.VISIBLE);
                showVideoThumb(shareLogoView, circleFile);
            } else {
                // For other types, the pending Glide load and the image are both cleared so a
                // recycled row does not show an earlier picture.
                Glide.clear(shareLogoView);
                shareLogoView.setImageDrawable(null);
            }
        }
    }


    // 显示视频缩略图
    private void showVideoThumb(ImageView iv, final CircleFile resId) {
        String videoPath = resId.getLocalPath();
        // A local video uses its local file id for the thumbnail; otherwise the real file id is
        // used against the cache.
        if (!TextUtils.isEmpty(videoPath) && YFileUtils.isFileExist(videoPath)) {
            String id = resId.getLocalFileId();
            boolean isThumbExist = YFileHelper.isThumbExist(id);
            if (isThumbExist) {
                YImageLoader.getInstance().displayThumbImage(id, iv);
            } else {
                String fileThumbPath = YFileHelper.getThumbPath(id);
                VideoUtil.createThumbs(videoPath, fileThumbPath);
                YImageLoader.getInstance().displayThumbImage(id, iv);
            }
        } else {
            String id = resId.getRealFileId();
            boolean videoExist = YFileHelper.isVideoExist(id);
            boolean isThumbExist = YFileHelper.isThumbExist(id);
            if (isThumbExist) {
                YImageLoader.getInstance().displayThumbImage(id, iv);
            } else if (videoExist) {
                String filePath = YFileHelper.getVideoPath(id);
                String fileThumbPath = YFileHelper.getThumbPath(id);
                VideoUtil.createThumbs(filePath, fileThumbPath);
                YImageLoader.getInstance().displayThumbImage(id, iv);
            } else {
                // With neither a thumbnail nor a video cached, a download is requested and no
                // image is set on this bind.
                CircleManager.getService().downloadVideoFileTcp(id);
            }
        }
    }

    private void showImgItem(CircleFile circleFile, ImageView iv) {
        String localPath = circleFile.getLocalPath();
        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            String fileId = circleFile.getLocalFileId();
            boolean isThumbExist = YFileHelper.isThumbExist(fileId);
            // The thumbnail path is built from makeThumbName for the local id, and a thumbnail is
            // generated there if none exists yet.
            String fileThumbPath = YFileHelper.getPathByName(YFileHelper.makeThumbName(fileId));
            if (isThumbExist) {
                YImageLoader.getInstance().displayThumbImage(fileId, iv);
            } else {
                ThunbnailUtils.generateThumbByPath(localPath, fileThumbPath);
                YImageLoader.getInstance().displayThumbImage(fileId, iv);
            }
        } else {
            String realFileId = circleFile.getRealFileId();
            String url1 = FileHttpUtil.getZoomPicUrl(realFileId, "2");//获取缩略图
            YImageLoader.setTag(iv, url1);
            Log.d(TAG, "showImageThumbWithGlide: " + url1);
            Glide.with(mContext).load(url1).asBitmap().placeholder(R.drawable.auv_head_placeholder)
                    .error(R.drawable.icon_photo_placeholder).into(iv);
        }
    }

    /**
     * Takes a data index. Index 0 always shows a subtitle; otherwise the previous and current
     * posts' pubTimes are compared as formatMD strings. Two posts on the same day give false, so
     * only the first post of each day is labelled.
     */
    private boolean isShowTitle(int position) {
        if (position == 0) { // 第一个元素一定显示标题
            return true;
        }
        ICircleEntity last = getItem(position - 1);
        ICircleEntity current = getItem(position);
        // If either item is missing, the subtitle is shown.
        if (last == null || current == null) {
            return true;
        }
        String lastStr = DateUtils.formatMD(last.getPubTime());
        String currentStr = DateUtils.formatMD(current.getPubTime());
        return !lastStr.equals(currentStr);
    }
}
