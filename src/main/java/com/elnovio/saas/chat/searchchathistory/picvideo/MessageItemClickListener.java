/*
 * Handles taps on cells of the picture and video grid. onItemClick does not act directly: it
 * builds an AspectJ join point, packs its arguments into a MessageItemClickClosure, and passes
 * that with the method's SingleClick annotation to SingleClickAspect. The message opens only if
 * the advice proceeds into onItemClickBody, which reads the activity's mData and calls its
 * handleMessageClick.
 */
package com.elnovio.saas.chat.searchchathistory.picvideo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MessageItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Owner whose mData and handleMessageClick the click body uses.
     */
    final SearchChatHistoryPicVideoActivity activity;

    MessageItemClickListener(SearchChatHistoryPicVideoActivity activity) {
        this.activity = activity;
    }

    private static Annotation clickAnnotation;
    /**
     * Static description of the onItemClick execution, filled by the static initializer before any
     * click can build a join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, adapter, view, Conversions.intObject(position), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MessageItemClickClosure(args).linkClosureAndJoinPoint(69648);
            // The annotation is read by reflection on the first click only and cached in a static
            // field for later clicks.
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = MessageItemClickListener.class
                        .getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            // The item body runs only if the advice proceeds on this join point.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Body of onItemClick, run by the SingleClick aspect through MessageItemClickClosure
    static final void onItemClickBody(MessageItemClickListener messageItemClickListener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // A position beyond mData throws; only null entries are skipped.
        IImMessage msg = messageItemClickListener.activity.mData.get(position);
        if (msg == null) {
            return;
        }
        messageItemClickListener.activity.handleMessageClick(msg);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchChatHistoryPicVideoActivity.java", MessageItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.elnovio.saas.chat.searchchathistory.picvideo.MessageItemClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 102);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so checked exceptions escape without a
        // throws clause; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
