/*
 * Lays out a post's pictures in a vertical LinearLayout: one picture is shown alone at up to two
 * thirds of the width, and several are placed in rows of three, or two rows of two when there are
 * exactly four. The width is learned in onMeasure from an exact width spec and stored in the
 * static MAX_WIDTH, which all instances share; setList derives picture sizes and layout params
 * from it and rebuilds the children through initView. ImageViews are pooled and reused once
 * detached, each bound to its CircleFile, loading a local thumbnail when the file is on disk and
 * otherwise a network image through Glide.
 */
package com.pelmerex.circleuikit.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.UIUtils;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.pelmerex.circleuikit.R;

import java.util.ArrayList;
import java.util.List;

public class CircleMultiImageViewLayout extends LinearLayout {
    public static final String TAG = CircleMultiImageViewLayout.class.getSimpleName();
    /**
     * 要显示的图片列表
     */
    private List<CircleFile> imagesList;

    /**
     * 单图模式的控件
     */
    private ImageView mImageViewcache;
    /**
     * 多图模式的ImageView缓存
     */
    private List<ImageView> mImageViews = new ArrayList<ImageView>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * 多图layout对象
     */
    private LinearLayout.LayoutParams morePara;//默认的每张图的layout——params
    private LinearLayout.LayoutParams moreParaColumnFirst;//有左间隙时，最左边图片的layout——params，这样排列整齐
    /**
     * 单图layout对象
     */
    private LinearLayout.LayoutParams onePicPara;
    private LinearLayout.LayoutParams rowPara;

    /**
     * Static, so the first instance measured with an exact width fixes the size for every instance
     * in the process.
     */
    public static int MAX_WIDTH = 0; //单位是px
    private int pxMoreWandH = 0; //多图控件宽高
    private int pxOneMaxWandH; //单图控件大小
    private int pxImagePadding = UIUtils.dp2px(5f);
    private int MAX_PER_ROW_COUNT = 3;// 每行显示最大数

    private Context mContext;

    public CircleMultiImageViewLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public CircleMultiImageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * position 指的是在 imagesList 中的位置
     */
    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Throws on null; an empty list is accepted and leaves no pictures once a width is known.
     */
    public void setList(List<CircleFile> imagesList) throws IllegalArgumentException {
        if (imagesList == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        this.imagesList = imagesList;

        if (MAX_WIDTH > 0) {
            // Three pictures and two gaps must fit the width: with MAX_WIDTH 600 and a 15px gap,
            // each picture is (600 - 30) / 3 = 190px square, and a single picture may be up to
            // 400px wide.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
            pxOneMaxWandH = MAX_WIDTH * 2 / 3;//单图最大允许宽度为2/3
            initImageLayoutParams();
        }
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Runs only until a width is known; the first usable width triggers a rebuild through
        // setList so pictures queued before measuring get their real sizes.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && imagesList.size() > 0) {
                    setList(imagesList);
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
        // Only an EXACTLY spec yields a width; for AT_MOST and UNSPECIFIED the result stays 0,
        // because min(0, specSize) is 0, and MAX_WIDTH stays unset.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = 0;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private void initImageLayoutParams() {
        // 单图layout
        onePicPara = new LinearLayout.LayoutParams(pxOneMaxWandH, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 多图
        moreParaColumnFirst = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);

        // Every picture but the first in a row gets a left margin of one gap, so rows start flush
        // with the left edge.
        morePara = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
        //需要设置图片的左外边距
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        //每行布局

        rowPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Rows are emptied before removal so their pooled ImageViews lose their parent and can be
        // reused below.
        RemoveAllChild(this);// 移除所有子View
        if (MAX_WIDTH == 0) {
            // Until a width is known only an empty placeholder View is added; onMeasure rebuilds
            // once MAX_WIDTH is set and the list is non-empty.
            addView(new View(getContext()));
            return;
        }

        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        //单图的处理
        if (imagesList.size() == 1) {
            // Single mode reuses one dedicated ImageView rather than the multi-picture pool.
            ImageView iv = getImageViewFromCache(0, false);
            addView(iv);
        } else {
            //多图的处理（注意和单图布局的区别）
            int allCount = imagesList.size();
            // MAX_PER_ROW_COUNT is an instance field also read by getImageViewFromCache, so it
            // must be set before any picture is fetched.
            if (allCount == 4) { // 如果为四张则：每行两图显示
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            // 行数
            int rowCount = allCount / MAX_PER_ROW_COUNT + ((allCount % MAX_PER_ROW_COUNT) > 0 ? 1 : 0);

            // Example: 5 pictures give 5 / 3 + 1 = 2 rows; each row but the last holds
            // MAX_PER_ROW_COUNT pictures, and the last holds the remainder, here 2. Four pictures
            // give 2 rows of 2.
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                //每次添加一个新的LinearLayout，用来容纳一行ImageView
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                //这里是设置每行中图片的上间距
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }

                //这里是计算每行显示图片个数，根据行游标判断是不是最后一行
                int columnCount = MAX_PER_ROW_COUNT;//默认为MAX_PER_ROW_COUNT个
                if ((allCount % MAX_PER_ROW_COUNT) != 0) {//如果不能整除，有余数
                    columnCount = allCount % MAX_PER_ROW_COUNT;
                }
                if (rowCursor != (rowCount - 1)) {//如果不是最后一行
                    columnCount = MAX_PER_ROW_COUNT;
                }

                addView(rowLayout);
                //这个是每行中子图片的“Cursor”游标
                int rowOffset = rowCursor * MAX_PER_ROW_COUNT;
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    // rowOffset + columnCursor is the picture's index in imagesList, which is also
                    // what the click listener reports.
                    ImageView iv = getImageViewFromCache(rowOffset + columnCursor, true);
                    rowLayout.addView(iv);
                }
            }
        }
    }


    /**
     * 清空各行布局中的ImageView后移除所有子View，使缓存的ImageView可以重新添加
     */
    private void RemoveAllChild(ViewGroup group) {
        // Walks the children of this layout, not of group; this method is only called with this.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                ((ViewGroup) getChildAt(i)).removeAllViews();
            }
        }
        this.removeAllViews();
    }

    /**
     * 从缓存中取，减少new ImageView的对象
     * <p>
     * position:当前item在 imagesList 中的位置
     * multi:是否为多图模式
     */
    private ImageView getImageViewFromCache(int position, boolean multi) {
        // position must be a valid index into imagesList; the file at that index is bound to the
        // returned view.
        ImageView iv = null;
        if (multi) {
            // 多图
            // 从mImageViews中取
            for (int i = 0; i < mImageViews.size(); i++) {
                // A pooled view with no parent is free: RemoveAllChild detached it, and views
                // already added to this rebuild are skipped.
                if (mImageViews.get(i).getParent() == null) {
                    iv = mImageViews.get(i);
                    // 复用时位置可能变化，需根据位置重新设置LayoutParams：每行第一个图片左外边距为零
                    iv.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
                    break;
                }
            }
            // The pool grows only when no detached view is free, so it reaches the largest picture
            // count shown so far.
            if (iv == null) {
                iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
                mImageViews.add(iv);
            }

        } else {
            // 单图
            if (mImageViewcache == null) {
                mImageViewcache = new ImageView(getContext());
            }
            iv = mImageViewcache;
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.FIT_START);
            // Caps the height at the same two-thirds value as the width; adjustViewBounds keeps
            // the aspect ratio inside both limits.
            iv.setMaxHeight(pxOneMaxWandH);
            iv.setLayoutParams(onePicPara);
        }

        // One-element arrays let the anonymous listener write the touch-down position back, since
        // captured locals must be effectively final.
        final float[] x = new float[1];
        final float[] y = new float[1];
        final CircleFile file = imagesList.get(position);
        iv.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press feedback: the picture is tinted gray while held and cleared on release or
                // cancel.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ImageView) v).setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                        x[0] = event.getX();
                        y[0] = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ((ImageView) v).setColorFilter(Color.TRANSPARENT);
                        break;
                }
                // Returns false so the event is not consumed and the click listener still fires.
                return false;
            }
        });

        // 设置图片
        String mUrl = file.getRealFileId();

        // getRealFileId must be non-null here; pictures with the same file ID end up with the same
        // view ID.
        iv.setId(mUrl.hashCode());
        iv.setOnClickListener(new ImageOnClickListener(position));


        String localPath = file.getLocalPath();

        // A file present on disk is shown from its local thumbnail, generating the thumbnail first
        // if it does not exist yet.
        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            String localId = file.getLocalFileId();

            boolean thumbExist = YFileHelper.isThumbExist(localId);
            String thumPath = YFileHelper.getPathByName(YFileHelper.makeThumbName(localId));
            if (thumbExist) {
                YImageLoader.getInstance().displayThumbImage(localId, iv);
            } else {
                // Generation runs on the calling thread before display, so the thumbnail exists
                // when displayThumbImage is called.
                ThunbnailUtils.generateThumbByPath(localPath, thumPath);
                YImageLoader.getInstance().displayThumbImage(localId, iv);
            }
        } else {
            // Without a local copy the picture is fetched from a zoomed URL built from the file
            // ID.
            String url = FileHttpUtil.getZoomPicUrl(mUrl, "2");

            YImageLoader.setTag(iv, url);
            Log.d(TAG, "showImageThumbWithGlide: " + url);
            // Shows a placeholder while loading and a different drawable if the load fails.
            Glide.with(mContext).load(url).asBitmap().placeholder(R.drawable.auv_head_placeholder)
                    .error(R.drawable.icon_photo_placeholder).into(iv);
        }

        return iv;
    }

    private class ImageOnClickListener implements OnClickListener {
        private int position;

        public ImageOnClickListener(int i) {
            position = i;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener is set; position is fixed when the view is bound
            // and changes only when initView rebinds it.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
}
