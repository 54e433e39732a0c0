/*
 * Full-screen pager over local image files passed in the launching intent, with "FILE_PATHS"
 * supplying the list and "INDEX" the page to open first. Each page is a
 * LocalPictureDisplayFragment built from one path. A text view shows the position as a one-based
 * "n/total" counter, updated on every page change. The back button, the back key and a tap on the
 * image all close through finishActivity, which plays a zoom-out exit animation matching the
 * zoom-in entry.
 */
package com.elnovio.baselib.media.image;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.databinding.ActivityPictureDisplayBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class LocalPictureDisplayActivity extends BaseActivity {

    public static final String TAG = LocalPictureDisplayActivity.class.getSimpleName();
    private PictureAdapter adapter;
    private ActivityPictureDisplayBinding binding;
    private ArrayList<String> filePaths = new ArrayList<>();
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Intent data must be read before initView, since both the adapter and the counter use
        // filePaths and currentIndex.
        getIncomingData();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected void handleEnterOverridePendingTransition() {
        overridePendingTransition(R.anim.pic_zoom_in, 0);
    }

    private void getIncomingData() {
        currentIndex = getIntent().getIntExtra("INDEX", 0);
        filePaths = getIntent().getStringArrayListExtra("FILE_PATHS");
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
                setIndexText(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager starts on page 0, so only a later index needs moving; with INDEX 2 and five
        // paths, the pager opens the third image and the counter reads "3/5".
        if (currentIndex > 0) {
            binding.pagerPicture.setCurrentItem(currentIndex);
        }
        setIndexText(currentIndex + 1);
    }

    private void setIndexText(int i) {
        binding.tvIndex.setText(i + "/" + filePaths.size());
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        finishActivity();
    }

    protected void finishActivity() {
        finish();
        // Called right after finish so that this exit transition replaces the default one.
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finishActivity();
            // Returning true consumes the key, so the default back handling does not finish the
            // activity a second time without the animation.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * State-saving adapter: pages out of view are destroyed and rebuilt by position from
     * filePaths.
     */
    class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public LocalPictureDisplayFragment getItem(int position) {
            return LocalPictureDisplayFragment.newInstanceTcp(filePaths.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may hand back a restored fragment instead of calling getItem, so that
            // fragment's path is refreshed from the current list.
            Object object = super.instantiateItem(container, position);
            if (object instanceof LocalPictureDisplayFragment){
                ((LocalPictureDisplayFragment)object).updateArgs(filePaths.get(position));
            }
            return object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and recreate it.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return filePaths.size();
        }
    }
}
