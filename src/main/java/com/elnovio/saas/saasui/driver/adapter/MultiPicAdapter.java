/*
 * Backs a grid of picture and video tiles for a list of CircleFile entries, which can be followed
 * by one extra "add" tile while the list is below mMaxCount. getItemCount and getItemViewType
 * together decide whether that extra tile exists and where it sits. convert then binds either the
 * add tile or a media tile, loading the media from a server id, a local path or a video thumbnail.
 * Clicks, long clicks and add taps go to the listeners given through the setters, while delete
 * taps go through the base adapter's child-click mechanism. mPicVideoFiles holds the list passed
 * to the constructor, and the counts read its size directly.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.saas.R;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.utils.VideoUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;

public class MultiPicAdapter extends BaseQuickAdapter<CircleFile,BaseViewHolder> {
    /**
     * Upper bound on tiles; once the list reaches it, the add tile is dropped.
     */
    private final int mMaxCount;

    private static final String TAG = MultiPicAdapter.class.getSimpleName();
    /**
     * The same list handed to the base adapter; getItemCount, getItemViewType and the add callback
     * all read its size.
     */
    private final ArrayList<CircleFile> mPicVideoFiles;
    private static final int TYPE_PIC =1;
    private static final int TYPE_ADD =2;
    /**
     * When false, getItemCount returns just the file count and no add tile is produced; setShowAdd
     * does not itself refresh the list.
     */
    private boolean isShowAdd = true;
    /**
     * When false, the add tile's image is hidden and image tiles hide their delete button.
     */
    private boolean canEdit = true;

    public MultiPicAdapter(int layoutResId, ArrayList<CircleFile> data,int maxCount) {
        super(layoutResId, data);
        mPicVideoFiles = data;
        mMaxCount = maxCount;
    }

    public MultiPicAdapter(int layoutResId, ArrayList<CircleFile> data,int maxCount,boolean canEdit) {
        super(layoutResId, data);
        mPicVideoFiles = data;
        mMaxCount = maxCount;
        this.canEdit = canEdit;
    }

    public MultiPicAdapter(ArrayList<CircleFile> data,int maxCount) {
        super(R.layout.multi_pics_item,data);
        mPicVideoFiles = data;
        mMaxCount = maxCount;
    }

    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    @Override
    public int getItemCount() {
        // With the add tile on, a null list gives 1; otherwise it is size+1 while under the limit,
        // else the limit itself. Example with mMaxCount 9: 4 files give 5 items, 9 files give 9,
        // and 12 files also give 9, so files beyond the limit are not shown.
        if(isShowAdd) {
            return mPicVideoFiles == null ? 1 : mPicVideoFiles.size() < mMaxCount ? mPicVideoFiles.size() + 1 : mMaxCount;
        } else {
            return mPicVideoFiles.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mPicVideoFiles == null) {
            return TYPE_ADD;
        }

        // The add tile is only ever the slot right after the last file, and only while the add
        // tile is enabled and the list is under the limit. For example, 4 files and a limit of 9
        // make position 4 the add tile and positions 0 to 3 pictures.
        return mPicVideoFiles.size() < mMaxCount && isShowAdd && position == mPicVideoFiles.size() ? TYPE_ADD : TYPE_PIC;
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        mOnImgClickListener = onImgClickListener;
    }

    public void setOnImgLongClickListener(OnImgLongClickListener onImgLongClickListener) {
        mOnImgLongClickListener = onImgLongClickListener;
    }

    private OnImgClickListener mOnImgClickListener;
    private OnImgLongClickListener mOnImgLongClickListener;

   private OnAddClickListener mOnAddClickListener;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        mOnAddClickListener = onAddClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleFile item) {
        RelativeLayout rlContent= helper.getView(R.id.rl_content);
        // Layout position modulo 3 picks the column in a three-wide grid, so tiles align start,
        // center and end in turn.
        int i = helper.getLayoutPosition() % 3;
        if (i == 0) {
            //第一个
            rlContent.setGravity(Gravity.START);
        } else if (i == 1) {
            //第二个
            rlContent.setGravity(Gravity.CENTER);
        } else if (i == 2) {
            //第三个
            rlContent.setGravity(Gravity.END);
        }

        final int type = helper.getItemViewType();
        int position = helper.getLayoutPosition();
        // The play badge is reset on every bind because holders are reused; only the video branch
        // turns it back on.
        helper.getView(R.id.iv_play).setVisibility(View.GONE);

        if (type == TYPE_ADD) {
            helper.setImageResource(R.id.img, R.drawable.add_a3);

            helper.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddClickListener != null) {
                        // Passes the current file count, which is the index the new file would
                        // take.
                        mOnAddClickListener.onAddClick(mPicVideoFiles == null ? 0 : mPicVideoFiles.size());
                    }
                }
            });

            // Clears any long-click listener left over from when this holder showed a media tile.
            helper.getView(R.id.img).setOnLongClickListener(null);
            helper.setGone(R.id.img,!canEdit);
            return;
        }
        // position is captured at bind time, while the click handler below reads the layout
        // position at the moment of the tap.
        helper.getView(R.id.img).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnImgLongClickListener != null) {
                    mOnImgLongClickListener.onImgLongClick(position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // File type 1 is an image. Files with a server id load through Glide from the zoom URL
        // prefix plus that id, and the rest load from their local path. Any other type is treated
        // as video.
        if (item.getFileType() == 1) {
            if (item.getRealFileId() != null) {
                Glide.with(helper.itemView.getContext()).load(OkHttpUtils.getPhotoUrlZoom+item.getRealFileId()).asBitmap()
                        .placeholder(R.drawable.icon_photo_placeholder).into((ImageView) helper.getView(R.id.img));
            } else {
                YImageLoader.getInstance().displayImageByPath(item.getLocalPath(), (ImageView) helper.getView(R.id.img));
            }
            helper.setGone(R.id.iv_delete,!canEdit);
        } else {
            helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            // The video thumbnail is keyed by the local file id, not the server id.
            showVideoThumb(item.getLocalFileId() , helper.getView(R.id.img));
        }

        helper.setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnImgClickListener != null) {
                    mOnImgClickListener.onImgClick(item, helper.getLayoutPosition());
                }
            }
        });

        // Registers the delete button with the base adapter, so taps reach its item-child click
        // listener rather than a listener here.
        helper.addOnClickListener(R.id.iv_delete);
    }

    public interface OnImgClickListener {

        void onImgClick(CircleFile url, int pos);
    }

    public interface OnImgLongClickListener {

        void onImgLongClick(int pos);
    }

    /**
     * Runs on the shared fixed pool. If a cached thumbnail exists for fileId it is shown;
     * otherwise one is first built from the local video file and then shown. When neither exists,
     * the view is left as it is.
     */
    private void showVideoThumb(final String fileId, final ImageView imgVideo) {
        ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                String fileName = YFileHelper.makeVideoName(fileId);
                boolean  fileExist = YFileHelper.isFileExist(fileName);

                if(YFileHelper.isThumbExist(fileId)) {
                    YLog.d(TAG, "thumb exist fileId:"+fileId );
                    YImageLoader.getInstance().displayThumbImage(fileId, imgVideo);
                } else {
                    if(fileExist) {
                        YLog.d(TAG, "video exist fileId:"+fileId + " create videoThumb...");
                        VideoUtil.createThumbs(YFileHelper.getPathByName(fileName), YFileHelper.makeThumbName(fileId));
                        YImageLoader.getInstance().displayThumbImage(fileId, imgVideo);
                    }
                }

            }
        });
    }

    public interface OnAddClickListener {

        void onAddClick(int pos);
    }

}
