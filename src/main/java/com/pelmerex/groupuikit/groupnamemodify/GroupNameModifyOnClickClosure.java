/*
 * Closure handed to SingleClickAspect by the rename screen. When run, it unpacks the activity, the
 * clicked view and the join point from state indexes 0, 1 and 2, calls onClickBody and returns
 * null.
 */
package com.pelmerex.groupuikit.groupnamemodify;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class GroupNameModifyOnClickClosure extends AroundClosure {
public GroupNameModifyOnClickClosure(Object[] args) { super(args); }
@Override
public Object run(Object[] args) {
Object[] state = this.state;
GroupNameModifyActivity thiz = (GroupNameModifyActivity)state[0];
View view = (View)state[1];
GroupNameModifyActivity.onClickBody(thiz, view, (JoinPoint)state[2]);
return null;
}}
