/*
 * First step of phone login: the user types a number and taps next, which opens
 * PhoneLoginStep2Activity with that number and closes this screen. Clicks are not handled
 * directly. onClick packs the activity, the view and a join point into a
 * PhoneLoginActivityClickClosure and hands it to SingleClickAspect's around advice together with
 * the method's @SingleClick annotation. When the advice proceeds, the closure calls onClickBody,
 * which holds the actual click handling.
 */
package com.elnovio.saas.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.widget.InputTextHelper;
import com.elnovio.saas.databinding.ActivityPhoneLoginWxBinding;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhoneLoginActivity extends BaseActivity {


    private ActivityPhoneLoginWxBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneLoginWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.tvNext,binding.ivClose);
        InputTextHelper.with(this)
                .addView(binding.etCellphone)
                .setMain(binding.tvNext)
                .build();
    }

    /**
     * Real click handling, reached only through the closure. tvNext passes the typed number as the
     * "phone" extra and closes this screen; ivClose only closes it.
     */
    static final void onClickBody(PhoneLoginActivity activity, View view, JoinPoint joinPoint) {
        if(view == activity.binding.tvNext) {
            Intent intent = new Intent(activity, PhoneLoginStep2Activity.class);
            intent.putExtra("phone",activity.binding.etCellphone.getText().toString());
            activity.startActivity(intent);
            activity.finish();
        } else if (view == activity.binding.ivClose){
            activity.finish();
        }

    }

    /**
     * Read by reflection on the first click and cached for every later click.
     */
    private static Annotation onClickAnnotation;

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        // Builds the static join point for onClick when the class loads, before any click can use
        // it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhoneLoginActivity.java", PhoneLoginActivity.class);
        onClickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.elnovio.saas.login.PhoneLoginActivity", "android.view.View", "view", "", "void"), 37);

    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // The state order (this, view, join point) must match the indexes read in
            // PhoneLoginActivityClickClosure.run.
            ProceedingJoinPoint closurePoint = new PhoneLoginActivityClickClosure(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = PhoneLoginActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }

            SingleClickAspect.aspectOf().aroundJoinPoint(closurePoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // rethrow always throws, so any Throwable leaves unchanged, checked or not, without
            // being declared.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
