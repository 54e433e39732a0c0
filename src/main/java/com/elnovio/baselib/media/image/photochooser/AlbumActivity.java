/*
 * Lists the device's image albums (MediaStore buckets) in a grid and opens
 * MultiPhotoSelectActivity to pick pictures inside one album. onCreate reads the single-select
 * flag and the pick limit, builds the title and original-picture bar, then starts a LoaderTask.
 * The task queries one row per bucket on a background thread and posts each Album through
 * albumHandler, so the adapter fills one album at a time. The selection list and original flag go
 * to the per-album screen and come back in onActivityResult. procChooseResult merges them and
 * finishes with the selection when the child reports it is done or the title's right action is
 * pressed.
 */
package com.elnovio.baselib.media.image.photochooser;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlbumActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Extra key for the ArrayList<String> of current selections sent to the per-album screen so it
     * can show them as already picked.
     */
    public static final String SELECTED_PICS = "SELECTED_PICS";
    public static final String ALBUM_ID = "album_id";

    public static final String IS_SINGLE = "IS_SINGLE";    //单选

    private static final int REQ_CODE_CHOOSE = 997;

    protected static final int REQ_CODE_CHOOSE_OK = 998;

    /**
     * Replaced as a whole whenever a returned result carries a list; entries are never added one
     * by one here.
     */
    protected ArrayList<String> selectItems = new ArrayList<>();

    private GridView gridView;
    protected AlbumAdapter albumAdapter;

    private static final int MSG_ALBUM = 1;

    private boolean isSelectOriginalPic;
    private boolean isShowOriginalPicBar;
    private View ivSelectOriginalPic;

    private boolean isSinglePhotoSelect;
    private int maxSizeLimit;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, so
     * handleMessage updates the adapter on that thread, not on the loader thread. msg.what is not
     * checked; every message is cast to Album.
     */
    Handler albumHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Album album = (Album) msg.obj;
            albumAdapter.addData(album);
        }
    };

    public static void jumpForResult(Activity activity, int requestCode, Bundle data) {
        Intent intent = new Intent(activity.getApplicationContext(), AlbumActivity.class);
        intent.putExtras(data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_layout);

        // Single mode forces the limit to 1 whatever max_size_limit says; otherwise the limit
        // defaults to 9 when the extra is absent.
        isSinglePhotoSelect = getIntent().getBooleanExtra(IS_SINGLE, false);
        if (isSinglePhotoSelect) {
            maxSizeLimit = 1;
        } else {
            maxSizeLimit = getIntent().getIntExtra("max_size_limit", 9);
        }
        initView();
        initData();
    }


    private void initView() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.initActionMode(true, false, true, true, false);
        titleModule.setActionTitle(getString(R.string.choose_picture));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // The "complete" text appears only when more than one picture may be picked; in single
        // mode finishing depends on the per-album screen returning choose_done.
        if (maxSizeLimit > 1) {
            titleModule.setActionRightText(getString(R.string.app_comple));
        }
        // All title events go to onClick, which tells the left button apart by view id.
        titleModule.setEvent(this);

        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setOnItemClickListener(this);
        initOriginalPicBar();
    }

    private void initOriginalPicBar() {
        View vChooseOriginalPicLayout = findViewById(R.id.choose_original_pic_layout);
        ivSelectOriginalPic = findViewById(R.id.iv_select_original_pic);
        // The bar is hidden unless the caller asks for it, and the same flag is forwarded to each
        // per-album screen.
        isShowOriginalPicBar = getIntent().getBooleanExtra("EXTRA_SHOW_CHOOSE_ORIGINAL_PIC", false);
        vChooseOriginalPicLayout.setVisibility(isShowOriginalPicBar ? View.VISIBLE : View.GONE);

        ivSelectOriginalPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectOriginalPic = !isSelectOriginalPic;
                updateOriginalPic();
            }
        });
        // Paints the initial unchecked state before any click.
        updateOriginalPic();
    }

    private void updateOriginalPic() {
        ivSelectOriginalPic.setBackgroundResource(isSelectOriginalPic ? R.drawable.icon_choosed : R.drawable.icon_choose_default);
    }

    private void initData() {
        // The adapter is created only once, so a repeated initData reuses it and only starts
        // another load.
        if (albumAdapter == null) {
            albumAdapter = new AlbumAdapter(this);
            gridView.setAdapter(albumAdapter);
        }

        new LoaderTask().execute();
    }

    @Override
    public void onClick(View v) {

        // Any view other than the left layout, including the right text, is treated as a request
        // to complete.
        if (v.getId() == R.id.left_img_event_layout) {
            finish();
        } else {
            onRightClick();
        }
    }

    protected void onRightClick() {

        // A null list keeps the current selection, so this finishes only if earlier results
        // already filled selectItems; otherwise it shows a toast.
        procChooseResult(true, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Album album = albumAdapter.getItem(position);
        Intent intent = new Intent(this, MultiPhotoSelectActivity.class);
        intent.putExtra(ALBUM_ID, album.getAlbumId());
        intent.putExtra("max_size_limit", getSizeLimit());
        // The current selection is sent along so choices made in other albums stay counted against
        // the limit.
        intent.putStringArrayListExtra(SELECTED_PICS, selectItems);
        intent.putExtra(IS_SINGLE, isSinglePhotoSelect);
        intent.putExtra("EXTRA_SHOW_CHOOSE_ORIGINAL_PIC", isShowOriginalPicBar);
        intent.putExtra("EXTRA_IS_ORIGINAL_PIC", isSelectOriginalPic);
        startActivityForResult(intent, REQ_CODE_CHOOSE_OK);
    }

    private int getSizeLimit() {
        return maxSizeLimit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any returned intent, even from a cancelled child, updates
        // the original flag and may update the selection.
        if (REQ_CODE_CHOOSE_OK == requestCode && data != null) {
            isSelectOriginalPic = data.getBooleanExtra("EXTRA_IS_ORIGINAL_PIC", false);
            updateOriginalPic();
            ArrayList<String> items = data.getStringArrayListExtra("photos");
            // choose_done defaults to false, so a result without it only syncs state and keeps
            // this screen open.
            procChooseResult(data.getBooleanExtra("choose_done", false), items);

        }
    }


    /**
     * The parameter shadows the field. For example, ["a","b"] with isDone false replaces the field
     * with [a, b] and stays open; a later right click passes isDone true with null and finishes
     * with [a, b].
     */
    private void procChooseResult(boolean isDone, List<String> selectItems) {
        if (null != selectItems) {
            this.selectItems.clear();
            this.selectItems.addAll(selectItems);
        }

        if (isDone) {
            if (this.selectItems != null && !this.selectItems.isEmpty()) {
                chooseComplete();
                finish();
            } else {
                ToastUtils.showMessage(R.string.please_choose_pics);
            }
        }
    }

    protected void chooseComplete() {

        // Reuses the launching intent, so the caller's own extras return alongside "photos" and
        // the original flag.
        Intent intent = getIntent();
        intent.putExtra("photos", selectItems);
        intent.putExtra("EXTRA_IS_ORIGINAL_PIC", isSelectOriginalPic);
        setResult(Activity.RESULT_OK, intent);
    }

    private class LoaderTask extends AsyncTask<Void, Integer, List<Album>> {

        @Override
        protected List<Album> doInBackground(Void... params) {
            return loadAlbums();
        }

        /**
         * Locks on the class, so loads started by several tasks or activity instances run one
         * after another.
         */
        List<Album> loadAlbums() {
            synchronized (AlbumActivity.class) {
                Cursor cursor = null;
                List<Album> albums = null;
                try {
                    Uri images = Media.EXTERNAL_CONTENT_URI;
                    String[] projection = new String[]{Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA, "isprivate"};
                    // the selection closes the WHERE parenthesis to append a GROUP BY per album
                    cursor = getContentResolver().query(images,
                            projection,
                            Media.BUCKET_ID + "!=?)" + " group by (" + Media.BUCKET_ID
                            , new String[]{""}, null);

                    // A null cursor returns null without posting anything, so the grid stays
                    // empty.
                    if (cursor == null) {
                        return null;
                    }

                    albums = new ArrayList();
                    // The GROUP BY gives one row per bucket, and that row's DATA column becomes
                    // the album cover.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        String path = cursor.getString(cursor.getColumnIndex(Media.DATA));

                        boolean hiddenDir = isHiddenDir(path);
                        // Skips albums whose cover lies under /data or inside a dot-prefixed
                        // folder, e.g. "/sdcard/.thumbs/a.jpg".
                        if (path != null && (path.startsWith("/data") || hiddenDir)) {
                            continue;
                        }

                        Album entry = new Album();
                        entry.setAlbumId(cursor.getString(cursor.getColumnIndex(Media.BUCKET_ID)));
                        entry.setName(cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME)));
                        entry.setCoverPath(path);
                        // Runs one more query per album, so loading cost grows with the number of
                        // albums.
                        entry.setPicCount(queryPicCountByAlbumId(entry.getAlbumId()));

                        // Each album reaches the adapter through the handler as soon as it is
                        // built; the returned list is never filled with entries.
                        albumHandler.obtainMessage(MSG_ALBUM, entry).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (null != cursor) {
                        cursor.close();
                    }
                }

                return albums;
            }
        }

        int queryPicCountByAlbumId(String albumId) {
            Uri images = Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = getContentResolver().query(images,
                    new String[]{Media.BUCKET_ID},
                    Media.BUCKET_ID + "=?",
                    new String[]{albumId}, null);
            if (cursor != null) {
                int count = cursor.getCount();
                cursor.close();
                return count;
            }
            return 0;
        }

        boolean isHiddenDir(String dir) {
            // Matches a slash followed by a dot anywhere in the path: "/sdcard/a/.b/c.jpg" is
            // hidden, "/sdcard/a.b/c.jpg" is not.
            Pattern pattern = Pattern.compile("/\\.");
            Matcher matcher = pattern.matcher(dir);
            return matcher.find();
        }

        @Override
        protected void onPostExecute(List<Album> albums) {
        }
    }
}
