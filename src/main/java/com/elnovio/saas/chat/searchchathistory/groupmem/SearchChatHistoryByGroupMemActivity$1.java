package com.elnovio.saas.chat.searchchathistory.groupmem;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SearchChatHistoryByGroupMemActivity$1 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Cached SingleClick annotation of onItemClick, shared by all listener instances and looked up
     * by reflection on the first click.
     */
    private static Annotation ajc$anno$0 = null;
    /**
     * Set once at class load by ajc$preClinit, before any item click can arrive.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SearchChatHistoryByGroupMemActivity this$0;

    static {
        ajc$preClinit();
    }

    SearchChatHistoryByGroupMemActivity$1(SearchChatHistoryByGroupMemActivity activity) {
        this.this$0 = activity;
    }

    @SingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The position is boxed for the join point and unboxed again in AjcClosure1.
            JoinPoint tjp_0 = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // SingleClickAspect decides whether onItemClick_aroundBody0 runs. This method never
            // calls it directly.
            ProceedingJoinPoint proceedingJoinPoint = new SearchChatHistoryByGroupMemActivity$1$AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), tjp_0}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = SearchChatHistoryByGroupMemActivity$1.class.getDeclaredMethod("onItemClick", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}).getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspectOf.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect is passed on unchanged, without being wrapped.
            throw rethrow(throwable);
        }
    }

    static final void onItemClick_aroundBody0(SearchChatHistoryByGroupMemActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // Relies on mData matching the adapter's rows. An out-of-range position throws.
        IImMessage msg = listener.this$0.mData.get(position);
        // Null entries are skipped. Otherwise the group chat opens at this message's timestamp.
        if (msg != null) {
            ImRouterCons.startGroupChatActivity(listener.this$0.groupId, msg.getTimestamp());
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchChatHistoryByGroupMemActivity.java", SearchChatHistoryByGroupMemActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.elnovio.saas.chat.searchchathistory.groupmem.SearchChatHistoryByGroupMemActivity$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 67);
    }

    /**
     * 不经包装地重新抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
