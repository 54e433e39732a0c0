package com.elnovio.saas.chat.searchchathistory;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the chat that a tapped search result belongs to, passing along that message's timestamp.
 */
class SearchChatHistoryActivity$1 implements BaseQuickAdapter.OnItemClickListener {
  private static Annotation onItemClickAnnotation;
  private static JoinPoint.StaticPart onItemClickJoinPoint = null;
  final SearchChatHistoryActivity activity;

  static
  {
    initJoinPoints();
  }

  // join point for the SingleClick aspect woven around onItemClick
  private static void initJoinPoints() {
    Factory factory = new Factory("SearchChatHistoryActivity.java", SearchChatHistoryActivity$1.class);
    onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.elnovio.saas.chat.searchchathistory.SearchChatHistoryActivity$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "baseQuickAdapter:view:i", "", "void"), 87);
  }

  SearchChatHistoryActivity$1(SearchChatHistoryActivity activity) { this.activity = activity; }

  static final void onItemClickBody(SearchChatHistoryActivity$1 listener, BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint) {
    // The position indexes mData, the same list the adapter was built with, so both must be
    // changed together.
    IImMessage msg = listener.activity.mData.get(i);
    if (msg == null) {
      return;
    }
    // Type 1 opens a single chat and type 2 a group chat. Any other type does nothing.
    if (msg.getChatType() == 1) {
      ImRouterCons.startSingleChatActivity(msg.getChatId(), msg.getTimestamp());
    } else if (msg.getChatType() == 2) {
      ImRouterCons.startGroupChatActivity(msg.getChatId(), msg.getTimestamp());
    }
  }

  // the click is routed through SingleClickAspect, which runs onItemClickBody
  @SingleClick
  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
  {
    try {
      JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[] { baseQuickAdapter, view, Conversions.intObject(i) });

      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = { this, baseQuickAdapter, view, Conversions.intObject(i), joinPoint };

      ProceedingJoinPoint proceedingJoinPoint = new SearchChatHistoryActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648);

      Annotation annotation = onItemClickAnnotation;
      if (annotation == null)
      {
        // Looked up once and cached in the static field for later clicks.
        annotation = SearchChatHistoryActivity$1.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class).getAnnotation(SingleClick.class);
        onItemClickAnnotation = annotation;
      }
      aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick)annotation);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}
