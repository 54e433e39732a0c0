/*
 * Generic callback interface whose two nested classes split a UIData reply into a success call or
 * an error call.
 */
package com.dravivan.sdklib.yueyunsdk;

/**
 * 服务回调接口。请求回复与注册的通知都经由 notifyCallBack 交回 UI 线程，参数一般为 UIData。
 */
public interface INotifyCallBack<T> {

    void notifyCallBack(T data);

    /**
     * 带结果数据的请求回调：错误码为 0 时把 UIData 的数据交给 callbackSucc，否则交错误码给 callbackErr。
     */
    abstract class CommonAbsCallback<T> implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            // The cast to T is unchecked, so a wrong data type fails later in the subclass code,
            // not at this cast.
            if (uiData.isRspSuccess()) {
                callbackSucc((T) uiData.getData());
            } else {
                callbackErr(uiData.getErrorCode());
            }
        }

        public abstract void callbackSucc(T data);

        public abstract void callbackErr(int errCode);
    }

    /**
     * 不带结果数据的请求回调。
     */
    abstract class CommonCallback extends CommonAbsCallback<Object> {

        @Override
        public final void callbackSucc(Object data) {
            callbackSucc();
        }

        public abstract void callbackSucc();
    }
}
