package com.pelmerex.groupuikit.groupchosemember;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the full-list click body. Its state holds listener, adapter, view, boxed position and
 * joinPoint, in that order.
 */
public class ChoseGroupMemberActivity$2$AjcClosure1 extends AroundClosure {
	public ChoseGroupMemberActivity$2$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The slot order must match stateArray in ChoseGroupMemberActivity$2.onItemClick. The
		// position is unboxed here.
		ChoseGroupMemberActivity$2.onItemClick_aroundBody0(
				(ChoseGroupMemberActivity$2) state[0],
				(BaseQuickAdapter) state[1],
				(View) state[2],
				Conversions.intValue(state[3]),
				(JoinPoint) state[4]);
		return null;
	}
}
