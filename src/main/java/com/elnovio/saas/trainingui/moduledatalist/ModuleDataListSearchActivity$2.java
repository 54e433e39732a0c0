package com.elnovio.saas.trainingui.moduledatalist;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingui.moddatadetail.TrainJzPlayerActivity;
import com.elnovio.saas.trainingui.moddatadetail.TrainPdfPlayerActivity;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click listener for the search results. Each tap goes through SingleClickAspect before a
 * player opens.
 */
class ModuleDataListSearchActivity$2 implements BaseQuickAdapter.OnItemClickListener {
    private static Annotation singleClickAnnotation;
    private static JoinPoint.StaticPart onItemClickStaticPart;

    static {
        initStaticParts();
    }

    /**
     * This activity's mData backs the adapter, so a click position indexes straight into it.
     */
    final ModuleDataListSearchActivity activity;

    private static void initStaticParts() {
        Factory factory = new Factory("ModuleDataListSearchActivity.java", ModuleDataListSearchActivity$2.class);
        onItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.elnovio.saas.trainingui.moduledatalist.ModuleDataListSearchActivity$2",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:i", "",
                        "void"), 90);
    }

    ModuleDataListSearchActivity$2(ModuleDataListSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * File type 10 opens the PDF player and any other type opens the video player. The search
     * screen closes either way.
     */
    static final void onItemClick_aroundBody0(ModuleDataListSearchActivity$2 listener, BaseQuickAdapter adapter,
            View view, int position, JoinPoint point) {
        TrainingDataBean trainingDataBean = listener.activity.mData.get(position);
        if (trainingDataBean.getFileType() == 10){
            Intent intent1 = new Intent(listener.activity, TrainPdfPlayerActivity.class);
            intent1.putExtra("data", trainingDataBean);
            listener.activity.startActivity(intent1);
        }else {
            Intent intent = new Intent(listener.activity, TrainJzPlayerActivity.class);
            intent.putExtra("data", trainingDataBean);
            listener.activity.startActivity(intent);
        }
        listener.activity.finish();
    }

    // The click is routed through SingleClickAspect, which filters out repeated clicks.
    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(onItemClickStaticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This order must match the casts in ModuleDataListSearchActivity$2$AjcClosure1.run.
            Object[] state = {this, adapter, view, Conversions.intObject(position), point};
            ProceedingJoinPoint proceedingPoint = new ModuleDataListSearchActivity$2$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            // The reflective annotation lookup runs on the first tap only, and later taps reuse
            // the static cache.
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = ModuleDataListSearchActivity$2.class
                        .getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Throwables pass through unchanged, including checked ones.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
