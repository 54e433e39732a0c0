/*
 * Client-side entry point for announcements. Each request first waits for the enterprise id from
 * TransportService, then, on the service work thread, builds a JSON body with the matching Pkg
 * class and sends it with a command id (10 list, 11 detail, 12 read). Replies are dispatched by
 * AnnouncementProcess and parsed in AnnouncementServiceProcess. Detail replies whose bean names a
 * content file take an extra step that loads that text from a local cache or downloads it before
 * success is reported. Attachments download to a file whose name is built from the announcement
 * id, the file id and the file name.
 */
package com.elnovio.saas.announcementlib.service;

import android.text.TextUtils;

import com.elnovio.busi.iservice.ITransportService;
import com.elnovio.busi.service.TransportService;
import com.elnovio.saas.announcementlib.constant.AnnouncementDefine;
import com.elnovio.saas.announcementlib.constant.IAnnouncementCallback;
import com.elnovio.saas.announcementlib.entities.AnnouncementAttach;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.elnovio.saas.announcementlib.iservice.IAnnouncementService;
import com.elnovio.saas.announcementlib.remote.parsers.AnnouncementDetailParser;
import com.elnovio.saas.announcementlib.remote.pkgs.AnnouncementDetailPkg;
import com.elnovio.saas.announcementlib.remote.pkgs.AnnouncementListPkg;
import com.elnovio.saas.announcementlib.remote.pkgs.AnnouncementReadedPkg;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class AnnouncementService extends BaseService implements AnnouncementDefine, IAnnouncementService {

    private static AnnouncementService instance;

    private AnnouncementService() {
    }

    /**
     * Double-checked lazy singleton: the second null check inside the class lock stops two threads
     * from both creating an instance.
     */
    public static AnnouncementService getInstance() {
        if (instance == null) {
            synchronized (AnnouncementService.class) {
                if (instance == null) {
                    instance = new AnnouncementService();
                }
            }
        }
        return instance;
    }

    /**
     * AnnouncementServiceProcess returns the same AnnouncementServiceShare singleton, so the
     * request and response sides share one object.
     */
    @Override
    public BaseServiceShare getServiceShare() {
        return AnnouncementServiceShare.getInstance();
    }

    /**
     * Convenience overload that fills in title "" and status 1. For example,
     * reqAnnouncementList(2, cb) sends page 2 with "b" set to "" and "e" set to 1.
     */
    @Override
    public void reqAnnouncementList(int p, IAnnouncementCallback.AnnouncementListCallback callback) {
        reqAnnouncementList(p, "", 1, callback);
    }

    @Override
    public void reqAnnouncementList(int p, String title, int status, IAnnouncementCallback.AnnouncementListCallback callback) {
        // The entId is available only inside the inner callback, so packing has to wait for it;
        // the caller's callback is also handed to checkEntInfoConfirmedNew.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
                    @Override
                    public void callback(int entId) {
                        // Packing and sending run on the service work thread (ANMENT_THREAD)
                        // rather than on whichever thread delivered entId.
                        work(new Runnable() {

                            @Override
                            public void run() {
                                String req = AnnouncementListPkg.pkgAnnouncementList(p, title, status, entId);
                                commonSend(10, req, callback);
                            }
                        });

                    }
                });

    }

    @Override
    public void reqAnnouncementDetail(int announceId, IAnnouncementCallback.AnnouncementDetailCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String req = AnnouncementDetailPkg.pkgAnnouncementDetail(announceId, entId);
                        // The caller's callback is wrapped so that a parsed bean can be filled
                        // with its content text before the caller sees it; errors are passed
                        // straight through unchanged.
                        commonSend(11, req,
                                new IAnnouncementCallback.AnnouncementDetailCallback() {
                                    @Override
                                    public void callbackSucc(AnnouncementBean announcementBean) {
                                        // A null bean is still reported as success, so callers
                                        // must accept null in callbackSucc.
                                        if (announcementBean == null) {
                                            callback.callbackSucc(announcementBean);
                                            return;
                                        }
                                        String contentFileId = announcementBean.getContentFileId();
                                        // Only a non-empty content file id starts the content
                                        // load; otherwise the bean goes back exactly as it was
                                        // parsed.
                                        if (!TextUtils.isEmpty(contentFileId)) {
                                            downloadAnnouncementContentTxt(contentFileId, announcementBean, callback);
                                        } else {
                                            callback.callbackSucc(announcementBean);
                                        }
                                    }

                                    @Override
                                    public void callbackErr(int errType) {
                                        callback.callbackErr(errType);
                                    }
                                });
                    }
                });
            }
        });
    }

    @Override
    public void reqAnnouncementReaded(int announceId, INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String req = AnnouncementReadedPkg.pkgAnnouncementReaded(announceId, entId);
                        commonSend(12,req,callback);
                    }
                });
            }
        });

    }

    /**
     * Fills the bean with its text body. The cache path comes from makeTxtName and getPathByName
     * on the file id, so the same id always maps to the same file, and a repeated detail request
     * reuses it without downloading. Success and failure are both posted through main(...).
     */
    private void downloadAnnouncementContentTxt(String contentFileId,
                                                final AnnouncementBean announcementBean,
                                                final IAnnouncementCallback.AnnouncementDetailCallback callback) {
        String contentCachePath = YFileHelper.getPathByName(YFileHelper.makeTxtName(contentFileId));
        // Cache hit: the file is read, parsed into the bean and success is reported without any
        // network transfer.
        if (YFileUtils.isFileExist(contentCachePath)) {
            String contentTxt = YFileHelper.readToString(contentCachePath);
            AnnouncementDetailParser.parserContentArray(announcementBean, contentTxt);
            YLog.d(TAG, "downloadAnnouncementContentTxt callbackSucc isFileExist: " + contentTxt);
            main(new Runnable() {
                @Override
                public void run() {
                    callback.callbackSucc(announcementBean);
                }
            });
            return;
        }
        // Cache miss: onSuccess reads from the same contentCachePath, so the download target
        // passed below must remain that path or the parser would read a missing file.
        FTransObserver fTransObserver = new FTransObserver() {
            @Override
            public void onSuccess(FileTransferParam param, int sessId) {
                super.onSuccess(param, sessId);
                String contentTxt = YFileHelper.readToString(contentCachePath);
                AnnouncementDetailParser.parserContentArray(announcementBean, contentTxt);
                YLog.d(BaseService.TAG, "downloadAnnouncementContentTxt callbackSucc: " + contentTxt);
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackSucc(announcementBean);
                    }
                });
            }

            @Override
            public void onFailure(FileTransferParam param, int errCode) {
                super.onFailure(param, errCode);
                YLog.d(BaseService.TAG, "downloadAnnouncementContentTxt download onFailure: ");
                main(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download is reported through callbackErr with the fixed code
                        // -1000, and the bean is not returned to the caller.
                        callback.callbackErr(-1000);
                    }
                });
            }
        };

        // Category "2" and type 4 are the same arguments that downloadAnnouncementAttach passes
        // for attachments.
        YueyunClient.getInstance().getZFileTransManager().download(contentFileId, "2", 4, contentCachePath, fTransObserver);
    }

    /**
     * Saves the attachment as "<announcementId>-<fileId>-<fileName>". For example, announcement 7,
     * file id f1 and name a.pdf give "7-f1-a.pdf" under the directory from getPathByName. The
     * prefixes keep attachments that share a name apart.
     */
    @Override
    public void downloadAnnouncementAttach(AnnouncementAttach announcementAttach, FTransObserver observer) {
        String fileId = announcementAttach.getFileId();
        String fileName = announcementAttach.getFileName();
        String saveFileName = announcementAttach.getAnnouncementId() + "-" + fileId + "-" + fileName;
        String filePath = YFileHelper.getPathByName(saveFileName);
        int res = YueyunClient.getInstance().getZFileTransManager().download(fileId, "2", 4,
                filePath, observer);
        // Mirrors the arguments given to download, so the onSuccess call below receives the same
        // id, category, type and path.
        FileTransferParam param = new FileTransferParam();
        param.setFileId(fileId);
        param.setFileCategory("2");
        param.setFileType(4);
        param.setFilePath(filePath);
        // For this return code the observer is called right here, synchronously, with session id
        // 0. For any other code this method makes no observer call of its own.
        if (res == 10012) {//如果文件存在
            observer.onSuccess(param, 0);
        }
    }

    /**
     * Same value as AnnouncementServiceProcess.getServiceId, which ties requests and responses to
     * one service.
     */
    @Override
    public int getServiceId() {
        return 62;
    }

    @Override
    protected String getWorkThreadName() {
        return "ANMENT_THREAD";
    }

}
