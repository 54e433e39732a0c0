/*
 * Shows a list of images as swipeable full-screen pages and returns the list, possibly shortened,
 * to the caller when it closes. The intent supplies the list of file ids, the start index and
 * flags, which beforeInitView copies into fields before initView builds the pager. PictureAdapter
 * turns each id into a PhotoDisplayFragment, choosing the usage value over the purpose value. The
 * delete button, page changes and the index indicator all share the files list and currentIndex.
 * Back, the back button and a tap inside a page all go through finishActivity, which puts the
 * current list in a RESULT_OK intent.
 */
package com.elnovio.baselib.media.image.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 图片预览的activity
 */
public class PhotoDisplayActivity extends BaseActivity {
    /**
     * These names are also argument keys: PhotoDisplayFragment reads EXTRA_FILE_ID,
     * EXTRA_FILE_USAGE, EXTRA_FILE_PURPOSE, EXTRA_SHOW_SAVE_BUTTON and IS_EXIT from its own
     * arguments under the same strings.
     */
    public static final String EXTRA_INDEX = "EXTRA_INDEX";
    public static final String EXTRA_FILES = "EXTRA_FILES";
    public static final String EXTRA_FILE_ID = "EXTRA_FILE_ID";
    public static final String EXTRA_FILE_USAGE = "EXTRA_FILE_USAGE";
    public static final String EXTRA_FILE_PURPOSE = "EXTRA_FILE_PURPOSE";

    public static final String EXTRA_SHOW_SAVE_BUTTON = "EXTRA_SHOW_SAVE_BUTTON";
    public static final int REQ_CODE = 100;

    public static final String SHARE_FROM = "SHARE_FROM";
    public static final int SHARE_FROM_INVALID = -1;

    //标记是否可以删除
    private static final String EDIT_ABLE = "EDIT_ABLE";
    //标记文件是否已存在本地
    public static final String IS_EXIT = "IS_EXIT";

    private PictureAdapter adapter = null;
    private ImageButton btn_back;
    private TextView mBtnDelete;
    private TextView tvIndex;
    /**
     * One pager page per entry; beforeInitView replaces this list with the intent's list, delete
     * removes entries in place, and finishActivity returns it.
     */
    private ArrayList<String> files = new ArrayList<String>();
    /**
     * Zero-based position of the visible page; the indicator shows it plus one.
     */
    private int currentIndex = 0;
    private ViewPager pager = null;
    private boolean mEditAble;
    private boolean mIsExit;
    private String usage;
    private String filePurpose;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Sets only index, files and purpose, so usage reads null and EDIT_ABLE and IS_EXIT read
     * false: pages are built from the purpose and the delete button stays hidden.
     */
    public static void jumpTcp(Context context, int index, ArrayList<String> files, String filePurpose) {
        context.startActivity(new Intent(context, PhotoDisplayActivity.class)
                .putExtra(EXTRA_INDEX, index)
                .putStringArrayListExtra(EXTRA_FILES, files)
                .putExtra(EXTRA_FILE_PURPOSE, filePurpose));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        // Must run before initView, because the adapter, the delete handler and the indicator read
        // the fields filled here.
        beforeInitView();
        initView();
    }

    @Override
    protected void handleEnterOverridePendingTransition() {
        overridePendingTransition(R.anim.pic_zoom_in, 0);
    }

    private void beforeInitView() {
        currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        files = getIntent().getStringArrayListExtra(EXTRA_FILES);
        mEditAble = getIntent().getBooleanExtra(EDIT_ABLE, false);
        mIsExit = getIntent().getBooleanExtra(IS_EXIT, false);
        usage = getIntent().getStringExtra(EXTRA_FILE_USAGE);
        filePurpose = getIntent().getStringExtra(EXTRA_FILE_PURPOSE);
    }

    private void initView() {
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                finishActivity();
            }
        });
        tvIndex = (TextView) findViewById(R.id.tv_index);
        pager = (ViewPager) findViewById(R.id.pager_picture);
        mBtnDelete = (TextView) findViewById(R.id.btn_delete_pic);
        // The delete button is wired only when the EDIT_ABLE extra was true.
        if (mEditAble) {
            mBtnDelete.setVisibility(View.VISIBLE);
            mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with [a,b,c] on index 2, c is removed, currentIndex becomes 1 and
                    // the indicator reads 2/2; on index 0, a is removed, currentIndex drops to -1
                    // and is reset to 0 below.
                    files.remove(currentIndex);
                    int oldIndex = currentIndex;
                    currentIndex--;
                    // Deleting the last image closes the screen and returns the empty list.
                    if (files.size() == 0) {
                        finishActivity();
                    } else {
                        // Because getItemPosition returns POSITION_NONE, this rebuilds every page,
                        // so the remaining images shift into the removed slot.
                        adapter.notifyDataSetChanged();
                        if (oldIndex == 0) {
                            currentIndex = 0;
                        }
                        pager.setCurrentItem(currentIndex);
                        setIndexText(currentIndex + 1);
                    }

                }
            });
        }

        adapter = new PictureAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                setIndexText(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Page 0 is the pager's default, so only a later start index needs setCurrentItem; the
        // indicator is set directly because no page-selection event fires for index 0.
        if (currentIndex > 0) {
            pager.setCurrentItem(currentIndex);
        }
        setIndexText(currentIndex + 1);
    }

    /**
     * A state pager adapter keeps only the fragments near the current page, so each page's data
     * must come from files at creation time.
     */
    class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public PhotoDisplayFragment getItem(int position) {
            PhotoDisplayFragment photoDisplayFragment = null;
            // A non-empty usage wins over filePurpose; both go to the same factory as its second
            // argument.
            if (!TextUtils.isEmpty(usage)) {
                photoDisplayFragment = PhotoDisplayFragment.newInstanceTcp(files.get(position), usage, mIsExit);
            } else if (!TextUtils.isEmpty(filePurpose)) {
                photoDisplayFragment = PhotoDisplayFragment.newInstanceTcp(files.get(position), filePurpose, mIsExit);
            }
            return photoDisplayFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes notifyDataSetChanged recreate all pages
            // instead of keeping fragments at stale positions.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fragment restored by the superclass keeps its old arguments; for a
            // PhotoDisplayFragmentNew, they are replaced with this position's current file and
            // flags.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof PhotoDisplayFragmentNew) {
                ((PhotoDisplayFragmentNew) obj).updateArgs(files.get(position), usage, filePurpose, mIsExit);
            }
            return obj;
        }
    }

    /**
     * Example: page 2 of 5 files shows "2/5".
     */
    private void setIndexText(int index) {
        tvIndex.setText(index + "/" + files.size());
    }

    /**
     * Shared close path for the back key, the back button, deleting the last image and a tap
     * inside a page; the caller always gets RESULT_OK with the list as it stands.
     */
    protected void finishActivity() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_FILES, files);
        setResult(RESULT_OK, data);
        finish();
        // Called after finish so the closing uses the zoom-out animation, matching the zoom-in
        // from handleEnterOverridePendingTransition.
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the result intent is set before closing; any other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        this.files.clear();

        super.onDestroy();
    }

}
