/*
 * Base for module services: it builds request parameters, hands them to the SDK or to the
 * connection's task queue, keeps per-request callbacks in the module's BaseServiceShare, and
 * delivers results and notifications on the main thread. Outgoing strings become a ReqParam
 * through createReqParam. Most commonSend overloads wrap that ReqParam in a RequestTask for
 * ConnectContext. commonSend(ReqParam, …) and commonRevokeSend call SdkManager directly and pass
 * the returned sequence to onReqSend. onReqSend either posts an error UIData at once or stores the
 * callback and transmit parameter under the request key. Listeners are kept per cid in the share,
 * and notifyUI fans data out to them.
 */
package com.dravivan.sdklib.yueyunsdk.common.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.connect.ConnectContext;
import com.dravivan.sdklib.component.sdk.connect.RequestTask;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

/**
 * 基础服务类,所有具体功能服务类必须继承这个类
 *
 */
public abstract class BaseService {

  public static final String TAG = BaseService.class.getSimpleName();


  /**
   * Bound to the main looper in the constructor, so everything posted through it runs on the UI
   * thread.
   */
  private Handler mHandler;

  /**
   * Null until work() first needs it; replaced whenever its thread is found dead.
   */
  private Handler mWorkHandler;

  public BaseService() {
    mHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * 放置于主线程中执行
   */
  protected void main(Runnable runnable) {
    if (runnable != null) {
      mHandler.post(runnable);
    }
  }

  protected void work(Runnable runnable) {
    if (runnable != null) {
      checkWorkHandler();
      mWorkHandler.post(runnable);
    }
  }

  /**
   * A dead thread is detected through isAlive and replaced with a new one, so work() never posts
   * to a looper whose thread has ended.
   */
  private void checkWorkHandler() {
    if (mWorkHandler == null) {
      createNewWorkHandler();
      return;
    }

    boolean alive = mWorkHandler.getLooper().getThread().isAlive();
    YLog.d(TAG, "checkWorkHandler: " + alive);
    if (!alive) {
      createNewWorkHandler();
      return;
    }
  }

  private void createNewWorkHandler() {
    // The thread must be started before getLooper, which waits until the thread's looper exists;
    // the subclass supplies the thread name.
    HandlerThread handlerThread = new HandlerThread(getWorkThreadName());
    handlerThread.start();
    mWorkHandler = new Handler(handlerThread.getLooper());
  }

  protected abstract String getWorkThreadName();

  /**
   * 异步发送数据
   *
   * @return 如果值小于0则为发送错误
   */
  private long asyncRequest(ReqParam reqParam) {
    return SdkManager.getInstance().asyncRequest(reqParam);
  }

  /**
   * 异步发送撤回数据
   *
   * @return 如果值小于0则为发送错误
   */
  private long asyncRevokeRequest(ReqParam reqParam) {
    return SdkManager.getInstance().asyncRevokeRequest(reqParam);
  }

  public abstract BaseServiceShare getServiceShare();

  public abstract int getServiceId();

  public void clearCallbacks() {
    getServiceShare().clearCallBacks();
  }

  public void onConnected() {
    // 子类可覆盖
  }

  protected ReqParam createReqParam(int cid, String fiid, String tiid, String param) {
    int mid = getServiceId();
    return createReqParam(mid, cid, fiid, tiid, param);
  }

  /**
   * Defaults fiid to the self id and tiid to an empty string; for example cid 3 with param "{}"
   * gives mid getServiceId(), cid 3, fiid self id, tiid "" and data "{}".
   */
  protected ReqParam createReqParam(int cid, String param) {
    return createReqParam(getServiceId(), cid, SdkManager.getInstance().getSelfId(),
        "", param);
  }

  protected ReqParam createReqParam(int mid, int cid, String param) {
    return createReqParam(mid, cid, SdkManager.getInstance().getSelfId(), "", 0, 0, null, param);
  }

  protected ReqParam createReqParam(int mid, int cid, String fiid, String tiid, String param) {
    return createReqParam(mid, cid, fiid, tiid, 0, 0, null, param);
  }

  protected ReqParam createReqParam(int mid, int cid, String fiid, String tiid, int waitingTime,
                                    int priority, Object customTransmitParam, String param) {
    ReqParam reqParam = new ReqParam();
    reqParam.setMid(mid);
    reqParam.setCid(cid);
    reqParam.setFromIId(fiid);
    reqParam.setToIId(tiid);
    // Every request built here gets ack type 255, whichever overload was used.
    reqParam.setAckType(255);

    byte[] paValue = null;

    // A null param becomes an empty payload of length 0 instead of a null array; otherwise the
    // string is encoded with the platform default charset and len matches the byte count, so "ab"
    // gives len 2.
    if (param != null) {
      paValue = param.getBytes();
      reqParam.setData(paValue);
      reqParam.setLen(paValue.length);
    } else {
      paValue = "".getBytes();
      reqParam.setData(paValue);
      reqParam.setLen(paValue.length);
    }

    return reqParam;
  }

  protected void onReqSendCustom(String reqId, int funcId, long reqSeq, ReqParam reqParam, Object
      customTransmitParam, INotifyCallBack callBack) {
    // Gives the same outcomes as onReqSend but never remaps funcId; on 0 the callback is stored
    // without a null check, and any other sequence value stores nothing.
    if (reqSeq == -1) {
      UIData data = new UIData(funcId, 11000, null);
      runOnUIThread(callBack, data);
    } else if (reqSeq == -2) {
      UIData data = new UIData(funcId, 11001, null);
      runOnUIThread(callBack, data);
    } else if (reqSeq == 0) {
      getServiceShare().putCallback(reqId, callBack);
      if (customTransmitParam != null) {
        getServiceShare().putParam(reqId, customTransmitParam);
        YLog.d("after putParam: " + customTransmitParam + " funcId:" + funcId);
      }
    }
  }

  @Deprecated
  protected void onReqSend(String reqId, int cid, int reqSeq, ReqParam reqParam, Object
      customTransmitParam, INotifyCallBack callBack) {
    onReqSend(reqId, getServiceId(), cid, reqSeq, reqParam, customTransmitParam, callBack, null);
  }

  private void onReqSend(String reqId, int mid, int cid, long reqSeq, ReqParam reqParam, Object
      customTransmitParam, INotifyCallBack callBack) {
    onReqSend(reqId, mid, cid, reqSeq, reqParam, customTransmitParam, callBack, null);
  }

  private void onReqSend(String reqId, int mid, int cid, long reqSeq, ReqParam reqParam, Object
      customTransmitParam, INotifyCallBack callBack, Object data) {
    // funcId is derived from mid and cid by UIData.createDefaultFuncId before dispatch.
    int funcId = UIData.createDefaultFuncId(mid, cid);
    onReqSend(reqId, funcId, reqSeq, reqParam, customTransmitParam, callBack, data);
  }

  protected void onReqSend(String reqId, int funcId, long reqSeq, ReqParam reqParam, Object
      customTransmitParam, INotifyCallBack callBack, Object data) {
    // -1 and -2 post a UIData with error 11000 or 11001, carrying data, to the callback at once
    // after changeFuncId. 0 stores the callback and transmit parameter under reqId so a later
    // response can find them. Any other value stores nothing.
    if (reqSeq == -1) {
      YLog.d(TAG, "onReqSend: SEND_ERROR");
      UIData uiData = new UIData(funcId, 11000, data);
      changeFuncId(uiData);
      runOnUIThread(callBack, uiData);
    } else if (reqSeq == -2) {
      YLog.d(TAG, "onReqSend: SEND_SDK_UNINITED");
      UIData uiData = new UIData(funcId, 11001, data);
      changeFuncId(uiData);
      runOnUIThread(callBack, uiData);
    } else if (reqSeq == 0) {
      YLog.d(TAG, "onReqSend: REQ_SEQ_START :" + reqId + ",reqParam:" + reqParam + ",transmit:" + customTransmitParam + ",callback:" + callBack);
      if (callBack != null) {
        getServiceShare().putCallback(reqId, callBack);
      }
      if (customTransmitParam != null) {
        getServiceShare().putParam(reqId, customTransmitParam);
      }
    }
  }

  // mid 0x10 的 cid 1 与 16 改用 mid 0x12、cid 1 的 funcId
  private void changeFuncId(UIData uiData) {
    // Only the two error branches of onReqSend call this, so requests that succeed keep their own
    // funcId.
    if (uiData.getMid() == 0x10 && uiData.getCid() == 1
        || uiData.getMid() == 0x10 && uiData.getCid() == 16) {
      uiData.setFuncId(UIData.createDefaultFuncId(0x12, 1));
    }
  }

  protected void commonSend(int cid, String param,
                            INotifyCallBack callBack) {
    // Uses the self id as fiid and an empty tiid, the same defaults createReqParam applies.
    commonSend(getServiceId(), cid, SdkManager.getInstance().getSelfId(), "", param, callBack);
  }

  protected void commonSend(int cid, String fiid, String tiid, String param, INotifyCallBack
      calllBack) {
    commonSend(getServiceId(), cid, fiid, tiid, param, calllBack);
  }

  protected void commonSend(int mid, int cid, String param, INotifyCallBack calllBack) {
    commonSend(mid, cid, SdkManager.getInstance().getSelfId(), "", param, calllBack);
  }

  protected void commonSend(int mid, int cid, String fiid, String tiid, String param, INotifyCallBack
      calllBack) {
    commonSend(mid, cid, fiid, tiid, param, null, calllBack);
  }

  /**
   * Joins the parts with '-'; for example mid 16, cid 1, fiid "a", tiid "" and param "{}" give
   * "16-1-a--{}", and a null part appears as "null".
   */
  public String getReqKey(int mid, int cid, String fiid, String tiid, String param, Object
      customTransmitParam) {

    StringBuilder builder = new StringBuilder();

    builder.append(mid).append('-');
    builder.append(cid).append('-');
    builder.append(fiid).append('-');
    builder.append(tiid).append('-');
    builder.append(param);

    return builder.toString();

  }


  /**
   * Sends straight through SdkManager rather than the task queue. The callback is keyed by the
   * msgId decoded from msgByte. The raw sequence is returned so callers can check it for -1 or -2.
   */
  protected long commonRevokeSend(byte[] msgByte, byte[] param, int mid, int cid, String fiid,
                                  String tiid, INotifyCallBack callBack) {
    ReqParam reqParam = new ReqParam();
    reqParam.setMsgId(new String(msgByte));
    reqParam.setData(param);
    reqParam.setMid(mid);
    reqParam.setCid(cid);
    reqParam.setFromIId(fiid);
    reqParam.setToIId(tiid);

    long ret = asyncRevokeRequest(reqParam);
    String reqKey = reqParam.getMsgId();
    onReqSend(reqKey, mid, cid, ret, reqParam, null, callBack);
    return ret;
  }

  public void commonSend(int cid, String fiid, String tiid, String param, Object
          customTransmitParam, INotifyCallBack calllBack) {
    int mid = getServiceId();
    commonSend(mid, cid, fiid, tiid, param, customTransmitParam, calllBack);
  }

  protected void commonSend(int cid, String param, Object customTransmitParam, INotifyCallBack
          calllBack) {
    int mid = getServiceId();
    commonSend(mid, cid, SdkManager.getInstance().getSelfId(), "", param, customTransmitParam,
        calllBack);
  }

  public void commonSend(ReqParam reqParam, Object customTransmitParam, INotifyCallBack
          calllBack) {
    long seq = asyncRequest(reqParam);
    YLog.d(TAG, "commonSend: " + seq);
    // msgId is read only after asyncRequest returns and then serves as the callback key in
    // onReqSend.
    String reqKey = reqParam.getMsgId();
    onReqSend(reqKey, reqParam.getMid(), reqParam.getCid(), seq, reqParam, customTransmitParam,
        calllBack);
  }

  protected void commonSend(int mid, int cid, String fiid, String tiid, String param, Object
          customTransmitParam, INotifyCallBack calllBack) {
    YLog.d(getClass().getSimpleName(), "commonSend mid: " + mid + ",cid:" + cid + ",fromIId:" + fiid
        + ",toIId:" + tiid + ",reqBody:" + param);
    // Nothing is sent here: the request is queued on ConnectContext together with its callback and
    // transmit parameter, so this method does no sequence check and no callback registration.
    ReqParam reqParam = createReqParam(mid, cid, fiid, tiid, param);
    // 封装为请求任务交由连接上下文发送
    RequestTask task = new RequestTask();
    task.setReqParam(reqParam);
    task.setCustomTransmitParam(customTransmitParam);
    task.setCallBack(calllBack);

    ConnectContext.getInstance().addTask(task);

  }

  protected void commonSend(int mid, int cid, String param, Object customTransmitParam,
                            INotifyCallBack calllBack) {
    commonSend(mid, cid, SdkManager.getInstance().getSelfId(), "", param, customTransmitParam,
        calllBack);
  }

  protected void callbackUICustom(int funcId, int errCode, INotifyCallBack callBack, Object
      customTransmitParam) {
    // funcId is used as given, unlike callbackUIImmediately, which builds it from mid and cid.
    if (callBack != null) {
      UIData data = new UIData(funcId, errCode, customTransmitParam);
      runOnUIThread(callBack, data);
    }
  }

  protected void callbackUICustom(int funcId, int errCode, INotifyCallBack callBack) {
    callbackUICustom(funcId, errCode, callBack, null);
  }

  protected void callbackUIImmediately(int mid, int cid, int errCode, INotifyCallBack callBack,
                                       Object customTransmitParam) {
    // Nothing is posted when callBack is null; otherwise funcId comes from
    // UIData.createDefaultFuncId(mid, cid).
    if (callBack != null) {
      int funcId = UIData.createDefaultFuncId(mid, cid);
      UIData data = new UIData(funcId, errCode, customTransmitParam);
      runOnUIThread(callBack, data);
    }
  }

  protected void callbackUIImmediately(int cid, int errCode, INotifyCallBack callBack,
                                       Object customTransmitParam) {
    callbackUIImmediately(getServiceId(), cid, errCode, callBack, customTransmitParam);
  }

  protected void callbackUIImmediately(int cid, int errCode, INotifyCallBack callBack) {
    callbackUIImmediately(getServiceId(), cid, errCode, callBack, null);
  }

  private void runOnUIThread(final INotifyCallBack callBack, final UIData uiData) {
    if (callBack == null) return;

    // Posting keeps listener code on the main thread even when results arrive on another thread;
    // the log line and the callback run later, when the main looper reaches the message.
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        YLog.d("notifyCallBack() funcId:0x" + Integer.toHexString(uiData.getFuncId()) + " mid:0x" +
            Integer.toHexString(uiData.getMid()) + " cid:0x" + Integer.toHexString(uiData.getCid
            ()) + " errorCode:" + uiData.getErrorCode() + " data:" +
            (uiData.getData() != null ? uiData.getData().getClass() : "null"));
        callBack.notifyCallBack(uiData);
      }
    });
  }

  /**
   * 子线程调用，并将结果通知于UI主线程
   */
  protected void runOnUIThreadObj(final INotifyCallBack callBack, final Object object) {
    if (callBack == null) return;
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        // Unlike runOnUIThread, the object reaches the listener unchanged, without a UIData
        // wrapper.
        callBack.notifyCallBack(object);
      }
    });
  }

  /**
   * 注册监听
   */
  public void registNotifier(int cid, INotifyCallBack callBack) {
    getServiceShare().addNotify(cid, callBack);
  }

  /**
   * 注册监听
   *
   * @param callBack 监听
   * @param cids     列表
   */
  public void registNotifiers(INotifyCallBack callBack, int... cids) {
    // An empty cids list registers nothing; otherwise the same callback is added once for each
    // cid.
    for (int cid : cids) {
      registNotifier(cid, callBack);
    }
  }

  public void registConnectObserver(StatusObserver callback) {
    getServiceShare().addConnectObserver(callback);
  }

  public void unRegistConnectObserver(StatusObserver callback) {
    getServiceShare().removeConnectObserver(callback);
  }

  public void registDataSyncObserver(StatusObserver callBack) {
    getServiceShare().addDataSyncObserver(callBack);
  }

  public void unRegistDataSyncObserver(StatusObserver callBack) {
    getServiceShare().removeDataSyncObserver(callBack);
  }

  /**
   * 注销listener
   */
  public synchronized void unRegistNotifier(int cid, INotifyCallBack callBack) {
    getServiceShare().removeNotify(cid, callBack);
  }

  /**
   * 注销listener
   *
   * @param cids 列表
   */
  public synchronized void unRegistNotifiers(INotifyCallBack callBack, int... cids) {
    for (int cid : cids) {
      unRegistNotifier(cid, callBack);
    }
  }

  /**
   * 通知具体APP,UI更新数据,无Data
   *
   * @param cid 具体的命令ID
   */
  public void notifyUI(int cid) {
    notifyUI(cid, null);
  }

  /**
   * 通知具体APP,UI更新数据,通过UIData设置类型
   *
   * @param cid  具体的命令ID
   * @param data 具体的数据
   */
  public void notifyUI(int cid, Object data) {
    // Iterating under the share's lock keeps the list from changing during the loop for code that
    // uses the same lock; the listeners run later, on the main thread, outside it.
    synchronized (getServiceShare().getLock()) {
      List<INotifyCallBack> nots = getServiceShare().getNotifiers().get(cid);
      if (nots != null) {
        for (INotifyCallBack callBack : nots) {
          // Each listener gets its own UIData built from cid and data, while the data object
          // itself is shared.
          runOnUIThread(callBack, new UIData(cid, data));
        }
      }
    }
  }

  public void notifyUIObj(int cid, Object data) {
    synchronized (getServiceShare().getLock()) {
      List<INotifyCallBack> notList = getServiceShare().getNotifiers().get(cid);
      if (notList != null) {
        for (INotifyCallBack callBack : notList) {
          runOnUIThreadObj(callBack, data);
        }

      }
    }

  }

  /**
   * 移除该reqId对应的请求数据
   */
  public void removeReq(String reqId) {
    // Null or empty keys are ignored; otherwise both the callback and the transmit parameter
    // stored under that key are dropped.
    if (!TextUtils.isEmpty(reqId)) {
      getServiceShare().removeCallBack(reqId);
      getServiceShare().removeParam(reqId);
    }
  }

  /**
   * 移除所有请求数据
   */
  public void removeAllReq() {
    // Drops every stored callback and transmit parameter at once, for all request keys.
    getServiceShare().clearCallBacks();
    getServiceShare().clearParams();
  }
}
