/*
 * Shows a two-page screen of vehicle qualifications: a ViewPager with a tab strip, holding
 * CarQualificationFragment and GuaQualificationFragment. The car and gua ids come from the intent
 * and are exposed through public fields and getters. initView sets the title, reads the ids,
 * builds the fragment list, and then attaches the pager adapter and the tabs, starting on the
 * first page.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityCapacityQualificationBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CapacityQualificationActivity extends BaseBindingActivity<ActivityCapacityQualificationBinding> {

    /**
     * The titles line up by index with the fragments list: 0 is CarQualificationFragment and 1 is
     * GuaQualificationFragment. The page count comes from this array's length, so a title without
     * a matching fragment would make getItem read past the end of the list.
     */
    private String[] mTitles = {
            "车辆资质", "挂车资质"
    };

    private MyFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The extra keys must match the ones initView reads.
     */
    public static final void launch(Context context, int carId ,int guaId) {
        Intent intent = new Intent(context, CapacityQualificationActivity.class);
        intent.putExtra("car_id", carId );
        intent.putExtra("gua_id", guaId );
        context.startActivity(intent);
    }

    /**
     * Both ids are 0 until initView runs, and -1 when the intent lacks the extra.
     */
    public int guaId ;
    public int carId ;
    public int getGuaId() {
        return guaId;
    }
    public int getCarId() {
        return carId;
    }
    @Override
    protected void initView() {
        super.initView();
        initTitle();
        // The ids are read before the fragments are created and the pager is attached.
        carId = getIntent().getIntExtra("car_id", -1);
        guaId = getIntent().getIntExtra("gua_id", -1);
        restoreFragments();
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        getBinding().viewpager.setAdapter(adapter);
        getBinding().tabLayout.setViewPager(getBinding().viewpager, mTitles);
        getBinding().viewpager.setCurrentItem(0);
    }

    private void restoreFragments() {
        // Each call appends two new instances. It runs once, from initView; a second call would
        // double the list while the page count stayed at two.
        fragments.add(new CarQualificationFragment());
        fragments.add(new GuaQualificationFragment());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule module = new TitleModule(getBinding().titleContainer);
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setActionTitle("运力信息");
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * This is an inner class so it can read the activity's fragments and mTitles directly.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 获得子页
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // yet for this position, so the prebuilt instance is handed out at most once per
            // position.
            return fragments.get(position);
        }

        // 获取页面个数
        @Override
        public int getCount() {
            return mTitles.length;
        }

        // 设置 页卡标题
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }

}
