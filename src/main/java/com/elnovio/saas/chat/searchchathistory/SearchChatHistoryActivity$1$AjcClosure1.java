package com.elnovio.saas.chat.searchchathistory;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Carries an item click through the SingleClick aspect to onItemClickBody.
 */
public class SearchChatHistoryActivity$1$AjcClosure1 extends AroundClosure {
  public SearchChatHistoryActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    // state holds listener, adapter, view, boxed position and join point, in the order onItemClick
    // builds them.
    Object[] state = this.state;
    SearchChatHistoryActivity$1.onItemClickBody((SearchChatHistoryActivity$1)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
    return null;
  }
}
