/*
 * Loads the current user's push messages from the LitePal database ten per page, marks them read
 * in bulk or one at a time, and forwards newly pushed messages to the view. Paging and the bulk
 * update run on IO threads through ThreadUtils, and their results reach the view only while
 * checkView() passes. The push listener is built in initNotify, then registered and unregistered
 * with ThirdPartyService. recycle cancels the latest paging task and the latest bulk-read task.
 */
package com.elnovio.saas.messagetab.workmsg;

import android.content.ContentValues;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ThreadUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.thirdpartylib.constants.IThirdPartyCallback;
import com.dravivan.thirdpartylib.entities.local.PushMessage;
import com.dravivan.thirdpartylib.service.ThirdPartyService;

import java.util.List;

import org.litepal.LitePal;

public class WorkMsgPresenter extends BaseAbsPresenter<WorkMsgContract.View> implements WorkMsgContract.Presenter {

    private IThirdPartyCallback.ThirdPartyMsgPushNotify notify;
    /**
     * Holds only the most recent paging task, because each reqMsg call replaces it, so recycle can
     * cancel just that one.
     */
    private ThreadUtils.SimpleTask<List<PushMessage>> task;
    private ThreadUtils.SimpleTask<Boolean> allReadTask;

    public WorkMsgPresenter(WorkMsgContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // The listener is null until this runs, so registNotify and unRegistNotify depend on
        // initNotify having run first.
        notify = new IThirdPartyCallback.ThirdPartyMsgPushNotify() {
            @Override
            public void thirdPartyBatchPush(PushMessage msg) {
                if (checkView()) {
                    view.completeRefresh();
                    view.addOne(msg);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        ThirdPartyService.getInstance().registerThirdMsgPushNotify(notify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        ThirdPartyService.getInstance().unregisterThirdMsgPushNotify(notify);
    }

    @Override
    public void reqMsg(final int page) {
        // Page numbers start at 1: page 1 gives offset 0 and page 3 gives offset 20, which matches
        // the limit of 10 rows.
        final int offset = ((page - 1) * 10);
        ThreadUtils.executeByIo(task = new ThreadUtils.SimpleTask<List<PushMessage>>() {
            @Override
            public List<PushMessage> doInBackground() throws Throwable {
                // Returns the newest rows first by id, restricted to the signed-in user's id.
                return LitePal.limit(10).offset(offset)
                        .order("id desc").where("userId = ?", YueyunClient.getInstance().getSelfId()).find(PushMessage.class);
            }

            @Override
            public void onSuccess(List<PushMessage> result) {
                if (checkView()) {
                    view.handleList(result);
                    view.completeRefresh();
                }
            }
        });
    }

    @Override
    public void allRead() {
        ThreadUtils.executeByIo(allReadTask = new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                ContentValues values = new ContentValues();
                Boolean readed = true;
                values.put("isReaded", readed);
                // Flags every row of the current user as read in one update, and the task then
                // always yields true.
                LitePal.updateAll(PushMessage.class, values, "userId = ?", YueyunClient.getInstance().getSelfId());
                return readed;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (checkView()) {
                    view.handleReadAll();
                    view.completeRefresh();
                    ThirdPartyService.getInstance().notifyUI(1073741888);
                }
            }
        });
    }

    @Override
    public void readOne(PushMessage message, int position) {
        // Unlike the other requests, this saves on the caller's thread, then notifies the UI, and
        // only then updates the view.
        message.setIsReaded(1);
        message.save();
        ThirdPartyService.getInstance().notifyUI(1073741888);
        if(checkView()){
            view.handleReadOne(position);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        if(task != null){
            ThreadUtils.cancel(task);
        }
        if(allReadTask != null){
            ThreadUtils.cancel(allReadTask);
        }
    }
}
