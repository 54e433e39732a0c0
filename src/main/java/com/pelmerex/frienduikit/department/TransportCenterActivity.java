/*
 * Shows a menu with two entries, driver and escort, each opening DriverOrEscortActivity with
 * is_driver set to true or false. onCreate builds the title and registers this activity as the
 * click listener for both views. onClick passes every click to SingleClickAspect, whose closure
 * runs onClick_aroundBody0, where the clicked view is matched by reference against the two
 * bindings. The join point description and the SingleClick annotation are each built once and kept
 * in static fields.
 */
package com.pelmerex.frienduikit.department;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityTransportConterLayoutBinding;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class TransportCenterActivity extends BaseActivity {
    /**
     * SingleClick annotation of onClick, looked up on the first click and cached here.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Builds the onClick join point description during class initialization, before any click
        // can arrive.
        ajc$preClinit();
    }

    private ActivityTransportConterLayoutBinding binding;

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("TransportCenterActivity.java", TransportCenterActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.frienduikit.department.TransportCenterActivity",
                "android.view.View", "v", "", "void"), 83);
    }

    @Override
    protected void initImmersionBar() {
        // Unlike the list screens, this screen colours the status bar with the layout background
        // colour instead of leaving it transparent.
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransportConterLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        initView();
        initData();
        // Must come after binding is set, because it hands binding.driver and binding.escort to
        // the listener registration; clicks on them then reach onClick.
        setOnClickListener(binding.driver, binding.escort);

    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setActionTitle("运输中心");
        module.setTitleBackground(getResources().getColor(R.color.layout_background_color));
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setActionTitleColor(Color.parseColor("#111111"));
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {

    }

    static final void onClick_aroundBody0(TransportCenterActivity activity, View v, JoinPoint point) {
        // Views are compared by reference; a click from any other view does nothing.
        if (v == activity.binding.driver) {
            Intent intent = new Intent(activity.getContext(), DriverOrEscortActivity.class);
            // true opens the driver list; the branch below passes false, which opens the escort
            // list.
            intent.putExtra("is_driver", true);
            activity.startActivity(intent);
        } else if (v == activity.binding.escort) {
            Intent intent = new Intent(activity.getContext(), DriverOrEscortActivity.class);
            intent.putExtra("is_driver", false);
            activity.startActivity(intent);
        }
    }

    // Routes the click through SingleClickAspect, which filters repeated clicks
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // State order {activity, view, join point} must match the indices AjcClosure1.run
            // reads back.
            Object[] os = {this, v, point};
            ProceedingJoinPoint point1 = new AjcClosure1(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // Reflection runs only while the cache is empty; afterwards the stored annotation is
            // reused.
            if (annotation == null) {
                annotation = TransportCenterActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(point1, (SingleClick) annotation);
        } catch (Throwable undeclared$) {
            // Re-throws whatever the aspect or handler threw without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    private void initData() {

    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged even if it
        // is checked.
        throw (T) thrown;
    }

    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // Unpacks the closure state and runs the click handling that picks the list to open.
            TransportCenterActivity.onClick_aroundBody0((TransportCenterActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
