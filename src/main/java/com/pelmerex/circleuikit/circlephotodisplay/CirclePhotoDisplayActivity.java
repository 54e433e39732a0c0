/*
 * Shows a list of circle files as swipeable full-screen pages, starting at the page given in the
 * intent. An "n/total" counter stays in step with the pager. Each page is a
 * CirclePhotoDisplayFragment built from the file at that position. The back button, the back key
 * and a tap on a page all leave through finishActivity, so each exit plays the zoom-out that pairs
 * with the zoom-in on entry.
 */
package com.pelmerex.circleuikit.circlephotodisplay;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.CircleRouterCons;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.ActivityCirclePictureDisplayBinding;

import java.util.ArrayList;

/**
 * 圈子图片查看:按页显示FILES中的图片,从INDEX页开始。返回按钮、返回键和点击图片都会关闭
 */
@Route(path = CircleRouterCons.CirclePhotoDisplayActivity)
public class CirclePhotoDisplayActivity extends BaseActivity {

    public static final String TAG = CirclePhotoDisplayActivity.class.getSimpleName();

    /**
     * Starts empty and is replaced only when the intent carries FILES; without them the pager
     * count and the counter total are 0.
     */
    private ArrayList<CircleFile> files = new ArrayList<>();
    private int currentIndex = 0;
    private ActivityCirclePictureDisplayBinding binding;

    @Override
    protected void handleEnterOverridePendingTransition() {
        overridePendingTransition(R.anim.pic_zoom_in, 0);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCirclePictureDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIncomingData();
        initView();
    }

    private void getIncomingData() {
        // INDEX defaults to 0, the first page.
        currentIndex = getIntent().getIntExtra("INDEX", 0);
        ArrayList<CircleFile> files = getIntent().getParcelableArrayListExtra("FILES");
        if (files != null) {
            this.files = files;
        }
    }

    private void initView() {
        setOnClickListener(binding.btnBack);
        binding.pagerPicture.setAdapter(new PictureAdapter(getSupportFragmentManager()));
        binding.pagerPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                setIndexText(position + 1);
            }
        });
        // Page 0 is the pager's starting page, so only later pages need to be set.
        if (currentIndex > 0) {
            binding.pagerPicture.setCurrentItem(currentIndex);
        }
        // Set directly here because no page change fires at index 0; the text is 1-based, so index
        // 2 of 5 files shows "3/5".
        setIndexText(currentIndex + 1);
    }

    private void setIndexText(int index) {
        binding.tvIndex.setText(index + "/" + files.size());
    }

    protected void finishActivity() {
        finish();
        // Called after finish so the closing transition uses the zoom-out animation instead of the
        // default.
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            // Consuming the back key replaces the default finish so the zoom-out animation plays.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CirclePhotoDisplayFragment getItem(int position) {
            // Each new page is built from the file at its position; the fragment keeps that file
            // in its arguments.
            return CirclePhotoDisplayFragment.newInstance(files.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored fragment is pointed at the file now at its position.
            Object object = super.instantiateItem(container, position);
            if (object instanceof CirclePhotoDisplayFragment) {
                ((CirclePhotoDisplayFragment) object).updateArgs(files.get(position));
            }
            return object;
        }

        @Override
        public int getCount() {
            return files.size();
        }
    }
}
