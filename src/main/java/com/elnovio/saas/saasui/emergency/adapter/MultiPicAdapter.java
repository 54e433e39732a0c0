/*
 * Drives a grid of picked photos and videos that can end with one extra add tile. getItemCount and
 * getItemViewType share one rule: while isShowAdd is set and the list holds fewer than mMaxCount
 * files, a single add tile follows the files. convert then binds either that tile or a file tile
 * and aligns it within a three-column row. Photos load from their local path. Videos get a
 * thumbnail looked up on a pool thread and posted back through postThumb, which checks a per-bind
 * token so that a recycled view ignores late results.
 */
package com.elnovio.saas.saasui.emergency.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.saas.R;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.utils.VideoUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;

public class MultiPicAdapter extends BaseQuickAdapter<CircleFile, BaseViewHolder> {

    /**
     * This is the same list the base adapter holds, so the counts here follow the adapter's data;
     * a null list leaves only the add tile.
     */
    private final ArrayList<CircleFile> mPicVideoFiles;
    /**
     * Caps the tile count while the add tile is shown: with a cap of 9, three files give 4 tiles
     * and nine files give 9 tiles with no add tile.
     */
    private final int mMaxCount;

    private static final String TAG = MultiPicAdapter.class.getSimpleName();

    private static final int TYPE_PIC = 1;
    private static final int TYPE_ADD = 2;

    private OnDeleteClickListener onDeleteClickListener;
    private OnImgClickListener onImgClickListener;
    private OnAddClickListener onAddClickListener;

    /**
     * When false, only the files are counted and no position maps to the add tile.
     */
    private boolean isShowAdd = true;

    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    @Override
    public int getItemCount() {
        if (isShowAdd){
            int count = 1;
            if(mPicVideoFiles != null){
                // The add tile is counted only while the list is below the cap; at or above the
                // cap the count is clamped to mMaxCount, so files past the cap get no tile.
                count = mPicVideoFiles.size() < mMaxCount ? mPicVideoFiles.size() + 1 : mMaxCount;
            }
            return count;
        }
        return mPicVideoFiles.size();
    }

    public MultiPicAdapter(int layoutResId, ArrayList<CircleFile> data, int maxCount) {
        super(layoutResId, data);
        this.mPicVideoFiles = data;
        this.mMaxCount = maxCount;
    }

    public MultiPicAdapter(ArrayList<CircleFile> mPicVideoFiles, int mMaxCount) {
        super(R.layout.multi2_pics_item,mPicVideoFiles);
        this.mPicVideoFiles = mPicVideoFiles;
        this.mMaxCount = mMaxCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With no list, every position is the add tile, which matches the count of 1 in
        // getItemCount.
        if (mPicVideoFiles == null) return TYPE_ADD;
        // The add tile sits right after the last file: with three files and room left, position 3
        // is TYPE_ADD and positions 0 to 2 are TYPE_PIC.
        if (mPicVideoFiles.size() < mMaxCount && isShowAdd && position == mPicVideoFiles.size())
            return TYPE_ADD;
        else return TYPE_PIC;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleFile item) {
        final RelativeLayout view = helper.getView(R.id.rl_content);
        // The column within a three-wide row sets the alignment: position 4 gives 4 % 3 = 1, so
        // the tile is centred, while columns 0 and 2 align to the start and end.
        final int i = helper.getLayoutPosition()%3;
        if(i == 0){
            view.setGravity(Gravity.START);
        }else if(i == 1){
            view.setGravity(Gravity.CENTER);
        }else if(i == 2){
            view.setGravity(Gravity.END);
        }
        int type = helper.getItemViewType();
        final int position = helper.getLayoutPosition();
        final View ivPlay = helper.getView(R.id.iv_play);
        // This is reset on every bind because holders are recycled; only video tiles turn the play
        // mark back on.
        ivPlay.setVisibility(View.GONE);
        // Clearing the token detaches any thumbnail still loading for an earlier bind of this
        // view, so postThumb skips that result.
        helper.getView(R.id.img).setTag(R.id.img, null);
        if (type == TYPE_ADD) {
            helper.setImageResource(R.id.img, R.drawable.add_a2);
            helper.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current file count, which is the index a newly added file would
                    // take.
                    if (onAddClickListener != null)
                        onAddClickListener.onAddClick(mPicVideoFiles == null ? 0 : mPicVideoFiles.size());
                }
            });
            // Removes any long-click handler left on the image from a previous bind.
            helper.getView(R.id.img).setOnLongClickListener(null);
        } else {
            // File type 1 is loaded as an image from its local path; every other type is handled
            // as a video.
            if (item.getFileType() == 1) {
                YImageLoader.getInstance().displayImageByPath(item.getLocalPath(), (ImageView) helper.getView(R.id.img));
                helper.setGone(R.id.iv_delete, true);
            } else {
                //视频
                ivPlay.setVisibility(View.VISIBLE);
                showVideoThumb(item.getLocalPath(), (ImageView) helper.getView(R.id.img));
                helper.setGone(R.id.iv_delete, true);
            }
            helper.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImgClickListener != null) {
                        onImgClickListener.onImgClick(item);
                    }
                }
            });
            helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the layout position captured when this tile was bound.
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onDeleteClick(position);
                    }
                }
            });
        }

    }

    /**
     * Looks up on a pool thread and shows on the main thread, only if the view is still bound to
     * this call. Uses the cached thumbnail for the file id if one exists, else builds
     * it from the video file. If neither exists, the image is left as it was.
     */
    private void showVideoThumb(final String videoPath, final ImageView imgVideo) {
        // A fresh token marks this bind; a later bind, or the clear in convert, replaces it and
        // makes this task's result stale.
        final Object token = new Object();
        imgVideo.setTag(R.id.img, token);
        ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                String fileName = YFileHelper.getFileNameByPath(videoPath);
                String fileId = YFileHelper.getFileIdByName(fileName);
                // Checked up front because a thumbnail is generated only when the video file
                // itself is present.
                boolean fileExist = YFileHelper.isFileExist(fileName);
                if(YFileHelper.isThumbExist(fileId)){
                    YLog.d(TAG,"thumb exist fileId:" + fileId);
                    postThumb(fileId, token, imgVideo);
                }else {
                    if(fileExist){
                        YLog.d(TAG,"video exist fileId:" + fileId + " create videoThumb...");
                        // Writes the thumbnail under the name derived from the file id, which is
                        // the id that postThumb later displays by.
                        VideoUtil.createThumbs(YFileHelper.getPathByName(fileName), YFileHelper.makeThumbName(fileId));
                        postThumb(fileId, token, imgVideo);
                    }
                }
            }
        });
    }

    /**
     * Moves to the view's thread with post and shows the thumbnail only if the view's tag still
     * holds this token.
     */
    private void postThumb(final String fileId, final Object token, final ImageView imgVideo) {
        imgVideo.post(new Runnable() {
            @Override
            public void run() {
                // A reference comparison: any other token, or null, means the view has since been
                // bound to something else.
                if (imgVideo.getTag(R.id.img) == token) {
                    YImageLoader.getInstance().displayThumbImage(fileId, imgVideo);
                }
            }
        });
    }

    /**
     * Receives the bound position of the tile whose delete control was tapped.
     */
    public interface OnDeleteClickListener {
        public void onDeleteClick(int position);
    }

    public interface OnImgClickListener {
        public void onImgClick(CircleFile item);
    }

    /**
     * Receives the file count at the time of the tap, which is the slot a new file would fill.
     */
    public interface OnAddClickListener{
        public void onAddClick(int position);
    }
}
