package com.elnovio.saas.chat.searchchathistory.date;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchChatHistoryByDateActivity$AjcClosure1 extends AroundClosure {
   public SearchChatHistoryByDateActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      SearchChatHistoryByDateActivity.onClick_aroundBody0((SearchChatHistoryByDateActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
