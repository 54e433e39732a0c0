/*
 * Lays out remote photos as a grid of rounded tiles, five per row, each loaded by Glide from a URL
 * built from its stored path. setList copies the paths and rebuilds the rows. While the static
 * MAX_WIDTH is zero, only an empty placeholder view is added; onMeasure later supplies the width
 * and runs setList again. onMeasure also reruns setList when this instance has no cell size yet.
 * Image views are pooled in mImageViews and rebound on every rebuild, and a tap reports the tile's
 * index through OnItemClickListener.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;
import com.dravivan.sdklib.utils.FileHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 車檢多圖
 */

public class VecheckMultiImageView2 extends LinearLayout {

    public static final String TAG = VecheckMultiImageView2.class.getSimpleName();
    /**
     * Static and shared by every instance of this class; the first positive width any of them
     * measures is used by the rest.
     */
    public static int MAX_WIDTH = 0;

    // 照片地址
    private List<String> filePaths = new ArrayList<>();
    // 照片列表
    private List<RoundedImageView> mImageViews = new ArrayList<>();

    // 长 * 宽
    private int pxMoreWandH = 0;
    // 元素间距
    private int pxImagePadding = UIUtils.dp2px(5);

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

    private boolean mNeedAdd = true;

    public VecheckMultiImageView2(Context context) {
        super(context);
    }

    public VecheckMultiImageView2(Context context, AttributeSet attrs) {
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

        // Paths are shown exactly as given, with no extra tile, so the tile count equals the path
        // count. Clearing before copying means that passing filePaths itself would empty it.
        filePaths.clear();
        filePaths.addAll(lists);

        if (MAX_WIDTH > 0) {
            // With MAX_WIDTH 1080 and padding 15 px, the cell side is (1080 - 15*4) / 5 = 204,
            // which leaves exactly four 15 px gaps across the row.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * (MAX_PER_ROW_COUNT - 1)) / MAX_PER_ROW_COUNT;
            initImageLayoutParams();
        }

        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pxMoreWandH check covers an instance whose setList ran before any width was known,
        // while another instance later filled MAX_WIDTH. That instance reuses the stored width
        // instead of measuring and then rebuilds with real params.
        if (MAX_WIDTH == 0 || pxMoreWandH == 0) {
            int width = MAX_WIDTH > 0 ? MAX_WIDTH : measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                // A copy is passed because setList clears filePaths before reading its argument.
                if (filePaths != null && filePaths.size() > 0) {
                    // 复制一份，避免清空自身
                    setList(new ArrayList<>(filePaths));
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

        // EXACTLY and AT_MOST both return the offered size; UNSPECIFIED returns 0, so no width is
        // recorded and the placeholder remains.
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

        // Without a width the layout params are still null, so a bare View stands in until
        // onMeasure supplies a width.
        if (MAX_WIDTH == 0) {
            View view = new View(getContext());
            this.addView(view);
            return;
        }

        if (filePaths == null || filePaths.size() == 0) {
            return;
        }

        final int imageCount = filePaths.size();
        final int allCount = imageCount;
        // Example with 12 paths: row = 2 and 12 % 5 = 2, so rowCount = 3, holding 5, 5 and 2
        // tiles.
        int row = allCount / MAX_PER_ROW_COUNT;
        int rowCount = allCount % MAX_PER_ROW_COUNT == 0 ? row : row + 1;

        for (int i = 0; i < rowCount; i++) {
            LinearLayout rowLayout = new LinearLayout(this.getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(rowPara);

            // Rows after the first get a top padding equal to the horizontal gap.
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
        // Rows are emptied first so that their pooled image views lose their parent and can be
        // reused. Removing only the rows would leave the tiles attached to them.
        for (int i = 0; i < parentView.getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                ((ViewGroup) getChildAt(i)).removeAllViews();
            }
        }
        this.removeAllViews();
    }

    /**
     * 取出可复用的图片View（没有则新建），并加载对应位置的网络图片
     *
     * @param index 显示图片的位置
     */
    private RoundedImageView getImageViewFromCache(int index) {
        RoundedImageView imageView = null;

        // 找出没有父控件的ImageView
        for (int i = 0; i < mImageViews.size(); i++) {
            // A pooled view is free once it has no parent. Its params are reset because its
            // column, and so its margin, may differ from the last binding.
            if (mImageViews.get(i).getParent() == null) {
                imageView = mImageViews.get(i);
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
            // New views join the pool, which grows to the largest tile count shown so far.
            mImageViews.add(imageView);
        }

        final float[] PressX = new float[1];
        final float[] PressY = new float[1];

        // Each binding sets a fresh click listener carrying this index and forces center-crop
        // scaling on the reused view.
        String path = filePaths.get(index);

        // 单击事件
        imageView.setOnClickListener(new ImageOnClickListener(index));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Pressing a tile tints it gray with a multiply filter, and the tint is cleared on release
        // or cancel. Returning false keeps the event unconsumed, so the click listener still
        // fires.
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

        // FileHttpUtil builds the URL from the stored path, and the URL is logged. Glide loads it
        // as a bitmap, showing one drawable while loading and another on failure. Because views
        // are pooled, each rebuild starts a new load into whichever view is reused.
        String url = FileHttpUtil.getPicUrl(path,"2");
        Log.d(TAG, "getImageViewFromCache: "+url);
        Glide.with(getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.auv_head_placeholder)
                .error(R.drawable.icon_photo_placeholder)
                .into(imageView);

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
