/*
 * Lays out local photo files as a grid of rounded thumbnails, five per row, and adds an extra add
 * tile after the photos when there are eight or fewer. setList stores the paths and rebuilds the
 * rows. While the static MAX_WIDTH is zero, only an empty placeholder view is added; onMeasure
 * records the first positive width and runs setList again. Image views are pooled in mImageViews,
 * and rows are emptied before each rebuild so detached views can be rebound. A tap reports the
 * tile's index through OnItemClickListener.
 */
package com.elnovio.saas.saasui.vehiclecheck;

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
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.ArrayList;
import java.util.List;

public class VecheckMultiImageView extends LinearLayout {

    public static final String TAG = VecheckMultiImageView.class.getSimpleName();
    /**
     * Static, so the first positive width measured by any instance of this class is reused by all
     * of them afterwards; zero means no width is known yet.
     */
    public static int MAX_WIDTH = 0;

    // 照片地址
    private List<String> filePaths = new ArrayList<>();
    // 照片列表
    private List<RoundedImageView> mImageViews = new ArrayList<>();

    // 长 * 宽
    private int pxMoreWandH = 0;
    // 元素间距
    private int pxImagePadding = UIUtils.dp2px( 5);

    // 每行个数
    private int MAX_PER_ROW_COUNT = 5;

    /**
     * Shared by every tile. moreParaColumnFirst has no margin, morePara adds a left gap of
     * pxImagePadding, and rowPara spans the full width. All three stay null until a positive
     * MAX_WIDTH lets setList build them.
     */
    private LayoutParams morePara;
    private LayoutParams moreParaColumnFirst;
    private LayoutParams rowPara;


    public VecheckMultiImageView(Context context) {
        super(context);
    }

    public VecheckMultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 照片item点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }

        // Clearing before copying means that passing filePaths itself would leave it empty, which
        // is why onMeasure passes a copy.
        filePaths.clear();
        filePaths.addAll(lists);
        // Fewer than nine paths get the "tag_add" marker appended as a last entry. For example, 3
        // paths become 4 entries with the add icon last, while 9 or more paths get no add tile.
        if (lists.size() < 9){
            filePaths.add("tag_add");
        }

        if(MAX_WIDTH > 0){
            // The cell side fills the width after four gaps. With MAX_WIDTH 1000 and padding 15 px
            // it is (1000 - 15*4) / 5 = 188, and 5*188 + 4*15 = 1000. Integer division drops any
            // remainder.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * (MAX_PER_ROW_COUNT - 1)) / MAX_PER_ROW_COUNT;
            initImageLayoutParams();
        }

        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Runs only until some instance of this class has stored a width; later measures keep that
        // width even if this view gets a different one.
        if(MAX_WIDTH == 0){
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (filePaths != null && filePaths.size() > 0) {
                    // 复制一份，去掉已添加的"添加"项，避免清空自身
                    List<String> paths = new ArrayList<>(filePaths);
                    // The marker is removed first so that setList does not append a second
                    // "tag_add" after the existing one.
                    paths.remove("tag_add");
                    setList(paths);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // EXACTLY and AT_MOST both return the offered size; UNSPECIFIED returns 0, so MAX_WIDTH
        // stays 0 and the placeholder layout remains.
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = 0; //宽度自适应，这时候会出现问题：图片无法显示。
        }
        return result;
    }

    /**
     * 初始化每个item的参数
     */
    private void initImageLayoutParams() {

        moreParaColumnFirst = new LayoutParams(
                pxMoreWandH, pxMoreWandH);

        morePara = new LayoutParams(
                pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);


        rowPara = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 添加图片View到当前View
     */
    private void initView() {

        this.setOrientation(VERTICAL);
        RemoveAllChild(this);

        // Without a width the layout params are still null, so a bare View stands in for the grid
        // until onMeasure supplies a width and calls setList again.
        if(MAX_WIDTH ==0){
            View view = new View(getContext());
            this.addView(view);
            return;
        }

        if (filePaths == null || filePaths.size() == 0) {
            return;
        }

        final int imageCount = filePaths.size();
        final int allCount = imageCount;
        // Example with 7 entries: row = 1 and 7 % 5 = 2, so rowCount = 2. The first row gets 5
        // tiles and the last row gets 2. With 10 entries, rowCount = 2 and both rows get 5.
        int row = allCount / MAX_PER_ROW_COUNT;
        int rowCount = allCount % MAX_PER_ROW_COUNT == 0 ? row : row + 1;

        for (int i = 0; i < rowCount; i++) {
            LinearLayout rowLayout = new LinearLayout(this.getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(rowPara);

            // Rows after the first get a top padding equal to the horizontal gap, so vertical and
            // horizontal spacing match.
            if (i != 0) {
                rowLayout.setPadding(0, pxImagePadding, 0, 0);
            }

            int columnCount = allCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT
                    : allCount % MAX_PER_ROW_COUNT;  //每行的元素个数

            if (i != rowCount - 1) {
                columnCount = MAX_PER_ROW_COUNT;
            }

            this.addView(rowLayout);

            // 每行
            int rowOffset = i * MAX_PER_ROW_COUNT;
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                // Row i, column c maps to filePaths index i*5 + c.
                int position = columnIndex + rowOffset;

                rowLayout.addView(getImageViewFromCache(position));
            }
        }
    }

    /**
     * Remove all children of this view
     */
    private void RemoveAllChild(ViewGroup parentView) {
        // Each row is emptied first so that its pooled image views end up with no parent and
        // getImageViewFromCache can pick them up again. Removing only the rows would leave the
        // tiles attached to the detached rows.
        for (int i = 0; i < parentView.getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                ((ViewGroup) getChildAt(i)).removeAllViews();
            }
        }
        this.removeAllViews();
    }

    /**
     * 取出可复用的图片View（没有则新建），并绑定对应位置的图片
     *
     * @param index 显示图片的位置
     */
    private RoundedImageView getImageViewFromCache(int index) {
        RoundedImageView imageView = null;

        // 找出没有父控件的ImageView
        for (int i = 0; i < mImageViews.size(); i++) {
            // A pooled view is free once it has no parent. Its params are reset because it may
            // move between the first column and the others.
            if(mImageViews.get(i).getParent() == null){
                imageView = mImageViews.get(i);
                // index % MAX_PER_ROW_COUNT == 0 marks the first column, which takes the
                // margin-free params.
                LayoutParams para = index % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara;
                imageView.setLayoutParams(para);
                break;
            }
        }

        if (imageView == null) {
            LayoutParams layoutParams = index % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara;

            imageView = new RoundedImageView(getContext());

            imageView.setCornerRadius(UIUtils.dp2px(4));
            imageView.setBackgroundColor(Color.parseColor("#F6F6F6"));

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
            // New views join the pool, so the pool grows to the largest tile count shown so far
            // and is reused on later rebuilds.
            mImageViews.add(imageView);
        }

        final float[] PressX = new float[1];
        final float[] PressY = new float[1];

        // Each binding sets a fresh click listener carrying this index, replacing any listener
        // from an earlier binding of a pooled view.
        String path = filePaths.get(index);

        // 单击事件
        imageView.setOnClickListener(new ImageOnClickListener(index));

        // The marker entry shows the add icon centered instead of cropped. Its index, which equals
        // the photo count, is what the item listener receives when it is tapped.
        if(path.equals("tag_add")){
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            YImageLoader.getInstance().displayImageRes(R.drawable.icon_vecheck_add, imageView);
        }else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Pressing a photo tints it gray with a multiply filter, and the tint is cleared on
            // release or cancel. Returning false leaves the event unconsumed, so the click
            // listener still fires.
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
                        case MotionEvent.ACTION_CANCEL: {
                            ((ImageView) v).setColorFilter(0);
                            break;
                        }
                    }
                    return false;
                }
            });

            // The thumbnail is keyed by a file id taken from the path's file name. When no
            // thumbnail exists yet, one is first generated from the source file at the path for
            // that thumb name and then displayed the same way.
            String fileId = YFileHelper.getFileIdByName(YFileHelper.getFileNameByPath(path));
            String thumbName = YFileHelper.makeThumbName(fileId);
            if (YFileHelper.isThumbExist(fileId)) {
                YImageLoader.getInstance().displayThumbImage(fileId, imageView);
            } else {
                String thumbPath1 = YFileHelper.getPathByName(thumbName);
                ThunbnailUtils.generateThumbByPath(path, thumbPath1);
                YImageLoader.getInstance().displayThumbImage(fileId, imageView);
            }

        }
        return imageView;
    }


    /**
     * 每张图片的点击事件
     */
    private class ImageOnClickListener implements OnClickListener {

        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // position is the tile's filePaths index at bind time; nothing happens when no
            // listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }

    }
}
