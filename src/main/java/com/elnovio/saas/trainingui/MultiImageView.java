/*
 * Shows a list of image file paths as a grid of rounded square thumbnails, five per row. When
 * fewer than three paths are given, an extra "add" tile is appended. The tile size is derived from
 * the view's width. setList and onMeasure both rebuild the grid once that width is known; before
 * then initView only places an empty placeholder. Each rebuild detaches every tile and reuses
 * detached ones from mImageViews. Each tile reports its list position to the OnItemClickListener.
 */
package com.elnovio.saas.trainingui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends LinearLayout {

    public static final String TAG = MultiImageView.class.getSimpleName();

    /**
     * Static, so the width taken from the first successful measure is kept and used by every
     * instance from then on.
     */
    public static int MAX_WIDTH = 0;
    /**
     * The paths being shown, plus the "tag_add" marker when an add tile is needed; a tile's index
     * here is the position passed to the click listener.
     */
    private List<String> filePaths = new ArrayList<>();
    /**
     * Every tile ever created; a tile whose parent is null is free for reuse in the next rebuild.
     */
    private List<RoundedImageView> mImageViews = new ArrayList<>();

    /**
     * 第一个item的布局参数
     */
    private LinearLayout.LayoutParams moreParaColumnFirst;

    private LinearLayout.LayoutParams morePara, rowPara;
    /**
     * 长度 单位为Pixel
     **/
    private int pxMoreWandH = 0;

    private int pxImagePadding = UIUtils.dp2px(5);

    private int MAX_PER_ROW_COUNT = 5;//每行显示个数

    private OnItemClickListener mOnItemClickListener;

    /**
     * 定义图片点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Copies the list rather than keeping it, so later changes to the caller's list do not show.
     * Two paths give three entries, the last one being the add tile; three or more paths add no
     * tile.
     */
    public void setList(List<String> imagePathList) throws IllegalArgumentException {
        if (imagePathList == null) {
            throw new IllegalArgumentException("imageList is null...");
        }

        filePaths.clear();
        filePaths.addAll(imagePathList);
        if (imagePathList.size() < 3) {
            filePaths.add("tag_add");
        }

        if (MAX_WIDTH > 0) {
            // Five tiles and four gaps fill the width: for 1000 px with 15 px padding, (1000 - 60)
            // / 5 = 188 px per side.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * (MAX_PER_ROW_COUNT - 1)) / MAX_PER_ROW_COUNT;//保证是正方形
            initImageLayoutParams();
        }
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only until a width has been found; an UNSPECIFIED spec yields 0, so the placeholder
        // stays and a later pass tries again.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (filePaths != null && filePaths.size() > 0) {
                    pxMoreWandH = (MAX_WIDTH - pxImagePadding * (MAX_PER_ROW_COUNT - 1)) / MAX_PER_ROW_COUNT;//保证是正方形
                    initImageLayoutParams();
                    initView();
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 测量宽度
     **/
    private int measureWidth(int widthMeasureSpec) {
        // EXACTLY and AT_MOST both take the offered size as the grid width; 0 means unknown.
        int result = 0;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = 0;
                break;
        }
        return result;
    }

    private void initImageLayoutParams() {
        // The first tile in a row has no left margin, and the others get one padding gap, which
        // matches the four gaps assumed in the size formula.
        moreParaColumnFirst = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);

        rowPara = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);   //该LinearLayout总体设置为纵向
        RemoveAllChild(this);

        if (MAX_WIDTH == 0) {
            // Until the width is known, tile sizes can't be computed, so a blank child stands in
            // and the grid is built later from onMeasure.
            addView(new View(getContext()));  //宽度未知时先放一个空View
            return;
        }

        if (this.filePaths == null || this.filePaths.size() == 0) {
            return;
        }

        int allCount = this.filePaths.size();

        // Ceiling division: 7 entries give 7 / 5 + 1 = 2 rows, and the last row holds 7 % 5 = 2
        // tiles.
        final int rowCount = allCount / MAX_PER_ROW_COUNT + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);   //行数

        for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);  //每个LinearLayout都是横向的
            rowLayout.setLayoutParams(rowPara);
            if (rowCursor != 0) {
                rowLayout.setPadding(0, pxImagePadding, 0, 0);    //设置View之间间隔
            }

            int columnCount = MAX_PER_ROW_COUNT;    //每行Column的数量
            if (allCount % MAX_PER_ROW_COUNT != 0) {  //最后一行
                if (rowCursor == rowCount - 1) {
                    columnCount = allCount % MAX_PER_ROW_COUNT; //最后一行View个数
                }
            }

            this.addView(rowLayout);

            int rowOffset = rowCursor * MAX_PER_ROW_COUNT;    //位置 = row * MAX_PER_ROW_COUNT + column
            for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                int layoutPosition = columnCursor + rowOffset;
                rowLayout.addView(getImageViewFromCache(layoutPosition));
            }
        }
    }


    /**
     * Empties each row first so that tiles lose their parent and can be picked up again from
     * mImageViews.
     */
    private void RemoveAllChild(ViewGroup target) {
        for (int i = 0; i < target.getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                ((ViewGroup) getChildAt(i)).removeAllViews();
            }
        }
        this.removeAllViews();
    }

    /**
     * 取出或新建对应位置的图片View并绑定数据
     *
     * @param position
     * @return
     */
    private RoundedImageView getImageViewFromCache(int position) {
        RoundedImageView imageView = null;
        for (int i = 0; i < mImageViews.size(); i++) {
            // A tile with no parent is not in any row of the current build, so it can be rebound
            // to this position.
            if (mImageViews.get(i).getParent() == null) {   // 判断可用
                imageView = mImageViews.get(i);
                imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
                break;
            }
        }

        if (imageView == null) {
            imageView = new RoundedImageView(getContext());
            imageView.setCornerRadius(UIUtils.dp2px(4));
            imageView.setBackgroundColor(Color.parseColor("#F6F6F6"));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
            mImageViews.add(imageView);
        }

        final float[] PressX = new float[1];
        final float[] PressY = new float[1];

        final String path = filePaths.get(position);

        imageView.setOnClickListener(new ImageOnClickListener(position));

        // The add tile shows a centred drawable and gets no press tint; it still fires the click
        // listener with its position.
        if (path.equals("tag_add")) {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            YImageLoader.getInstance().displayImageRes(R.drawable.add_a2, imageView);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            ((ImageView) v).setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                            PressX[0] = event.getX();
                            PressY[0] = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            ((ImageView) v).setColorFilter(Color.TRANSPARENT);
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the click listener still
                    // receives the tap after the gray tint is applied.
                    return false;
                }
            });

            String fileName = YFileHelper.getFileNameByPath(path);
            String fileId = YFileHelper.getFileIdByName(fileName);
            // If no thumbnail exists for this file id, one is first generated from the source
            // path; in both cases it is then displayed by file id.
            if (YFileHelper.isThumbExist(fileId)) {
                YImageLoader.getInstance().displayThumbImage(fileId, imageView);
            } else {
                String thumbFileName = YFileHelper.makeThumbName(fileId);
                ThunbnailUtils.generateThumbByPath(path, YFileHelper.getPathByName(thumbFileName));
                YImageLoader.getInstance().displayThumbImage(fileId, imageView);
            }
        }

        return imageView;
    }

    /**
     * Holds the position fixed at bind time, so a reused tile reports the position from its latest
     * bind.
     */
    private class ImageOnClickListener implements OnClickListener {

        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
}
