/*
 * Shows a grid of device images from the media store, optionally limited to one bucket, and lets
 * the user tick some of them to build a list of file paths for the caller. onCreate reads the
 * intent extras, builds the title bar and grid, then starts a background query whose paths fill
 * imageUrls, a list the adapter holds by reference. Tick state lives in mSparseBooleanArray, keyed
 * by grid position. Taps travel from the adapter's listener to onPosClick, which updates the tick
 * map, selectedItems and the size counter together. procChoose writes the selection onto the
 * launching intent as the activity result.
 */
package com.elnovio.baselib.media.image.photochooser;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MultiPhotoSelectActivity extends BaseActivity implements View.OnClickListener {
    protected GridView gridView;
    /**
     * Number of currently selected paths. It starts at the preselected count, onPosClick keeps it
     * in step with selectedItems, and it is compared with maxSizeLimit to block further ticks.
     */
    protected int size;
    protected ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Grid positions that show a tick; a position missing from the map reads as false, and
     * unticking deletes the key rather than storing false.
     */
    protected SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray();
    protected ImageAdapter imageAdapter;
    /**
     * Paths returned under "photos"; it starts with any "SELECTED_PICS" passed in, so those paths
     * are returned whether or not they appear in the loaded grid.
     */
    protected ArrayList<String> selectedItems = new ArrayList<String>();
    private String albumId;
    private int maxSizeLimit;
    /**
     * 是否单选图片
     */
    private boolean isSinglePhotoSelect;

    /**
     * Whether the caller wants the original image; the tick icon toggles it and procChoose returns
     * it under "EXTRA_IS_ORIGINAL_PIC".
     */
    private boolean isSelectOriginalPic;

    private View ivSelectOriginalPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_grid);

        // Order matters: initViews reads isSinglePhotoSelect set by initParams, and initData needs
        // the grid found in initViews.
        initParams();
        initViews();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initParams() {
        isSinglePhotoSelect = getIntent().getBooleanExtra("IS_SINGLE", false);
        albumId = getIntent().getStringExtra("album_id");
        // Upper bound on ticked photos, 9 when the caller passes none.
        maxSizeLimit = getIntent().getIntExtra("max_size_limit", 9);
        ArrayList<String> strings = getIntent().getStringArrayListExtra("SELECTED_PICS");
        if (strings != null) {
            selectedItems.addAll(strings);
            // With 3 paths passed in and the default limit of 9, six more can be ticked.
            size = strings.size();
        }
    }

    private void initViews() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.initActionMode(true, false, true, true, false);
        titleModule.setActionTitle(getString(R.string.choose_picture));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // In single mode a tap returns at once, so no done text is shown.
        if (!isSinglePhotoSelect) {
            titleModule.setActionRightText(getString(R.string.app_comple));
        }
        titleModule.setEvent(this);

        gridView = (GridView) findViewById(R.id.gridview);
        initOriginalPicBar();
    }

    private void initOriginalPicBar() {
        View choosePic = findViewById(R.id.choose_original_pic_layout);
        ivSelectOriginalPic = findViewById(R.id.iv_select_original_pic);
        // The bar is hidden unless the caller asks for it, but isSelectOriginalPic is still read
        // and returned either way.
        boolean showChoosePic = getIntent().getBooleanExtra("EXTRA_SHOW_CHOOSE_ORIGINAL_PIC", false);
        isSelectOriginalPic = getIntent().getBooleanExtra("EXTRA_IS_ORIGINAL_PIC", false);
        choosePic.setVisibility(showChoosePic ? View.VISIBLE : View.GONE);

        ivSelectOriginalPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectOriginalPic = !isSelectOriginalPic;
                updateOriginalPic();
            }
        });
        // Draws the starting state taken from the intent before any tap.
        updateOriginalPic();
    }

    private void updateOriginalPic() {
        ivSelectOriginalPic.setBackgroundResource(isSelectOriginalPic ? R.drawable.icon_choosed : R.drawable.icon_choose_default);
    }

    private void initData() {
        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter(imageUrls, mSparseBooleanArray, new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    onPosClick(pos);
                }
            });
            gridView.setAdapter(imageAdapter);
        }
        // The query runs off the UI thread; a null albumId lists every external image.
        new LoaderTask().execute(albumId);
    }

    public void procChoose(boolean done) {
        Log.d(TAG, "Total photos selected: " + selectedItems.size());
        // The result reuses the launching intent, so all its original extras travel back with the
        // selection.
        Intent i = getIntent();
        i.putExtra("photos", selectedItems);
        i.putExtra("choose_done", done);
        i.putExtra("EXTRA_IS_ORIGINAL_PIC", isSelectOriginalPic);
        setResult(RESULT_OK, i);
        // With done false the activity stays open; onBackPressed then finishes it itself, keeping
        // the result already set.
        if (done) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        procChoose(false);
        super.onBackPressed();
    }

    protected List<String> loadPictures(String bucketId) {
        List<String> images = null;
        // A class-wide lock stops queries from two instances of this activity from running at
        // once.
        synchronized (MultiPhotoSelectActivity.class) {
            Cursor cursor = null;
            try {
                if (bucketId == null) {
                    // Rows come newest first by date taken, and only the file path column is
                    // fetched.
                    cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA}, null, null, "datetaken desc");
                } else {
                    cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{bucketId}, "datetaken desc");
                }
                if (cursor != null) {
                    images = new ArrayList<String>();
                    // Each row's DATA value is the image file path, added in row order, which
                    // becomes the grid order.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        // 获取图片的路径
                        images.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    }
                }
            } finally {
                if (cursor != null) {
                    // Closed in finally so an exception while reading rows still releases the
                    // cursor.
                    cursor.close();
                }
            }
        }

        // This runs on the background thread, so marking ticks is posted to the UI thread because
        // it touches the map and the adapter.
        if (images != null && selectedItems != null && !selectedItems.isEmpty()) {
            showSelectedStatus(images);
        }
        return images;
    }

    /**
     * Compares each loaded path with each selected path and marks matches, so the cost is pictures
     * times selections. Index i refers to the loaded list, which onPostExecute copies into
     * imageUrls in the same order, so the positions line up. For example, preselected ["/a.jpg"]
     * with loaded ["/b.jpg","/a.jpg"] marks position 1.
     */
    private void showSelectedStatus(final List<String> pictures) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < pictures.size(); i++) {
                    for (int j = 0; j < selectedItems.size(); j++) {
                        if (pictures.get(i).equals(selectedItems.get(j))) {
                            mSparseBooleanArray.put(i, true);
                        }
                    }
                }
                if (mSparseBooleanArray.size() > 0) {
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    protected void onPosClick(int position) {
        // A position absent from the map reads false, so the first tap on it gives checked true.
        boolean checked = !mSparseBooleanArray.get(position);
        // Single mode adds the tapped path and finishes without checking the limit or the tick
        // map; any preselected paths stay in the list as well.
        if (isSinglePhotoSelect) {
            selectedItems.add(imageUrls.get(position));
            procChoose(true);
            return;
        }
        // Only new ticks are blocked at the limit: with limit 9 and size 9, an untick still passes
        // and drops size to 8.
        if (size >= maxSizeLimit && checked) {
            ToastUtils.showMessage(R.string.max_size_tip);
            return;
        }
        if (checked) {
            mSparseBooleanArray.put(position, checked);
            selectedItems.add(imageUrls.get(position));
        } else {
            mSparseBooleanArray.delete(position);
            // Removes the first path equal to this one.
            selectedItems.remove(imageUrls.get(position));
        }

        // getView tags each row's tick view with its position, so this finds the visible row
        // directly; an off-screen row gives null and picks up the map state when it is next bound.
        View view = gridView.findViewWithTag(position);
        if (checked) {
            size++;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            size--;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, such as the title's right text, counts as done.
        if (v.getId() == R.id.left_img_event_layout) {
            onBackPressed();
        } else {
            onRightClick();
        }
    }

    protected void onRightClick() {
        procChoose(true);
    }

    private class LoaderTask extends AsyncTask<String, Integer, List<String>> {
        @Override
        protected List<String> doInBackground(String... params) {
            String id = null;
            if (params != null) {
                id = params[0];
            }
            return loadPics(id);
        }

        @Override
        protected void onPostExecute(List<String> result) {
            imageUrls.clear();
            if (result != null) {
                imageUrls.addAll(result);
                imageAdapter.notifyDataSetChanged();
            }
        }

        List<String> loadPics(String bucketId) {
            return loadPictures(bucketId);
        }
    }

    private interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Static, so it holds its own references to the activity's path list and tick map; because
     * they are the same objects, the activity's changes appear after notifyDataSetChanged.
     */
    public static class ImageAdapter extends BaseAdapter {
        private ArrayList<String> imageUrls;

        private SparseBooleanArray mSparseBooleanArray;

        private OnItemClickListener onItemClickListener;

        public ImageAdapter(ArrayList<String> imageUrls, SparseBooleanArray sparseBooleanArray,
                            OnItemClickListener onItemClickListener) {
            super();
            this.imageUrls = imageUrls;
            mSparseBooleanArray = sparseBooleanArray;
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multiphoto_item, parent, false);
                holder = new ViewHolder(convertView);
            }
            // The ViewHolder constructor stores the holder in the view's tag, so this works for
            // both new and recycled rows.
            holder = (ViewHolder) convertView.getTag();
            // Retagged on every bind because recycled views move between positions; onPosClick
            // looks the tick view up by this tag.
            holder.chooseView.setTag(position);
            boolean booleanExtra = mSparseBooleanArray.get(position);
            holder.chooseView.setVisibility(booleanExtra ? View.VISIBLE : View.INVISIBLE);
            // A new listener on each bind captures the current position, so a recycled row never
            // reports its old one.
            holder.imageView.setOnClickListener(new ItemListener(position));
            String url = imageUrls.get(position);
            YImageLoader.getInstance().displayImageByPath(url, holder.imageView);
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
            ImageView chooseView;

            public ViewHolder(View view) {
                this.imageView = (ImageView) view.findViewById(R.id.imageView1);
                this.chooseView = (ImageView) view.findViewById(R.id.checkBox1);
                // Stores itself on the row so getView can recover it when the view is recycled.
                view.setTag(this);
            }
        }

        class ItemListener implements View.OnClickListener {

            int pos;

            private ItemListener(int pos) {
                this.pos = pos;
            }

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        }
    }


}
