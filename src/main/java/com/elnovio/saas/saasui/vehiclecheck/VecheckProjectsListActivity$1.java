package com.elnovio.saas.saasui.vehiclecheck;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.busi.entities.CheckBean;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click listener for the project grid. Its body runs under SingleClickAspect.
 */
class VecheckProjectsListActivity$1 implements BaseQuickAdapter.OnItemClickListener {
   private static Annotation ajc$anno$0;
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final VecheckProjectsListActivity this$0;

   static {
      ajc$preClinit();
   }

   VecheckProjectsListActivity$1(VecheckProjectsListActivity activity) {
      this.this$0 = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("VecheckProjectsListActivity.java", VecheckProjectsListActivity$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.elnovio.saas.saasui.vehiclecheck.VecheckProjectsListActivity$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 126);
   }

   // Routes the click through SingleClickAspect, which runs onItemClick_aroundBody0 when allowed.
   @Override
   @SingleClick
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         ProceedingJoinPoint proceedingJoinPoint = new VecheckProjectsListActivity$1$AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648);
         Annotation annotation = ajc$anno$0;
         // The SingleClick annotation is looked up by reflection once, then cached in a static
         // field for later clicks.
         if (annotation == null) {
            annotation = VecheckProjectsListActivity$1.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class).getAnnotation(SingleClick.class);
            ajc$anno$0 = annotation;
         }

         aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick)annotation);
      } catch (Throwable throwable) {
         // Any Throwable, checked ones included, is rethrown unchanged instead of being wrapped.
         throw rethrow(throwable);
      }
   }

   /**
    * Only items not yet checked open the detail screen; checked items ignore the click. position
    * indexes mData, so it must match the adapter's order.
    */
   static final void onItemClick_aroundBody0(VecheckProjectsListActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
      CheckBean checkBean = (CheckBean)listener.this$0.mData.get(position);
      if (checkBean != null) {
         if (checkBean.getChecked() != 1) {
            VecheckProjectDetailActivity.launchActivity(listener.this$0, listener.this$0.mCheckResult, position);
            // The list closes after the detail screen is launched, so it is not left on the back
            // stack.
            listener.this$0.finish();
         }
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
