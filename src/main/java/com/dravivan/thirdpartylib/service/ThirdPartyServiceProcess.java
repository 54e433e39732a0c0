/*
 * Receives push and send packets for service 64 and turns them into UI notifications and stored
 * messages. Each handler builds a new RspParam from the incoming packet, usually acknowledges it,
 * parses it into an entity and posts it through notifyUI; most handlers do this inside process().
 * Order pushes are either delivered one by one or, while ThirdOfflineUtils reports offline
 * handling, cached and flushed in batches every 1300 ms after a module sync starts that mode.
 * Generic push messages are persisted with LitePal, published on LiveEventBus, and also saved as a
 * PushMessage whose readable text comes from parserPushContent.
 */
package com.dravivan.thirdpartylib.service;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.utils.Arith;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.FastJsonUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.busi.entities.local.CommonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.thirdpartylib.constants.ThirdPartyDefine;
import com.dravivan.thirdpartylib.entities.local.CarCheckAppMsg;
import com.dravivan.thirdpartylib.entities.local.CarOrderAppMsg;
import com.dravivan.thirdpartylib.entities.local.CarOrderCostAppMsg;
import com.dravivan.thirdpartylib.entities.local.CarOrderReassignAppMsg;
import com.dravivan.thirdpartylib.entities.local.CarOrderReceiptAppMsg;
import com.dravivan.thirdpartylib.entities.local.CarOrderSignInAppMsg;
import com.dravivan.thirdpartylib.entities.local.CaseAddAppMsg;
import com.dravivan.thirdpartylib.entities.local.CaseProcessAppMsg;
import com.dravivan.thirdpartylib.entities.local.ExamAppMsg;
import com.dravivan.thirdpartylib.entities.local.IDNumberAppMsg;
import com.dravivan.thirdpartylib.entities.local.MessageBeanNew;
import com.dravivan.thirdpartylib.entities.local.Period;
import com.dravivan.thirdpartylib.entities.local.PushMessage;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;
import com.dravivan.thirdpartylib.remote.parsers.PushOnOrderP2PParser;
import com.dravivan.thirdpartylib.remote.parsers.PushOnOrderParser;
import com.dravivan.thirdpartylib.remote.parsers.PushOrderParser;
import com.dravivan.thirdpartylib.util.ThirdLog;
import com.dravivan.thirdpartylib.util.ThirdOfflineUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class ThirdPartyServiceProcess extends BaseServiceProcess implements ThirdPartyDefine{

    public static final String TAG = "ThirdPartyServiceProcess";

    private ThirdPartyServiceProcess(){}

    private static ThirdPartyServiceProcess instance;

    /**
     * Lazily creates the singleton with double-checked locking, so only the first callers contend
     * for the class lock. Callers within this class also use the returned object as the monitor
     * for the offline cache and the sync notify.
     */
    static ThirdPartyServiceProcess getInstance(){
        if(instance == null){
            synchronized (ThirdPartyServiceProcess.class){
                if(instance == null){
                    instance = new ThirdPartyServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public BaseServiceShare getServiceShare() {
        return ThirdPartyServiceShare.getInstance();
    }

    @Override
    public int getServiceId() {
        // Service id 64 identifies this module to the base service layer.
        return 64;
    }

    @Override
    protected void syncModuleData() {
        YLog.d("ThirdPartyServiceProcess syncModuleData");
        startHandleOfflineMessage();
        // notify() must run while holding the singleton's monitor, otherwise it throws
        // IllegalMonitorStateException; it wakes one thread waiting on that same object.
        synchronized (getInstance()){
            YLog.d("syncModuleData thirdparty notify");
            getInstance().notify();
        }
    }

    @Override
    protected void syncModuleData2() {
        YLog.d("ThirdPartyServiceProcess syncModuleData2");
        // Same sequence as syncModuleData: start offline batching first, then wake one waiter on
        // the singleton's monitor.
        startHandleOfflineMessage();
        synchronized (getInstance()){
            YLog.d("syncModuleData2 thirdparty notify");
            getInstance().notify();
        }
    }

    @Override
    public void onStatusChanged() {
        YLog.d("ThirdPartyServiceProcess onStatusChanged");
    }

    @Override
    public void beforeSyncModuleData() {
        YLog.d(TAG, "beforeSyncModuleData: ");
    }

    /**
     * Diagnostic counters shown in logs and read back through getMsgCount/getAckCount;
     * clearMsgCount resets both to 0.
     */
    private volatile int msgCount = 0;
    private volatile int ackCount = 0;

    public void handlePushOrderTmp(final RspParam pkg) {

        // The runnable below works on this new RspParam built from pkg, not on pkg itself.
        final RspParam param = new RspParam(pkg);

        // Unlike handlePushOrder, the ack is counted and sent on the caller's thread before any
        // parsing, so ackCount can run ahead of msgCount until the queued runnable finishes.
        ackCount++;

        ack(param);

        ThirdLog.dt(TAG, "handlePushOrderTmp: " + param.getMsgId() + ",总ack数量:" + ackCount);

        process(new Runnable() {
            @Override
            public void run() {
                // Parses into the shared thirdPartyEntity field rather than a fresh entity, so
                // each message overwrites the previous one's fields.
                PushOrderParser.parserPushOrder(param.getParam(), thirdPartyEntity);
                thirdPartyEntity.setTimestamp(param.getTimestamp());
                msgCount++;
                ThirdLog.dt(TAG, "handlePushOrderTmp: " + thirdPartyEntity + ",总消息数量:" + msgCount);
            }
        });

    }

    /**
     * Shared entity used only by handlePushOrderTmp; handlePushOrder and the P2P handlers build
     * their own local entities.
     */
    private ThirdPartyEntity thirdPartyEntity = new ThirdPartyEntity();

    /**
     * Main order-push path: on the process thread it acks, parses into a fresh entity tagged with
     * sender and timestamp, then either notifies the UI immediately or caches the entity for the
     * next batch.
     */
    public void handlePushOrder(final RspParam pkg) {

        final RspParam param = new RspParam(pkg);

        process(new Runnable() {
            @Override
            public void run() {

                ack(param);

                ThirdPartyEntity thirdPartyEntity = new ThirdPartyEntity();

                PushOrderParser.parserPushOrder(param.getParam(), thirdPartyEntity);
                thirdPartyEntity.setSenderId(param.getFiid());
                thirdPartyEntity.setTimestamp(param.getTimestamp());
                // The flag is read per message, so one that arrives after batching has ended goes
                // straight to doOnlineMessage, while earlier ones may still be waiting in a
                // pending batch.
                if(!ThirdOfflineUtils.isNeedHandleOfflineMsg()){
                    doOnlineMessage(thirdPartyEntity);
                } else {
                    doOfflineMessage(thirdPartyEntity);
                }
            }
        });
    }

    private void doOnlineMessage(ThirdPartyEntity entity) {
        // Single-entity notification with event code 1073741840; batched offline entities use a
        // different code in doBatchMessage.
        notifyUI(1073741840, entity);
    }

    /**
     * Entities waiting for the next batch flush. doOfflineMessage adds and batchMsgHandler drains
     * them, both while holding this object's monitor, so no entity is lost or delivered twice
     * between snapshot and clear.
     */
    private List<ThirdPartyEntity> cacheMsgs = new CopyOnWriteArrayList<>();

    /**
     * One-thread scheduler that runs batchMsgHandler; since it re-arms itself, only one flush
     * cycle runs per start.
     */
    private ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);

    /**
     * Single worker, so batch notifications are delivered in the order they were drained.
     */
    private ExecutorService batchMsgExecutor = Executors.newFixedThreadPool(1);

    //延迟1300毫秒开启批量通知
    private void startHandleOfflineMessage() {
        YLog.d(TAG, "startHandleOfflineMessage: ");

        // The flag is set before the first flush is scheduled, so every order push that
        // handlePushOrder processes after this point is cached until a flush finds the cache
        // empty.
        ThirdOfflineUtils.setNeedHandleOfflineMsg(true);
        scheduledExecutor.schedule(batchMsgHandler, 1300, TimeUnit.MILLISECONDS);
    }

    /**
     * Only caches the entity; delivery happens when batchMsgHandler next runs, up to 1300 ms
     * later.
     */
    private void doOfflineMessage(ThirdPartyEntity entity) {
        YLog.d(TAG, "doOfflineMessage: " + entity);
        synchronized (this) {
            cacheMsgs.add(entity);
        }
    }

    private void doBatchMessage(List<ThirdPartyEntity> cacheMsgs) {
        YLog.d(TAG, "doBatchMessage: " + cacheMsgs.size());

        // Passes the whole drained list in one notification with event code 1073742848.
        notifyUI(1073742848, cacheMsgs);
    }

    //批量处理通知
    private Runnable batchMsgHandler = new Runnable() {
        @Override
        public void run() {

            // Takes a snapshot so the cache can be cleared right away and keep collecting while
            // the snapshot is delivered on batchMsgExecutor.
            List<ThirdPartyEntity> cacheMsgCopy = new CopyOnWriteArrayList<>();

            synchronized (ThirdPartyServiceProcess.this) {
                cacheMsgCopy.addAll(cacheMsgs);
                cacheMsgs.clear();
            }

            // An empty snapshot means no order push arrived in the last 1300 ms window; offline
            // mode then ends and the handler is not rescheduled. Example: pushes at 100, 900 and
            // 1500 ms after the start give a batch of two at 1300 ms, a batch of one at 2600 ms,
            // and the end of batching at 3900 ms.
            if (cacheMsgCopy.isEmpty()) {

                YLog.d(TAG, "offline batchMsgHandler run: offline end");

                // After this, handlePushOrder delivers entities individually again; a later
                // syncModuleData call turns batching back on.
                ThirdOfflineUtils.setNeedHandleOfflineMsg(false);

                cacheMsgCopy.clear();

            } else {
                // Delivery is handed to the batch executor so the scheduler thread is free to
                // re-arm the next 1300 ms check at once.
                batchMsgExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        doBatchMessage(cacheMsgCopy);
                    }
                });
                scheduledExecutor.schedule(batchMsgHandler, 1300, TimeUnit.MILLISECONDS);
            }

        }
    };

    public void handleSendOrder(RspParam pkg) {
        // Send-order responses share the base class handling and produce no entity here.
        commonHandle(pkg);
    }

    /**
     * Runs entirely on the caller's thread: there is no ack and no process() hop, unlike the other
     * push handlers.
     */
    public void handlePushOnOrder(RspParam pkg) {
        ThirdPartyEntity thirdPartyEntity = new ThirdPartyEntity();
        PushOnOrderParser.parserPushOnOrder(pkg.getParam(), thirdPartyEntity);
        thirdPartyEntity.setTimestamp(pkg.getTimestamp());
        notifyUI(1073741842, thirdPartyEntity);
    }

    public void handleSendOrderP2P(RspParam pkg) {
        commonHandle(pkg);
    }

    /**
     * Point-to-point order push: acks on the process thread, parses with the P2P parser, tags
     * sender and timestamp, and always notifies right away with code 1073741909, whatever the
     * offline flag says.
     */
    public void handlePushOrderP2P(final RspParam pkg) {

        final RspParam param = new RspParam(pkg);

        process(new Runnable() {
            @Override
            public void run() {

                ack(param);

                ThirdPartyEntity thirdPartyEntity = new ThirdPartyEntity();
                PushOnOrderP2PParser.parserPushOnOrderP2P(param.getParam(), thirdPartyEntity);
                thirdPartyEntity.setSenderId(param.getFiid());
                thirdPartyEntity.setTimestamp(param.getTimestamp());
                notifyUI(1073741909, thirdPartyEntity);
            }
        });
    }

    /**
     * Generic push message: after the ack, it maps the compact JSON keys ("b", "c", "e", "f" at
     * top level; "a" to "f" inside "d") onto a MessageBeanNew, saves it, and also saves a derived
     * PushMessage shown as a work notice.
     */
    public void handlePushMsgNew(final RspParam rsp){

        final RspParam param = new RspParam(rsp);

        process(new Runnable() {
            @Override
            public void run() {

                // The ack is sent before parsing, so packets that are later skipped (type 8, no
                // "d" object, or a JSONException) are still acknowledged but never saved or
                // notified.
                ack(param);

                MessageBeanNew mbn = new MessageBeanNew();
                try {
                    // Only the JSONObject constructor throws JSONException here; the opt* getters
                    // return defaults (0 or an empty string) for missing keys.
                    JSONObject data = new JSONObject(param.getParam());

                    //类型为8的消息不做处理
                    if(data.optInt("b") == 8){
                        return;
                    } else{
                        mbn.setBigType(data.optInt("b"));
                    }

                    mbn.setPushType(data.optInt("c"));
                    mbn.setEntId(data.optInt("e"));
                    mbn.setEntName(data.optString("f"));
                    // The owner is the current client user rather than a value from the packet, so
                    // saved rows are scoped to whoever was logged in at save time.
                    mbn.setUserId(YueyunClient.getInstance().getSelfId());

                    JSONObject d = data.optJSONObject("d");
                    // Without the "d" object there is neither a title nor a body, so the message
                    // is dropped before anything is posted or saved.
                    if(d == null){
                        return;
                    }
                    mbn.setTitle(d.optString("a"));
                    mbn.setMsg(d.optString("b"));
                    mbn.setCreateTime(d.optLong("c"));
                    mbn.setMsgUserId(d.optInt("d"));
                    mbn.setrId(d.optInt("e"));
                    mbn.setSaveTime(YDateUtils.currentTime());
                    mbn.setExtendId(d.optInt("f"));


                    //bigType为3时删除对应的源消息
                    if(mbn.getBigType() == 3){
                        // Deletes every stored row with bigType 2 whose rId matches this message's
                        // rId, then posts an empty string on "delete_msg" so observers can
                        // refresh.
                        LitePal.deleteAll(MessageBeanNew.class, "bigType = ? and rId = ?", "2", String.valueOf(mbn.getrId()));
                        LiveEventBus.get("delete_msg", String.class).post("");
                    }


                    Log.d("tuisong", "process " + DateUtils.currentTime());
                    // The bean is posted before save(), so observers receive it before it has been
                    // persisted.
                    LiveEventBus.get("msg", MessageBeanNew.class).post(mbn);
                    mbn.save();

                    //同时存为工作通知（消息 → 工作通知）
                    PushMessage pushMessage = new PushMessage();
                    pushMessage.setUserId(mbn.getUserId());
                    pushMessage.setPushType(mbn.getPushType());
                    // The raw "d" object is re-serialized and parsed again in parserPushContent
                    // into the type-specific bean for this pushType.
                    pushMessage.setPushContent(parserPushContent(mbn.getPushType(), d.toString()));
                    pushMessage.setEntName(mbn.getEntName());
                    pushMessage.setSaveTime(mbn.getSaveTime());
                    pushMessage.save();
                    // Notifies with event code 1073741856 only after the PushMessage has been
                    // saved.
                    notifyUI(1073741856, pushMessage);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the display text for a work notice from pushType and the JSON of the "d" object; any
     * type not listed falls through to default and returns an empty string. Types 105 to 108 use
     * fixed text and do not parse data.
     */
    private String parserPushContent(int pushType, String data){
        String str = "";
        String qualified = "合格";
        String disqualified = "不合格";
        switch (pushType){
            case 101:
                Period period =  FastJsonUtils.getJsonToBean(data, Period.class);
                str = "您的身份证信息已变更。身份证号码：" + period.getIdCard() + " 有效期："
                        + DateUtils.formatYMD(period.getPeriodTime());
                break;
            case 102:
                period =  FastJsonUtils.getJsonToBean(data, Period.class);
                str = "您的驾驶证信息已变更。有效期：" + DateUtils.formatYMD(period.getPeriodTime());
                break;
            case 103:
                period =  FastJsonUtils.getJsonToBean(data, Period.class);
                str = "您的从业资格证信息已变更。有效期：" + DateUtils.formatYMD(period.getPeriodTime());
                break;
            case 104:
                period =  FastJsonUtils.getJsonToBean(data, Period.class);
                str = "您的压力容器操作员证已变更。有效期：" + DateUtils.formatYMD(period.getPeriodTime());
                break;
            case 105:
                str = "您的【身份证】信息已过期，为了不影响您的后续使用，请联系企业信息管理员进行修改，感谢您的配合！";
                break;
            case 106:
                str = "您的【驾驶证】信息已过期，为了不影响您的后续使用，请联系企业信息管理员进行修改，感谢您的配合！";
                break;
            case 107:
                str = "您的【从业资格证】信息已过期，为了不影响您的后续使用，请联系企业信息管理员进行修改，感谢您的配合！";
                break;
            case 108:
                str = " 您的【压力容器操作员证】信息已过期，为了不影响您的后续使用，请联系企业信息管理员进行修改，感谢您的配合！";
                break;
            case 201:
                CarCheckAppMsg carCheckAppMsg =  FastJsonUtils.getJsonToBean(data, CarCheckAppMsg.class);
                str = "今日已【车检】。车检时间:" + DateUtils.formatYMDHM(carCheckAppMsg.getCheckTime())
                        + "、车检结果:" + (carCheckAppMsg.getCheckResult() == 0 ? qualified : disqualified)
                        + "、车检时长:" + DateUtils.secondToTime(carCheckAppMsg.getChecklong() / 1000);
                break;
            case 202:
                ExamAppMsg examAppMsg =  FastJsonUtils.getJsonToBean(data, ExamAppMsg.class);
                // Opposite of case 201: an exam result of 1, not 0, selects the qualified text.
                str = "今日已【答题】。答题时间:" + DateUtils.formatYMDHM(examAppMsg.getCheckTime())
                        + "、答题结果:" + (examAppMsg.getCheckResult() == 1 ? qualified : disqualified)
                        + "、答题时长:" + DateUtils.secondToTime(examAppMsg.getChecklong() / 1000L);
                break;
            case 203:
                CaseAddAppMsg caseAddAppMsg =  FastJsonUtils.getJsonToBean(data, CaseAddAppMsg.class);
                str = "系统已上报【" + CommonUtils.transCaseType(caseAddAppMsg.getType())
                        + "】应急事件，感谢您联系我们！";
                break;
            case 204:
                CaseProcessAppMsg caseProcessAppMsg =  FastJsonUtils.getJsonToBean(data, CaseProcessAppMsg.class);
                str = "我们第一时间响应，" + caseProcessAppMsg.getProcessUserName()
                        + "已处理" + CommonUtils.transCaseType(caseProcessAppMsg.getType())
                        +  "应急上报。感谢您联系我们！"
                        + "（点击进入个人应急上报记录）";
                break;
            case 205:
                CarOrderAppMsg carOrderAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderAppMsg.class);
                str = "【您有循环运单待确认】"
                        + "货品名称：" + carOrderAppMsg.getMsdsName() + "。路线："
                        + carOrderAppMsg.getLoadAddr() + "-" + carOrderAppMsg.getUnloadAddr()
                        + "。请您确认！";
                break;
            case 206:
                carOrderAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderAppMsg.class);
                str = "【您有运输任务，请及时到达】"  + carOrderAppMsg.getUserName() + "指派运输任务。货品名称：" + carOrderAppMsg.getMsdsName() + "。路线："
                        + carOrderAppMsg.getLoadAddr() + "-" + carOrderAppMsg.getUnloadAddr() + "。请及时到达装货地。";
                break;
            case 207:
                carOrderAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderAppMsg.class);
                str = "【您的运单已确认，请及时到达】" + "您的运单调度已确认！"
                        + "货品名称：" + carOrderAppMsg.getMsdsName() + "。路线："
                        + carOrderAppMsg.getLoadAddr() + "-" + carOrderAppMsg.getUnloadAddr() + "。请及时到达装货地。";
                break;
            case 208:
                CarOrderReceiptAppMsg carOrderLoadReceiptAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderReceiptAppMsg.class);
                // The raw value goes through Arith.div3 with 1000.0 and is then formatted with 3
                // fraction digits for the ton figure, so a quotient of 12345 by 1000 shows as
                // 12.345.
                str = "已上传【装货】磅单，数量" + NumberDealUtil.fractionDigitFormat(Arith.div3(carOrderLoadReceiptAppMsg.getValue(), 1000.0), 3) + "吨。";
                break;

            case 209:
                CarOrderReceiptAppMsg carOrderUnLoadReceiptAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderReceiptAppMsg.class);
                str = "已上传【卸货】磅单，数量" + NumberDealUtil.fractionDigitFormat(Arith.div3(carOrderUnLoadReceiptAppMsg.getValue(), 1000.0), 3) + "吨。";
                break;

            case 210:
                CarOrderSignInAppMsg carOrderLoadSignInAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderSignInAppMsg.class);
                str = "已【装货】打卡。打卡位置：" + carOrderLoadSignInAppMsg.getAddr();
                break;
            case 211:
                CarOrderSignInAppMsg carOrderUnLoadSignInAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderSignInAppMsg.class);
                str = "已【卸货】打卡。打卡位置：" + carOrderUnLoadSignInAppMsg.getAddr();
                break;
            case 212:
                carOrderAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderAppMsg.class);
                str = "【您的运单已完成】货品名称：" + carOrderAppMsg.getMsdsName() + "。路线："
                        + carOrderAppMsg.getLoadAddr() + "-" + carOrderAppMsg.getUnloadAddr()
                        + "。 已确认运输结束。";
                break;
            case 213:
                CarOrderCostAppMsg carOrderCostAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderCostAppMsg.class);
                str = "您的费用已上传。类型：";
                // The cost type name is appended only when it is non-empty; otherwise the text
                // goes straight from the type label to the total.
                if(!TextUtils.isEmpty(carOrderCostAppMsg.getCostDetail().getName())){
                    str += carOrderCostAppMsg.getCostDetail().getName();
                }
                // The total is scaled by 100.0 and shown with 2 fraction digits in yuan, so a
                // quotient of 12345 by 100 shows as 123.45. Cases 214 to 217 use the same scaling.
                str += "；总计：" + NumberDealUtil.fractionDigitFormat(Arith.div3(carOrderCostAppMsg.getTotal(), 100.0), 2) + "元。";
                break;
            case 214:
                carOrderCostAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderCostAppMsg.class);
                str = "您的费用已修改。类型：";
                if(!TextUtils.isEmpty(carOrderCostAppMsg.getCostDetail().getName())){
                    str += carOrderCostAppMsg.getCostDetail().getName();
                }
                str += "；总计：" + NumberDealUtil.fractionDigitFormat(Arith.div3(carOrderCostAppMsg.getTotal(), 100.0), 2) + "元。";
                break;
            case 215:
                carOrderCostAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderCostAppMsg.class);
                str = "您的费用已删除。类型：";
                if(!TextUtils.isEmpty(carOrderCostAppMsg.getCostDetail().getName())){
                    str += carOrderCostAppMsg.getCostDetail().getName();
                }
                str += "；总计：" + NumberDealUtil.fractionDigitFormat(Arith.div3(carOrderCostAppMsg.getTotal(), 100.0), 2) + "元。";
                break;
            case 216:
                carOrderCostAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderCostAppMsg.class);
                str = "您的费用已全部删除。类型：";
                if(!TextUtils.isEmpty(carOrderCostAppMsg.getCostDetail().getName())){
                    str += carOrderCostAppMsg.getCostDetail().getName();
                }
                str += "；总计：" + NumberDealUtil.fractionDigitFormat(Arith.div3(carOrderCostAppMsg.getTotal(), 100.0), 2) + "元。";
                break;
            case 217:
                carOrderCostAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderCostAppMsg.class);
                str = "您好，您申请的费用已确认。总计：" + NumberDealUtil.fractionDigitFormat(Arith.div3(carOrderCostAppMsg.getTotal(), 100.0), 2) + "元。";
                break;
            case 218:
                CarOrderReassignAppMsg carOrderReassignAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderReassignAppMsg.class);
                str = "【改派运单】您的运单任务已改派为" + carOrderReassignAppMsg.getNewDriverName()
                        + "(司机)。如消息有误，请反馈给调度。";
                break;
            case 219:
                carOrderAppMsg =  FastJsonUtils.getJsonToBean(data, CarOrderAppMsg.class);
                // Same text as case 206 for a different pushType value.
                str = "【您有运输任务，请及时到达】"  + carOrderAppMsg.getUserName() + "指派运输任务。货品名称：" + carOrderAppMsg.getMsdsName() + "。路线："
                        + carOrderAppMsg.getLoadAddr() + "-" + carOrderAppMsg.getUnloadAddr() + "。请及时到达装货地。";
                break;

            case 220:
                IDNumberAppMsg idNumberAppMsg =  FastJsonUtils.getJsonToBean(data, IDNumberAppMsg.class);
                // Cases 220 to 223 share one template: days until expiry plus the expiry date
                // formatted as year-month-day; only the document name differs.
                str = "您的【身份证】信息" + idNumberAppMsg.getExpireDays() + "天后过期（到期时间："
                        + DateUtils.formatYMD(idNumberAppMsg.getExpireTime()) + "），为了不影响您的后续使用，请联系企业信息管理员进行修改，感谢您的配合！";
                break;
            case 221:
                idNumberAppMsg =  FastJsonUtils.getJsonToBean(data, IDNumberAppMsg.class);
                str = "您的【驾驶证】信息" + idNumberAppMsg.getExpireDays() + "天后过期（到期时间："
                        + DateUtils.formatYMD(idNumberAppMsg.getExpireTime())
                        + "），为了不影响您的后续使用，请联系企业信息管理员进行修改，感谢您的配合！";
                break;
            case 222:
                idNumberAppMsg =  FastJsonUtils.getJsonToBean(data, IDNumberAppMsg.class);
                str = "您的【从业资格证】信息" + idNumberAppMsg.getExpireDays() + "天后过期（到期时间："
                        + DateUtils.formatYMD(idNumberAppMsg.getExpireTime())
                        + "），为了不影响您的后续使用，请联系企业信息管理员进行修改，感谢您的配合！";
                break;
            case 223:
                idNumberAppMsg =  FastJsonUtils.getJsonToBean(data, IDNumberAppMsg.class);
                str = "您的【压力容器操作证】信息" + idNumberAppMsg.getExpireDays() + "天后过期（到期时间："
                        + DateUtils.formatYMD(idNumberAppMsg.getExpireTime())
                        + "），为了不影响您的后续使用，请联系企业信息管理员进行修改，感谢您的配合！";
                break;
            default:
                break;
        }

        return str;
    }

    public void handleSendOrderP2POff(RspParam pkg) {
        commonHandle(pkg);
    }

    /**
     * Offline P2P order push: like handlePushOrderP2P, but it runs on the caller's thread, sends
     * no ack and notifies with code 1073741910.
     */
    public void handlePushOrderP2POff(RspParam pkg) {
        ThirdPartyEntity thirdPartyEntity = new ThirdPartyEntity();
        PushOnOrderP2PParser.parserPushOnOrderP2P(pkg.getParam(), thirdPartyEntity);
        thirdPartyEntity.setSenderId(pkg.getFiid());
        thirdPartyEntity.setTimestamp(pkg.getTimestamp());
        notifyUI(1073741910, thirdPartyEntity);
    }

    /**
     * Resets both diagnostic counters; increments already queued in process() can still raise
     * msgCount afterwards.
     */
    public void clearMsgCount(){
        msgCount = 0;
        ackCount = 0;
    }

    public int getMsgCount(){
        return msgCount;
    }

    public int getAckCount(){
        return ackCount;
    }

    @Override
    protected String getAckThreadName() {
        // Names the base class's ack thread for this module; getProcessThreadName below names the
        // thread that runs the runnables passed to process().
        return "TP_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        return "TP_PROCESS_THREAD";
    }
}
