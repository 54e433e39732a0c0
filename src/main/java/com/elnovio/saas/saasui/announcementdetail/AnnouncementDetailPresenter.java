/*
 * Forwards the screen's three requests to the service from AnnouncementManager and routes each
 * asynchronous result back to the view. Every callback first checks checkView() and does nothing
 * when it returns false. Detail results and detail errors both end with completeRefresh. Read
 * results only update the button or show an error. Download outcomes tell the view only that the
 * download succeeded or failed, passing neither the file nor the error.
 */
package com.elnovio.saas.saasui.announcementdetail;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.saas.announcementlib.constant.IAnnouncementCallback;
import com.elnovio.saas.announcementlib.entities.AnnouncementAttach;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.elnovio.saas.announcementlib.iservice.AnnouncementManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;

public class AnnouncementDetailPresenter extends BaseAbsPresenter<AnnouncementDetailContract.View> implements AnnouncementDetailContract.Presenter {

    public static final String TAG = "AnnouncementDetailPresenter";

    public AnnouncementDetailPresenter(AnnouncementDetailContract.View view) {
        super(view);
    }

    @Override
    public void reqAnnouncementDetail(int announcementId) {
        Log.d(TAG, "reqAnnouncementDetail: " + announcementId);
        AnnouncementManager.getService().reqAnnouncementDetail(announcementId, announcementDetailCallback);
    }

    @Override
    public void reqAnnouncementReaded(int announcementId) {
        Log.d(TAG, "reqAnnouncementReaded: " + announcementId);
        AnnouncementManager.getService().reqAnnouncementReaded(announcementId, announcementReadCallback);
    }

    @Override
    public void downloadAnnouncementAttach(AnnouncementAttach attach) {
        Log.d(TAG, "downloadAnnouncementAttach: " + attach);
        // A new observer is created for each download, so every request gets its own callbacks;
        // the view keeps its own record of which attachment is being fetched.
        AnnouncementManager.getService().downloadAnnouncementAttach(attach, new FTransObserver(){
            @Override
            public void onSuccess(FileTransferParam fileTransferParam, int taskId) {
                Log.d(TAG, "onSuccess: ");
                // The base observer's handling runs first, and then the view is told to open the
                // file.
                super.onSuccess(fileTransferParam, taskId);

                if(checkView()){
                    view.handleOpenAnnouncementAttach();
                }
            }

            @Override
            public void onFailure(FileTransferParam fileTransferParam, int errorId) {
                Log.d(TAG, "onFailure: ");
                // The errorId is not forwarded; the view only learns that the download failed.
                super.onFailure(fileTransferParam, errorId);

                if(checkView()){
                    view.handleAnnouncementAttachDownloadErr();
                }
            }

            @Override
            public void onProgress(FileTransferParam fileTransferParam, long limited, long downloaded) {
                Log.d(TAG, "onProgress: ");
                // Progress is only logged and never reaches the view.
                super.onProgress(fileTransferParam, limited, downloaded);
            }
        });
    }

    /* 公告详情回调 */
    private IAnnouncementCallback.AnnouncementDetailCallback announcementDetailCallback = new IAnnouncementCallback.AnnouncementDetailCallback() {
        @Override
        public void callbackSucc(AnnouncementBean announcementBean) {
            Log.d(TAG, "announcementDetailCallback callbackSucc: " + announcementBean);
            if(checkView()){
                // A successful reply may carry a null bean, which the view treats as an empty
                // announcement.
                view.handleAnnouncementDetail(announcementBean);
                // completeRefresh follows both success and error, so the view's progress indicator
                // is closed either way.
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errcode) {
            Log.d(TAG, "announcementDetailCallback callbackErr: " + errcode);
            if(checkView()){
                view.showError(errcode);
                view.completeRefresh();
            }
        }
    };

    /* 公告已读回调 */
    private INotifyCallBack.CommonCallback announcementReadCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "announcementReadCallback callbackSucc: ");
            if(checkView()){
                // Read success changes only the button; the read and unread counts in the header
                // are not refreshed.
                view.handleAnnouncementReaded();
            }
        }

        @Override
        public void callbackErr(int errcode) {
            Log.d(TAG, "announcementReadCallback callbackErr: " + errcode);
            if(checkView()){
                // A read failure shows the error and leaves the button as it was, so it can be
                // pressed again.
                view.showError(errcode);
            }
        }
    };
}
