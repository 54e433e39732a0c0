/*
 * Closure handed to SingleClickAspect by the owner transfer screen. Running it reads the activity,
 * the clicked view and the join point from state indexes 0, 1 and 2, calls onClickBody and returns
 * null.
 */
package com.pelmerex.groupuikit.groupownertransfer;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class GroupOwnerTransferOnClickClosure extends AroundClosure {
public GroupOwnerTransferOnClickClosure(Object[] args) { super(args); }
@Override
public Object run(Object[] args) {
Object[] state = this.state;
GroupOwnerTransferActivity thiz = (GroupOwnerTransferActivity)state[0];
View view = (View)state[1];
GroupOwnerTransferActivity.onClickBody(thiz, view, (JoinPoint)state[2]);
return null;
}}
