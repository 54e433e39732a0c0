package com.elnovio.saas.chat.searchchathistory.date;

import android.util.Log;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchChatHistoryByDateActivity$1 implements SearchChatHisByDateAdapter.OnDateItemClickListener {
   private static Annotation ajc$anno$0;
   private static JoinPoint.StaticPart ajc$tjp_0;

   final SearchChatHistoryByDateActivity activity;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("SearchChatHistoryByDateActivity.java", SearchChatHistoryByDateActivity$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "onDateItemClick",
                      "com.elnovio.saas.chat.searchchathistory.date.SearchChatHistoryByDateActivity$1",
                      "android.view.View:com.elnovio.imsdklib.entities.interfaces.IImMessage", "view:msg", "", "void"), 87);
   }

   SearchChatHistoryByDateActivity$1(SearchChatHistoryByDateActivity activity) {
      this.activity = activity;
   }

   // The click body runs through SingleClickAspect via the woven closure.
   @SingleClick
   public void onDateItemClick(View view, IImMessage msg) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, msg);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, msg, joinPoint};
         ProceedingJoinPoint proceedingJoinPoint = new SearchChatHistoryByDateActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648);
         Annotation annotation = ajc$anno$0;
         if (annotation == null) {
            annotation = SearchChatHistoryByDateActivity$1.class
                    .getDeclaredMethod("onDateItemClick", View.class, IImMessage.class)
                    .getAnnotation(SingleClick.class);
            ajc$anno$0 = annotation;
         }
         aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   static final void onDateItemClick_aroundBody0(SearchChatHistoryByDateActivity$1 listener, View view, IImMessage msg, JoinPoint joinPoint) {
      Log.d(BaseActivity.TAG, "onDateItemClick: " + msg);
      // chat type 2 is a group chat
      if (2 == msg.getChatType()) {
         ImRouterCons.startGroupChatActivity(msg.getChatId(), msg.getTimestamp());
      } else {
         ImRouterCons.startSingleChatActivity(msg.getChatId(), msg.getTimestamp());
      }

   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
