/*
 * Shows a friend's extra-info screen whose only handled control is the back icon. Clicks go
 * through SingleClickAspect: onClick packs the activity, the view and a join point into an
 * OnClickClosure, which calls handleOnClick when run. It passes that closure with the method's
 * @SingleClick annotation to the aspect's around advice, which decides whether it proceeds. The
 * static join point description is built once when the class loads, and the annotation is found by
 * reflection on the first click and cached in a static field.
 */
package com.pelmerex.frienduikit.friendmoreinfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityFriendMoreInfoBinding;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = FriendRouterCons.FriendMoreInfoActivity)
public class FriendMoreInfoActivity extends BaseActivity {
    private static Annotation singleClickAnnotation;
    private static JoinPoint.StaticPart onClickPart = null;
    private ActivityFriendMoreInfoBinding binding;

    static {
        initJoinPoints();
    }

    // Describes the onClick execution join point handed to SingleClickAspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("FriendMoreInfoActivity.java", FriendMoreInfoActivity.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.frienduikit.friendmoreinfo.FriendMoreInfoActivity",
                        "android.view.View", "v", "", "void"), 34);
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark icons; fitsSystemWindows keeps the content below the
        // status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendMoreInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.ivBack);
    }

    /**
     * Static so OnClickClosure can call it with the activity passed explicitly; clicks on any view
     * other than the back icon do nothing.
     */
    static final void handleOnClick(FriendMoreInfoActivity activity, View view, JoinPoint point) {
        if (view == activity.binding.ivBack) {
            activity.finish();
        }
    }

    // Clicks go through SingleClickAspect, which decides whether handleOnClick runs.
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indexes OnClickClosure.run reads: activity, view, join
            // point.
            Object[] args = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new OnClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = FriendMoreInfoActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it: T is inferred as a
     * runtime exception at the call site and the cast is erased, so the original throwable
     * propagates unchanged, and the return type lets onClick write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
