/*
 * Feeds a grid of picture and video tiles for an emergency report, with an optional add tile at
 * the end. getItemCount and getItemViewType both work from the list size, the cap passed to the
 * constructor and isShowAdd, so the add tile appears at index size only while the list is below
 * the cap. convert binds each tile: pictures load from a server id or a local path, and videos get
 * a play badge and a thumbnail built off the main thread by createVideoThumbnail. Clicks, long
 * clicks and add taps go to listeners set through the setters, while delete taps go through the
 * base adapter's child click mechanism.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.driver.adapter.MultiPicAdapter;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.utils.VideoUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.Hashtable;

public class EmergencyPicVideoAdapter extends BaseQuickAdapter<CircleFile, BaseViewHolder> {


    private static final String TAG = MultiPicAdapter.class.getSimpleName();

    /**
     * View type for a media tile; getItemViewType returns it for every position except the add
     * slot.
     */
    private static final int TYPE_PIC = 1;
    /**
     * View type for the add tile at the end of the grid.
     */
    private static final int TYPE_ADD = 2;
    /**
     * The same list handed to the base adapter, so the counts here and the bound data stay in step
     * as long as callers change this list.
     */
    private final ArrayList<CircleFile> mPicVideoFiles;
    /**
     * Upper bound on tiles; once the list reaches it, the add tile is dropped.
     */
    private final int mMaxCount;
    private MultiPicAdapter.OnImgClickListener onImgClickListener;

    private MultiPicAdapter.OnImgLongClickListener onImgLongClickListener;

    private MultiPicAdapter.OnAddClickListener onAddClickListener;

    /**
     * When false, getItemCount returns just the list size and no add slot is offered.
     */
    private boolean isShowAdd = true;

    /**
     * When false, the add tile's image is hidden and pictures hide their delete badge.
     */
    private boolean canEdit = true;

    public EmergencyPicVideoAdapter(ArrayList<CircleFile> picVideoFiles, int total) {
        super(R.layout.multi_pics_item1, picVideoFiles);
        mPicVideoFiles = picVideoFiles;
        mMaxCount = total;
    }


    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    @Override
    public int getItemCount() {
        // With the add tile on, the count is size + 1 below the cap and the cap itself otherwise.
        // For example, cap 9 gives 4 tiles for 3 files and 9 tiles for 9 files. A null list counts
        // as one add tile.
        if (isShowAdd) {
            int size = mPicVideoFiles == null ? 1 : mPicVideoFiles.size() < mMaxCount ?
                    mPicVideoFiles.size() + 1 : mMaxCount;
            return size;
        } else {
            return mPicVideoFiles.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mPicVideoFiles == null) {
            return TYPE_ADD;
        }
        // The add slot is the index just past the last file, so with 3 files position 3 is
        // TYPE_ADD and positions 0 to 2 are TYPE_PIC; both conditions mirror getItemCount so the
        // count and the types agree.
        if (mPicVideoFiles.size() < mMaxCount && isShowAdd) {
            return position == mPicVideoFiles.size() ? TYPE_ADD : TYPE_PIC;
        }
        return TYPE_PIC;
    }

    public void setOnImgClickListener(MultiPicAdapter.OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public void setOnImgLongClickListener(MultiPicAdapter.OnImgLongClickListener onImgLongClickListener) {
        this.onImgLongClickListener = onImgLongClickListener;
    }

    public void setOnAddClickListener(MultiPicAdapter.OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleFile item) {
        RelativeLayout layout = helper.getView(R.id.rl_content);
        // Cycles alignment across three columns by position: 0 is start, 1 is center and 2 is end,
        // so position 4 is centered.
        switch (helper.getLayoutPosition() % 3) {
            case 0:
                layout.setGravity(Gravity.START);
                break;
            case 1:
                layout.setGravity(Gravity.CENTER);
                break;
            case 2:
                layout.setGravity(Gravity.END);
                break;
        }
        final int type = helper.getItemViewType();
        final int itemPosition = helper.getLayoutPosition();
        // Reset first because holders are recycled; only the video branch turns the badge back on.
        helper.getView(R.id.iv_play).setVisibility(View.GONE);
        // The bound item is kept on the image view so the async thumbnail callback can tell
        // whether this view still shows the same item.
        helper.getView(R.id.img).setTag(R.id.img, item);
        if (type == TYPE_ADD) {
            helper.setImageResource(R.id.img, R.drawable.add_a3);

            helper.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onAddClickListener) {
                        // Reports how many files exist when tapped, or 0 for a null list.
                        onAddClickListener.onAddClick(mPicVideoFiles == null ? 0 : mPicVideoFiles.size());
                    }
                }
            });
            // Clears a long-click listener left over from a recycled media tile.
            helper.getView(R.id.img).setOnLongClickListener(null);

            helper.setGone(R.id.img, !canEdit);

        } else {

            // itemPosition is captured at bind time, while the click handler below reads the
            // position when tapped. Returning false leaves the long press unconsumed, so the view
            // may still perform its click when the finger lifts.
            helper.getView(R.id.img).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (onImgLongClickListener != null) {
                        onImgLongClickListener.onImgLongClick(itemPosition);
                    }

                    return false;
                }
            });

            // file type 1 is a picture, anything else is treated as a video
            if (item.getFileType() == 1) {

                // A server id leads to a Glide load from the zoom photo URL; otherwise the image
                // is shown from the local path.
                if (item.getRealFileId() != null) {


                    Glide.with(helper.itemView.getContext())
                            .load(OkHttpUtils.getPhotoUrlZoom + item.getRealFileId())
                            .asBitmap().placeholder(R.drawable.icon_photo_placeholder)
                            .into((ImageView) helper.getView(R.id.img));
                } else {

                    YImageLoader.getInstance().displayImageByPath(item.getLocalPath(), (ImageView) helper.getView(R.id.img));
                }

                helper.setGone(R.id.iv_delete, !canEdit);
            } else {
                helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);

                // Frame extraction may read over the network, so it runs on an IO thread and the
                // result arrives in onSuccess.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Throwable {
                        // MINI_KIND makes createVideoThumbnail cap the longest side at 512 pixels.
                        return createVideoThumbnail(OkHttpUtils.getVideoUrl + item.getRealFileId(), MediaStore.Images.Thumbnails.MINI_KIND);
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        ImageView img = helper.getView(R.id.img);
                        // Identity check against the tag set during binding: if the holder was
                        // rebound to another item meanwhile, the bitmap is dropped. A null result
                        // clears the image.
                        if (img.getTag(R.id.img) == item) {
                            img.setImageBitmap(result);
                        }
                    }
                });

            }

            helper.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onImgClickListener) {
                        // The position is read at click time, so it reflects any moves since
                        // binding.
                        onImgClickListener.onImgClick(item, helper.getLayoutPosition());
                    }
                }
            });
            // Delete taps are delivered through the base adapter's child click listener, not
            // through a listener of this class.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }


    /**
     * Callback shape for taps on a media tile, giving the item and its position.
     */
    public interface OnImgClickListener {
        void onImgClick(CircleFile pictureInfo, int position);
    }

    public interface OnImgLongClickListener {
        void onImgLongClick(int position);
    }

    public interface OnAddClickListener {
        void onAddClick(int sizeLimit);
    }

    /**
     * Shows a cached thumbnail for the video id if one exists. Failing that, if the video file
     * itself is cached, it first writes a thumbnail from it. With neither on disk nothing is
     * shown. The work runs on the fixed pool.
     */
    private void showVideoThumb(final String videoId, final ImageView imgVideo) {
        ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                String vname = YFileHelper.makeVideoName(videoId);
                boolean vexist = YFileHelper.isFileExist(vname);
                if (YFileHelper.isThumbExist(videoId)) {
                    YLog.d(TAG, "thumb exist fileId:" + videoId);
                    YImageLoader.getInstance().displayThumbImage(videoId, imgVideo);
                } else if (vexist) {
                    YLog.d(TAG, "video exist fileId:" + videoId + " create videoThumb...");
                    String path = YFileHelper.getPathByName(vname);
                    VideoUtil.createThumbs(path, YFileHelper.makeThumbName(videoId));
                    YImageLoader.getInstance().displayThumbImage(videoId, imgVideo);
                }
            }
        });
    }

    /**
     * Returns a frame near the start of the video at url, sized by kind, or null if the source
     * can't be read or yields no frame; exceptions from reading are printed and swallowed.
     */
    public static Bitmap createVideoThumbnail(final String url, final int kind) {

        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {

            // Network schemes go through the overload that takes a header map, here empty;
            // anything else is opened as a local path.
            if (url.startsWith("http://")
                    || url.startsWith("https://")
                    || url.startsWith("widevine://")) {

                retriever.setDataSource(url, new Hashtable<String, String>());
            } else {

                retriever.setDataSource(url);
            }
            // OPTION_CLOSEST_SYNC takes the sync frame nearest time 0, which avoids decoding up to
            // an exact timestamp.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {

            ex.printStackTrace();

        } catch (RuntimeException ex) {

            ex.printStackTrace();

        } finally {

            try {

                // Released in finally so the native retriever is freed on both success and
                // failure.
                retriever.release();

            } catch (RuntimeException | java.io.IOException ex) {

                // Ignore failures while cleaning up.
                ex.printStackTrace();

            }
        }
        if (null == bitmap) {
            return null;
        }
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {

            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);

            if (max > 512) {

                // Scales by the longest side and keeps the aspect ratio: 1920x1080 gives a scale
                // of 0.2667, so the result is 512x288.
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }

        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {

            // Center-crops to 96x96 and recycles the full frame. Any other kind returns the frame
            // at full size.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

}
