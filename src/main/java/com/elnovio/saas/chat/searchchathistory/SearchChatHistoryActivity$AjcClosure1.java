package com.elnovio.saas.chat.searchchathistory;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries a view click through the SingleClick aspect to onClickBody.
 */
public class SearchChatHistoryActivity$AjcClosure1 extends AroundClosure {
  public SearchChatHistoryActivity$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    // state holds activity, view and join point, in the order onClick builds them.
    Object[] state = this.state;
    SearchChatHistoryActivity.onClickBody((SearchChatHistoryActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
