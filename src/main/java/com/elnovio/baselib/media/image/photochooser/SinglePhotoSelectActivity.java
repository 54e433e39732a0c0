/*
 * Lists device images from the media store, optionally limited to one bucket, in a grid where the
 * user ticks up to maxSizeLimit of them, and returns the ticked file paths to the caller. onCreate
 * reads the extras, builds the title bar and grid, and starts a background query whose paths fill
 * imageUrls. The inner adapter reads imageUrls, mSparseBooleanArray and the Glide request manager
 * straight from the activity. On a tap it calls onPosClick, which keeps the tick map,
 * selectedItems and size in step. procChoose sets the result on the launching intent.
 */
package com.elnovio.baselib.media.image.photochooser;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SinglePhotoSelectActivity extends BaseActivity implements View.OnClickListener {
    protected GridView gridView;
    /**
     * Count of selected paths, starting at the preselected count and compared with maxSizeLimit
     * before each new tick.
     */
    protected int size;
    protected ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Ticked grid positions; missing keys read as false, and unticking deletes the key.
     */
    protected SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray();
    protected ImageAdapter imageAdapter;
    protected ArrayList<String> selectedItems = new ArrayList<String>();
    private String albumId;
    private int maxSizeLimit;
    /**
     * Created in initParams, which runs before the adapter is built, so getView always has it.
     */
    private RequestManager glide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_grid);

        initParams();
        initViews();
        initData();
    }

    protected void initParams() {
        albumId = getIntent().getStringExtra("album_id");
        // Defaults to 9 when the caller passes no limit.
        maxSizeLimit = getIntent().getIntExtra("max_size_limit", 9);
        ArrayList<String> strings = getIntent().getStringArrayListExtra("SELECTED_PICS");
        if (strings != null) {
            selectedItems.addAll(strings);
            // With 2 paths passed in and a limit of 9, seven more can be ticked.
            size = strings.size();
        }
        glide = Glide.with(this);
    }

    private void initViews() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.initActionMode(true, false, true, true, false);
        titleModule.setActionTitle(getString(R.string.choose_picture));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // With a limit of 1 no done text is shown, so the user leaves through back, which returns
        // choose_done false.
        if (maxSizeLimit > 1) {
            titleModule.setActionRightText(getString(R.string.app_comple));
        }
        titleModule.setEvent(this);

        gridView = (GridView) findViewById(R.id.gridview);
    }

    private void initData() {
        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter(this);
            gridView.setAdapter(imageAdapter);
        }
        // A null albumId lists every external image.
        new LoaderTask().execute(albumId);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public void procChoose(boolean done) {
        Log.d(TAG, "Total photos selected: " + selectedItems.size());
        // The launching intent, with all its extras, carries the selection back.
        Intent i = getIntent();
        i.putExtra("photos", selectedItems);
        i.putExtra("choose_done", done);
        setResult(RESULT_OK, i);
        // Otherwise the activity stays open; onBackPressed finishes it after the result is set.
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
        // Locking on the class serializes queries across instances of this activity.
        synchronized (SinglePhotoSelectActivity.class) {
            Cursor cursor = null;
            try {
                // Rows come newest first by date taken, and only the path column is fetched.
                if (bucketId == null) {
                    cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA}, null, null, "datetaken desc");
                } else {
                    cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{bucketId}, "datetaken desc");
                }
                if (cursor != null) {
                    images = new ArrayList<String>();
                    // Each row's DATA value is a file path, added in row order, which becomes the
                    // grid order.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        // 获取图片的路径
                        images.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    }
                }
            } finally {
                if (cursor != null) {
                    // The finally block closes the cursor even if reading rows fails.
                    cursor.close();
                }
            }
        }

        // This runs on the background thread; the tick marking is posted to the UI thread.
        if (images != null && selectedItems != null && !selectedItems.isEmpty()) {
            showSelectedStatus(images);
        }
        return images;
    }

    /**
     * Marks position i for each loaded path that equals any preselected path. Positions match
     * because onPostExecute copies the same list into imageUrls in the same order. For example,
     * loaded ["/x.jpg","/y.jpg"] with preselected ["/y.jpg"] marks position 1.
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
        // Missing keys read false, so a first tap on a position gives checked true.
        boolean checked = !mSparseBooleanArray.get(position);

        // Only adding is blocked at the limit: with limit 2 and size 2 a new tick is refused, but
        // an untick passes and brings size to 1.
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

        // getView tags tick views with their position; a row scrolled off screen gives null and
        // redraws from the map when it is bound again.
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

    /**
     * An inner, non-static class, so it reads the activity's lists and request manager and calls
     * onPosClick directly.
     */
    public class ImageAdapter extends BaseAdapter {
        Context mContext;

        public ImageAdapter(Context context) {
            this.mContext = context;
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

        class ViewHolder {
            ImageView imageView;
            ImageView chooseView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.row_multiphoto_item, parent, false);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
                viewHolder.chooseView = (ImageView) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(viewHolder);
            }
            viewHolder = (ViewHolder) convertView.getTag();
            // Retagged on each bind because recycled views change position.
            viewHolder.chooseView.setTag(position);
            boolean booleanExtra = mSparseBooleanArray.get(position);
            if (booleanExtra) {
                viewHolder.chooseView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.chooseView.setVisibility(View.INVISIBLE);
            }

            // A new listener on each bind, so the captured position matches the row's current one.
            viewHolder.imageView.setOnClickListener(new ItemListener(position));
            String url = imageUrls.get(position);
            // Loads the file with a center crop and no fade, showing a thumbnail at half the
            // view's size while the full image loads.
            glide.load(new File(url)).centerCrop().dontAnimate().thumbnail(0.5f).into(viewHolder.imageView);
            return convertView;
        }

        class ItemListener implements View.OnClickListener {

            int pos;

            private ItemListener(int pos) {
                this.pos = pos;
            }


            @Override
            public void onClick(View v) {
                onPosClick(pos);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Any other view, such as the title's right text, counts as done.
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
}
