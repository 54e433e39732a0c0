/*
 * Shows a swipeable gallery of pictures whose file ids and starting position come from the
 * launching intent as FILE_IDS and INDEX. Each page is a BizinPictureDisplayFragment, and a label
 * shows the 1-based position over the total. The back button, the back key and taps inside a page
 * all leave through finishActivity, which plays the zoom-out exit animation. A click on the back
 * button passes through SingleClickAspect before onClickBody closes the screen.
 */
package com.elnovio.saas.saasui.article;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityBizinPictureDisplayBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BizinPictureDisplayActivity extends BaseActivity {
    public static final String TAG = BizinPictureDisplayActivity.class.getSimpleName();

    // Cached @SingleClick annotation of onClick
    private static Annotation singleClickAnnotation;
    /**
     * Describes onClick's signature for every join point; it is built once when the class loads.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    private ActivityBizinPictureDisplayBinding binding;

    private ArrayList<String> fileIds = new ArrayList<>();

    private int currentIndex = 0;

    private PictureAdapter adapter;

    private static void initStaticParts() {
        Factory factory = new Factory("BizinPictureDisplayActivity.java", BizinPictureDisplayActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.elnovio.saas.saasui.article.BizinPictureDisplayActivity",
                        "android.view.View", "view", "", "void"), 39);
    }

    static final void onClickBody(BizinPictureDisplayActivity activity, View view, JoinPoint joinPoint) {
        // Runs only when SingleClickAspect lets the click proceed, reached through
        // BizinPictureDisplayActivityOnClickClosure.
        activity.finishActivity();
    }

    // Routes the click through SingleClickAspect, which runs onClickBody
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: the closure casts index 0 to the activity, index 1 to the view and
            // index 2 to the join point.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BizinPictureDisplayActivityOnClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The annotation is looked up by reflection on the first click and stored in the
            // static field, so later clicks in any instance skip the lookup.
            if (annotation == null) {
                annotation = BizinPictureDisplayActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions from the aspect or from the reflection lookup leave unchanged
            // rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBizinPictureDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getIncomingData();

        initView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void handleEnterOverridePendingTransition() {
        overridePendingTransition(R.anim.pic_zoom_in, 0);
    }

    private void getIncomingData() {
        // INDEX defaults to 0, the first picture.
        currentIndex = getIntent().getIntExtra("INDEX", 0);
        fileIds = getIntent().getStringArrayListExtra("FILE_IDS");
    }

    private void initView() {
        // Registers the back button for click handling; taps on a picture are handled inside each
        // page fragment.
        setOnClickListener(binding.btnBack);

        adapter = new PictureAdapter(getSupportFragmentManager());
        binding.pagerPicture.setAdapter(adapter);

        binding.pagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with the pager. The label is 1-based, so page 0 reads
                // 1 over the total.
                currentIndex = position;
                setIndexText(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The pager starts at page 0, so only a later start page needs moving. Example: INDEX 2
        // with 5 file ids opens the third picture, and the label reads 3/5.
        if (currentIndex > 0) {
            binding.pagerPicture.setCurrentItem(currentIndex);
        }
        setIndexText(currentIndex + 1);
    }

    private void setIndexText(int index) {
        binding.tvIndex.setText(index + "/" + fileIds.size());
    }

    /**
     * Pages are created from fileIds by position, and the page count follows its size.
     */
    class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BizinPictureDisplayFragment getItem(int position) {
            return BizinPictureDisplayFragment.newInstanceTcp(fileIds.get(position));
        }

        @Override
        public int getCount() {
            return fileIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);
            // A page fragment the pager already holds is given the file id for this position, so
            // it matches fileIds.
            if (object instanceof BizinPictureDisplayFragment) {
                ((BizinPictureDisplayFragment) object).updateArgs(fileIds.get(position));
            }
            return object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever the adapter
            // reports a data change.
            return POSITION_NONE;
        }
    }

    protected void finishActivity() {
        // The exit animation is set right after finish, so pic_zoom_out plays as the screen
        // closes; pic_zoom_in is used on entry.
        finish();
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //执行系统返回键响应方法
                finishActivity();
                // Returning true consumes the back key, so the default back handling does not also
                // run.
                return true;
            default:
                break;
        }
        // Every other key keeps the base behaviour.
        return super.onKeyDown(keyCode, event);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
