package com.pelmerex.groupuikit.groupchosemember;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the activity's click body. Its state is {activity, view, joinPoint}, matching the
 * stateArray built in onClick.
 */
public class ChoseGroupMemberActivity$AjcClosure1 extends AroundClosure {
	public ChoseGroupMemberActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChoseGroupMemberActivity.onClick_aroundBody0(
				(ChoseGroupMemberActivity) state[0],
				(View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
