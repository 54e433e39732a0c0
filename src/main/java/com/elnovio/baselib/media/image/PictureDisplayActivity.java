/*
 * Shows a list of pictures full-screen in a pager, one per page, using the file ids and starting
 * index passed in the launching intent. onCreate inflates the binding and reads the extras before
 * building the pager, because the adapter's page count and the "n/total" label both read fileIds.
 * The inner adapter creates each page as a PictureDisplayFragment from the id at its position. The
 * back key and onClick call finishActivity, and so does a tap inside a page's fragment, so leaving
 * plays the zoom-out animation.
 */
package com.elnovio.baselib.media.image;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.databinding.ActivityPictureDisplayBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class PictureDisplayActivity extends BaseActivity {
    public static final String TAG = PictureDisplayActivity.class.getSimpleName();
    private static final String EXTRA_INDEX = "INDEX";
    private static final String EXTRA_FILE_IDS = "FILE_IDS";
    private ActivityPictureDisplayBinding binding;
    private PictureAdapter adapter;

    /**
     * Replaced by the intent's list in getIncomingData; the adapter and the index label read it on
     * every call.
     */
    private ArrayList<String> fileIds = new ArrayList<>();
    /**
     * Zero-based position of the shown page, kept in step with the pager by onPageSelected.
     */
    private int currentIndex = 0;

    @SingleClick
    @Override
    public void onClick(View v) {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIncomingData();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark icons, so the picture shows behind it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected void handleEnterOverridePendingTransition() {
        // Zoom-in enter animation; 0 gives the previous screen no exit animation.
        overridePendingTransition(R.anim.pic_zoom_in, 0);
    }

    private void getIncomingData() {
        // A missing index falls back to 0, the first page.
        currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        fileIds = getIntent().getStringArrayListExtra(EXTRA_FILE_IDS);
    }

    private void initView() {
        setOnClickListener(binding.btnBack);
        adapter = new PictureAdapter(getSupportFragmentManager());
        binding.pagerPicture.setAdapter(adapter);
        binding.pagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // The pager gives a zero-based position, so the label adds one.
                setIndexText(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager starts on page 0, so it only needs to move for a later start; for example,
        // index 2 selects the third picture.
        if (currentIndex > 0) {
            binding.pagerPicture.setCurrentItem(currentIndex);
        }
        // The label is one-based: index 2 with five ids reads "3/5".
        setIndexText(currentIndex + 1);
    }

    private void setIndexText(int current) {
        binding.tvIndex.setText(current + "/" + fileIds.size());
    }

    protected void finishActivity(){
        // Calling overridePendingTransition right after finish replaces the default close
        // animation with zoom-out, with no enter animation for the screen underneath.
        finish();
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the custom exit animation plays instead of the default one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds one fragment per file id; FragmentStatePagerAdapter keeps fragments only for nearby
     * pages and saves the state of the rest.
     */
    class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public PictureDisplayFragment getItem(int position) {
            return PictureDisplayFragment.newInstanceTcp(fileIds.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return an existing or restored fragment without calling getItem, so the
            // fragment's id is refreshed from the current list at this position.
            final Object object = super.instantiateItem(container, position);
            if (object instanceof PictureDisplayFragment) {
                final PictureDisplayFragment displayFragment = (PictureDisplayFragment) object;
                displayFragment.updateArgs(fileIds.get(position));
            }
            return object;
        }

        @Override
        public int getCount() {
            return fileIds.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so all pages are recreated.
            return PagerAdapter.POSITION_NONE;
        }
    }


}
