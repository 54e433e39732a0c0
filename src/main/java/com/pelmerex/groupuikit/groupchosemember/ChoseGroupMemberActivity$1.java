package com.pelmerex.groupuikit.groupchosemember;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the search result list. It opens the chat-history search for the tapped
 * member in this group.
 */
class ChoseGroupMemberActivity$1 implements 
		BaseQuickAdapter.OnItemClickListener {
	final ChoseGroupMemberActivity activity;

	ChoseGroupMemberActivity$1(ChoseGroupMemberActivity activity) {
		this.activity = activity;
	}

	/**
	 * Click body, run only after SingleClickAspect lets the click through. position indexes
	 * mSearchData because this listener is attached to searchAdapter.
	 */
	static final void onItemClick_aroundBody0(
			ChoseGroupMemberActivity$1 listener,
			BaseQuickAdapter adapter, View view, int position,
			JoinPoint joinPoint) {
		IGroupUserEntity userEntity = (IGroupUserEntity) listener.activity.mSearchData
				.get(position);
		// A null entry is ignored and nothing opens.
		if (userEntity == null) {
			return;
		}
		ImRouterCons.startSearchChatHistoryByGroupMemActivity(
				listener.activity.groupId, userEntity.getUserId());
	}

	@Override
	@SingleClick
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		try {
			// The position is boxed so it can sit in the JoinPoint arguments and the closure
			// state.
			Object[] conversionIntfaceArray = new Object[] { adapter, view,
					Conversions.intObject(position) };
			JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this,
					conversionIntfaceArray);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] stateArray = new Object[] { this, adapter, view,
					Conversions.intObject(position), joinPoint };
			Object aroundClosure = new ChoseGroupMemberActivity$1$AjcClosure1(
					stateArray).linkClosureAndJoinPoint(69648);
			// The annotation is read by reflection on the first click, then cached in the static
			// field.
			Annotation clickAnnotation = ajc$anno$0;
			if (clickAnnotation == null) {
				clickAnnotation = ChoseGroupMemberActivity$1.class
						.getDeclaredMethod("onItemClick", BaseQuickAdapter.class,
								View.class, int.class)
						.getAnnotation(SingleClick.class);
				ajc$anno$0 = clickAnnotation;
			}
			SingleClick annotation = (SingleClick) clickAnnotation;
			aspect.aroundJoinPoint((ProceedingJoinPoint) aroundClosure, annotation);
		} catch (Throwable throwable) {
			// Throwables propagate unchanged, without wrapping or declaring.
			throw sneakyThrow(throwable);
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ChoseGroupMemberActivity.java",
				ChoseGroupMemberActivity$1.class);
		onItemClickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onItemClick",
						"com.pelmerex.groupuikit.groupchosemember.ChoseGroupMemberActivity$1",
						"com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
						"adapter:view:position", "", "void"), 84);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * These fields are filled by the static block below at class initialization, before any click
	 * can occur.
	 */
	private static Annotation ajc$anno$0;
	private static JoinPoint.StaticPart onItemClickJoinPoint;
	static {
		initJoinPoints();
	}
}
