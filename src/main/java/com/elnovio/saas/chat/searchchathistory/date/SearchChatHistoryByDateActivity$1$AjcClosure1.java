package com.elnovio.saas.chat.searchchathistory.date;

import android.view.View;

import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchChatHistoryByDateActivity$1$AjcClosure1 extends AroundClosure {
   public SearchChatHistoryByDateActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      SearchChatHistoryByDateActivity$1.onDateItemClick_aroundBody0((SearchChatHistoryByDateActivity$1)state[0], (View)state[1], (IImMessage)state[2], (JoinPoint)state[3]);
      return null;
   }
}
