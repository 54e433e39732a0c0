package com.elnovio.saas.trainingui.modulelist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.TrainingCons;
import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ModuleListSearchActivity$2 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Looked up by reflection on the first click, then reused.
     */
    private static Annotation clickAnnotation;
    private static org.aspectj.lang.JoinPoint.StaticPart onItemClickJoinPoint;
    final ModuleListSearchActivity activity;

    static {
        ajc$preClinit();
    }

    ModuleListSearchActivity$2(ModuleListSearchActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ModuleListSearchActivity.java", ModuleListSearchActivity$2.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.elnovio.saas.trainingui.modulelist.ModuleListSearchActivity$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 81);
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // position is boxed for the join point and closure, and the closure unboxes it with
            // Conversions.intValue.
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, (Object) this, (Object) this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = {this, adapter, view, Conversions.intObject(position), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ModuleListSearchActivity$2$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = ModuleListSearchActivity$2.class.getDeclaredMethod("onItemClick", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            // The click body runs only if the aspect proceeds on proceedingJoinPoint.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onItemClick_aroundBody0(ModuleListSearchActivity$2 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
        // position indexes mData directly, which works because the adapter shows mData with no
        // header rows.
        TrainingModuleBean bean = listener.activity.mData.get(position);
        TrainingCons.startTrainingSubjectsActivity(bean.getModuleId(), bean.getModuleName());
        // The search screen closes once the subjects screen has been started.
        listener.activity.finish();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
