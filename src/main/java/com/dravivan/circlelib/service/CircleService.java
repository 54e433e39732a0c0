/*
 * Implements the circle (share feed) service as a singleton: publishing shares with text and
 * media, loading share and comment lists, praising, reporting, collecting, forwarding and
 * deleting. Most public requests build a body with a package helper inside a work block and hand
 * it to commonSend together with a request code and an extra object for the response path. List
 * loads run in stages: fetch ids, read the local tables, fetch entities whose fields are still
 * empty, then fetch missing detail text, re-reading the table after each fetch. Praise, collect
 * and uncollect requests share pending-request markers held by CircleServiceShare.
 */
package com.dravivan.circlelib.service;

import android.text.TextUtils;
import android.util.Pair;

import com.dravivan.circlelib.constant.CircleDefine;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.circlelib.entities.CircleIdsReqBean;
import com.dravivan.circlelib.entities.CollectionEntity;
import com.dravivan.circlelib.entities.ShareComment;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.circlelib.file.CircleFileUploaderTcp;
import com.dravivan.circlelib.iservice.ICircleService;
import com.dravivan.circlelib.local.CircleTableManager;
import com.dravivan.circlelib.remote.CirclePackage;
import com.dravivan.circlelib.remote.pkgs.CircleCommentDeletePkg;
import com.dravivan.circlelib.remote.pkgs.CircleCommentDetailPkg;
import com.dravivan.circlelib.remote.pkgs.CircleCommentIdListPkg;
import com.dravivan.circlelib.remote.pkgs.CircleCommentListPkg;
import com.dravivan.circlelib.remote.pkgs.CircleCommentPkg;
import com.dravivan.circlelib.remote.pkgs.CircleDeletePkg;
import com.dravivan.circlelib.remote.pkgs.CircleDetailPkg;
import com.dravivan.circlelib.remote.pkgs.CircleForwardPkg;
import com.dravivan.circlelib.remote.pkgs.CircleIdListPkg;
import com.dravivan.circlelib.remote.pkgs.CircleListPkg;
import com.dravivan.circlelib.remote.pkgs.CirclePraiseCancelPkg;
import com.dravivan.circlelib.remote.pkgs.CirclePraisePkg;
import com.dravivan.circlelib.remote.pkgs.CircleReportPkg;
import com.dravivan.circlelib.remote.pkgs.CircleSendPkg;
import com.dravivan.circlelib.utils.CFileUtils;
import com.dravivan.circlelib.utils.CircleResourceUtil;
import com.dravivan.circlelib.utils.SPUtils;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request codes and file types are plain int literals passed straight to commonSend and the file
 * helpers. Callbacks are sometimes wrapped in main and sometimes invoked directly from the
 * response path, so a caller should not assume which thread delivers a result.
 */
public final class CircleService extends CircleNotifyService implements CircleDefine, ICircleService {

    public static final String TAG = CircleService.class.getSimpleName();

    /**
     * Suffix appended to the current user's id to form the SPUtils key that stores the red-point
     * user mark.
     */
    public static final String CIRCLE_RED_USER_ID = "CIRCLE_RED_USER_ID";
    /**
     * Comment length threshold: reqSendComment splits text only when it is longer than this.
     * Despite the name, it is used only for comments, not share titles.
     */
    public static final int SHARE_TITLE_MAX = 50;
    /**
     * Limit passed to CircleResourceUtil.getTitleContentByLimit when a comment longer than
     * SHARE_TITLE_MAX is split into content and addition.
     */
    public static final int SHARE_TITLE_LENGTH = 40;

    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile CircleService instance;

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static CircleService getInstance() {
        if (instance == null) {
            synchronized (CircleService.class) {
                if (instance == null) {
                    instance = new CircleService();
                }
            }
        }
        return instance;
    }

    @Override
    public CircleServiceShare getServiceShare() {
        return CircleServiceShare.getInstance();
    }

    /**
     * Publishes a share. The request is validated first, the text is then split between title,
     * detail and a content file, and each image is compressed before the upload and send chain
     * runs.
     */
    @Override
    public void reqSendShare2(final String title, final List<CircleFile> files, final INotifyCallBack.CommonCallback callBack) {
        work(new Runnable() {
            @Override
            public void run() {
                // When validation fails, the callback receives -1000 and no entity is built.
                if (!checkSendShareParamValidate(title, files)) {
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.callbackErr(-1000);
                            }
                        }
                    });

                    return;
                }

                // The entity is filled locally with the author and publish time. The same object
                // is later handed to commonSend alongside the request body.
                CircleEntity circleEntity = new CircleEntity();
                circleEntity.setPubUserId(YueyunClient.getInstance().getSelfId());
                circleEntity.setPubTime(YDateUtils.currentTime());

                //处理文字并决定是否上传文件
                managerWordFile(circleEntity, title);

                // Text-only shares skip compression and go straight to uploadCircleEntity, which
                // still uploads a content file if managerWordFile created one.
                if (files == null || files.isEmpty()) {
                    uploadCircleEntity(circleEntity, null, callBack);
                    return;
                }

                manageMediaFile(circleEntity, files, callBack);
            }
        });
    }

    /**
     * Splits the text by length. Up to 45 characters, all of it becomes the title. From 46 to 150
     * characters, the first 46 become the title and the rest becomes inline detail content. Above
     * 150, the first 46 become the title and the rest is written to a local .txt file for upload.
     * For example, a 100-character text gives a 46-character title and a 54-character detail. A
     * null title counts as length 0 and is stored as null.
     */
    private void managerWordFile(CircleEntity circleEntity, String title) {
        // A null title is treated as length 0, so it takes the first branch and is stored
        // unchanged.
        int length = title == null ? 0 : title.length();

        if (length <= 45) {
            circleEntity.setCircleTitle(title);
        } else if (length <= 150) {
            circleEntity.setCircleTitle(title.substring(0, 46));
            circleEntity.setDetailContent(title.substring(46, length));
            // hasContent is what checkCircleListDetailData and checkCircleTxtAndReq later test to
            // decide whether detail text must be fetched from the server.
            circleEntity.setHasContent(true);
        } else {
            circleEntity.setCircleTitle(title.substring(0, 46));

            // The file is named by the current time. Its absolute path is recorded before writing,
            // so uploadCircleEntity sees the path even if the write fails.
            File contentFile = YFileHelper.newFileByName(YDateUtils.currentTime() + ".txt");
            circleEntity.setFileContentLocalPath(contentFile.getAbsolutePath());

            String circleContent = title.substring(46, length);

            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(contentFile);
                fileWriter.write(circleContent);
                fileWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    /**
     * Prepares attachments. Images (type 1) are queued for compression under new names, and videos
     * (type 3) are copied into the user directory with their CircleFile path repointed to the
     * copy. Any other type is left untouched. Uploading starts only after every queued image has
     * been compressed, or at once if there are no images.
     */
    private void manageMediaFile(final CircleEntity circleEntity,
                                 final List<CircleFile> files, final INotifyCallBack.CommonCallback callBack) {

        circleEntity.setHasAttachs(true);

        // Maps each source image path to the file name its compressed output should get. The
        // rename listener reads from it.
        final Map<String, String> newNames = new HashMap<>();

        // Maps each expected compressed path back to its source path. It is used to repoint
        // CircleFile entries and, by its size, to detect when every image is done.
        final Map<String, String> sourcePaths = new HashMap<>();
        // Single-element array so the anonymous listener can set the flag. It makes sure the
        // callback gets at most one error, however many images fail.
        final boolean[] compressFailed = {false};
        List<String> paths = new ArrayList<>();

        for (int i = 0; i < files.size(); i++) {
            CircleFile circleFile = files.get(i);
            if (circleFile.getFileType() == 1) {//图片

                String path = circleFile.getLocalPath();
                YLog.d(TAG, "manageMediaFile: " + path);
                paths.add(path);

                // The loop index is included so that images named within the same millisecond
                // still get distinct names. For example, time T and index 2 give "T2init.jpgt".
                String newName = "" + YDateUtils.currentTime() + i + "init" + ".jpgt";

                // This must be the same path the compressor writes to, because onSuccess looks up
                // sourcePaths by the output file's absolute path.
                String newPath = YFileHelper.getPathByName(newName);
                sourcePaths.put(newPath, path);

                newNames.put(path, newName);
            } else if (circleFile.getFileType() == 3) {//video
                String newName = YDateUtils.currentTime() + "init" + ".mp4t";
                String newPath = YFileHelper.getUserDir() + File.separator + newName;

                // The video is copied before upload, and the CircleFile is repointed to the copy,
                // so the original file is not the one sent.
                YFileUtils.copyFileByPath(circleFile.getLocalPath(), newPath);

                circleFile.setLocalPath(newPath);
            }
        }


        // The check is on images only: a list of videos alone goes to upload immediately.
        if (paths.isEmpty()) {
            uploadCircleEntity(circleEntity, files, callBack);
            return;
        }
        // ignoreBy(1) passes the threshold 1 to Luban. The target directory ends with a separator
        // because Luban receives it as a string prefix.
        Luban.with(YueyunClient.getInstance().getAppContext())
                .load(paths)
                .ignoreBy(1)
                .setTargetDir(YFileHelper.getUserDir() + File.separator)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        YLog.d(TAG, "manageMediaFile onTakepicComplete last name :" + filePath);
                        // Returns the name planned for this source path. A path not in newNames
                        // yields null.
                        return newNames.get(filePath);
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                YLog.d(TAG, "manageMediaFile OnCompressListener onStart");
            }

            @Override
            public void onSuccess(File file) {
                YLog.d(TAG, "manageMediaFile onTakepicComplete file path:" + file.getAbsolutePath());
                // Removes the finished image from sourcePaths and points its CircleFile at the
                // compressed output.
                updateFileParams(files, sourcePaths, file.getAbsolutePath());

                // Each successful compression removes one entry from sourcePaths, and the share is
                // sent only when the map is empty. Every image must reach onSuccess before
                // anything is uploaded, because onError reports the failure and leaves the map as it is.
                if (sourcePaths.size() == 0) {
                    YLog.d(TAG, "manageMediaFile luban onSuccess: finish");
                    uploadCircleEntity(circleEntity, files, callBack);
                }

            }

            @Override
            public void onError(Throwable e) {
                YLog.e(TAG, "manageMediaFile OnCompressListener onError");
                // Later failures after the first are ignored, so the callback sees -1000 once.
                if (compressFailed[0]) {
                    return;
                }
                compressFailed[0] = true;
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.callbackErr(-1000);
                        }
                    }
                });
            }
        }).launch();

    }

    /**
     * Removes the entry for newPath and repoints the first CircleFile whose local path equals the
     * recorded source path. If newPath was not recorded, sourcePath is null and no entry matches,
     * but nothing is repointed.
     */
    private void updateFileParams(List<CircleFile> files, Map<String, String> sourcePaths, String newPath) {
        String sourcePath = sourcePaths.remove(newPath);
        for (CircleFile circleFile : files) {
            if (circleFile.getLocalPath().equals(sourcePath)) {
                circleFile.setLocalPath(newPath);
                break;
            }
        }

    }

    /**
     * 上传文件列表
     */
    private void uploadCircleEntity(final CircleEntity circleEntity,
                                    List<CircleFile> files,
                                    final INotifyCallBack.CommonCallback callBack) {

        // A non-empty path here means managerWordFile moved long text into a file, and that file
        // must be uploaded as an attachment of type 7.
        String contentFileLocalPath = circleEntity.getFileContentLocalPath();

        // With nothing to upload, the share is sent immediately. Attachments stay unset, and the
        // content file id stays whatever the entity already had.
        if ((files == null || files.isEmpty()) && TextUtils.isEmpty(contentFileLocalPath)) {
            reqSendShare2Impl(circleEntity, callBack);
            return;
        }

        if (files == null) {
            files = new ArrayList<>();
        }

        // The content file joins the upload list as type 7. When the caller passed a list, the
        // entry is appended to that list itself.
        if (!TextUtils.isEmpty(contentFileLocalPath)) {
            CircleFile circleFile = new CircleFile();
            circleFile.setLocalPath(contentFileLocalPath);
            circleFile.setFileType(7);

            files.add(circleFile);
        }

        // A copy is taken so the type-7 entry can be removed before the list becomes the entity's
        // attachments, while the uploader keeps its own list.
        final List<CircleFile> finalFiles = new ArrayList<>(files);


        CircleFileUploaderTcp.getInstance().
                uploadAttachs(files, new CircleFileUploaderTcp.TaskCallback() {
                    @Override
                    public void callbackTask(String fileServerId, boolean isSucc) {
                        YLog.d(TAG, "uploadCircleEntity callbackTask: ");
                        if (isSucc) {

                            // The text file travels separately as fileContentId, so its type-7
                            // entry is dropped from the attachment list. The break right after the
                            // removal means the iteration never continues over the changed list.
                            for (CircleFile file : finalFiles) {
                                if (file.getFileType() == 7) {
                                    finalFiles.remove(file);
                                    break;
                                }
                            }

                            YLog.d(TAG, "uploadCircleEntity callbackTask: files" + String.valueOf(finalFiles));

                            // Attachments are set only after the whole task succeeds, so each
                            // file's real id set in callbackOneSucc is already present.
                            circleEntity.setAttaths(finalFiles);

                            reqSendShare2Impl(circleEntity, callBack);
                        } else {
                            main(new Runnable() {
                                @Override
                                public void run() {
                                    if (callBack != null) {
                                        callBack.callbackErr(-1000);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void callbackOneSucc(FileTransferParam fileBean, int dno) {
                        YLog.d(TAG, "uploadCircleEntity callbackOneSucc: " + fileBean);
                        // The content file's server id goes to fileContentId instead of an
                        // attachment, so reqSendShare2Impl can send it as its own field.
                        if (fileBean.getFileType() == 7) {
                            circleEntity.setFileContentId(fileBean.getRealUploadfileId());
                            return;
                        }

                        for (CircleFile file : finalFiles) {
                            // Uploaded files are matched to CircleFile entries by local file id,
                            // and the server-side id is recorded for the share body.
                            if (file.getLocalFileId().equals(fileBean.getFileId())) {
                                file.setRealFileId(fileBean.getRealUploadfileId());
                                break;
                            }
                        }
                    }

                    @Override
                    public void callbackOneFail(FileTransferParam fileBean, int dno) {
                        YLog.d(TAG, "uploadCircleEntity callbackOneFail: ");
                    }
                }, true);

    }

    /**
     * Builds the share body from the title, the inline detail, the content file id and the
     * attachments, and sends it with code 1. The entity goes with the request as the extra object.
     */
    private void reqSendShare2Impl(final CircleEntity circleEntity, final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG, "reqSendShare2Impl: " + circleEntity);
        commonSend(1,
                CircleSendPkg.getShareReqBody(circleEntity.getCircleTitle(),
                        circleEntity.getDetailContent(),
                        circleEntity.getFileContentId(),
                        circleEntity.getAttaths()),
                circleEntity, callBack);
    }

    /**
     * Without media, a non-empty title is required. With media, every file needs a non-empty local
     * path and the title may be empty or null. For example, one image with path "" fails, and one
     * image with a valid path and a null title passes.
     */
    private boolean checkSendShareParamValidate(String title, List<CircleFile> medias) {
        if (medias == null || medias.isEmpty()) {
            return !TextUtils.isEmpty(title);
        }

        for (CircleFile circleFile : medias) {
            if (TextUtils.isEmpty(circleFile.getLocalPath())) {
                return false;
            }
        }

        return true;
    }

    /**
     * 圈子列表刷新版本
     */

    @Override
    public void reqCircleList(final long timestamp, final ICircleCallbackNotify.CircleListCallback callBack) {
        // Fetches the current user's share ids with share type 1 and refresh type 2 from the given
        // timestamp. On success it continues from the local tables.
        reqCircleIdList(YueyunClient.getInstance().getSelfId(), 1, timestamp,
                2,
                new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {
                        YLog.d(TAG, "reqCircleList reqCircleIdList callbackSucc: ");
                        handleReqCircleIdListCallback(timestamp, 1,
                                2, callBack);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        YLog.d(TAG, "reqCircleList reqCircleIdList callbackErr: ");
                        if (callBack != null) {
                            callBack.callbackErr(errorCode);
                        }
                    }
                });
    }

    /**
     * Reads the current user's shares at or below the timestamp from the my-circle table. It then
     * checks them with an empty target user id, since type 1 does not use the user id.
     */
    private void handleReqCircleIdListCallback(final long timestamp, final int type, final int refreshType,
                                               final ICircleCallbackNotify.CircleListCallback callBack) {
        work(new Runnable() {
            @Override
            public void run() {

                List<ICircleEntity> list = CircleTableManager.getMyCircleTable().loadShareListDown(timestamp);

                checkCircleListData("", type, refreshType, timestamp, list, callBack);
            }
        });
    }

    /**
     * Requests an id list. The CircleIdsReqBean carrying share type, user and timestamp goes with
     * the request for use when the response is handled. This overload passes the current user as
     * sender and userId as the target.
     */
    private void reqCircleIdList(final String userId, final int shareType, final long timestamp,
                                 final int refreshType,
                                 final INotifyCallBack.CommonCallback callBack) {

        work(new Runnable() {
            @Override
            public void run() {
                String body = CircleIdListPkg.getShareList(shareType, timestamp, refreshType);
                CircleIdsReqBean reqBean = new CircleIdsReqBean(shareType, userId, timestamp);

                commonSend(18,
                        YueyunClient.getInstance().getSelfId(), userId, body, reqBean, callBack);

            }
        });
    }

    //获取圈子详情数据，包含文件数据
    @Override
    public void reqCircleDetail(final String circleId, final long timestamp, final ICircleCallbackNotify.CircleDetailCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // A local hit is returned straight away through main. A miss triggers a server
                // fetch for just this id.
                final CircleEntity iCircleEntity = CircleTableManager.getCircleTable().queryShareById(circleId);
                if (iCircleEntity == null) {
                    List<ICircleEntity> list = new ArrayList<>();
                    // A stub entity carrying only the id and timestamp is enough for CircleListPkg
                    // to build the fetch request.
                    CircleEntity circleEntity = new CircleEntity();
                    circleEntity.setCircleId(circleId);
                    circleEntity.setPubTime(timestamp);
                    list.add(circleEntity);
                    reqCircleList(list, new INotifyCallBack.CommonCallback() {
                        @Override
                        public void callbackSucc() {
                            // The table is read again after the fetch, and whatever it now holds
                            // is passed to callbackSucc. On this path the callback is invoked
                            // directly, not through main.
                            CircleEntity circleEntity = CircleTableManager.getCircleTable().queryShareById(circleId);
                            if (callback != null) {
                                callback.callbackSucc(circleEntity);
                            }
                        }

                        @Override
                        public void callbackErr(int errorCode) {
                            if (callback != null) {
                                callback.callbackErr(errorCode);
                            }
                        }
                    });
                } else {
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackSucc(iCircleEntity);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * First stage of list completion. Entities with no title, no attachments and no link url are
     * treated as not yet loaded and are fetched in one request. The list is then reloaded by type
     * and passed to checkCircleListDetailData.
     */
    private void checkCircleListData(final String targetUserId,
                                     final int type,
                                     final int refreshType,
                                     final long orTimestamp,
                                     final List<ICircleEntity> circleEntities,
                                     final ICircleCallbackNotify.CircleListCallback callBack) {


        // An empty or null list is passed to callbackSucc as it is, so the caller may receive
        // null.
        if (circleEntities == null || circleEntities.isEmpty()) {
            YLog.d(TAG, "reqCircleList checkCircleListData circleEntities is empty, callbackSucc: ");
            main(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.callbackSucc(circleEntities);
                    }
                }
            });
            return;
        }

        List<ICircleEntity> needReq = new ArrayList<>();

        for (ICircleEntity circleEntity : circleEntities) {
            String circleTitle = circleEntity.getCircleTitle();//标题
            String ossAddress = circleEntity.getLinkUrl(); //链接地址
            boolean hasAttachsment = circleEntity.isHasAttachs(); //是否有附件
            // An entity is fetched only when all three fields are empty. For example, an entity
            // with a title but no attachments counts as loaded and is left alone.
            if (TextUtils.isEmpty(circleTitle) && !hasAttachsment && TextUtils.isEmpty(ossAddress)) {
                needReq.add(circleEntity);
            }
        }

        if (needReq.isEmpty()) {
            YLog.d(TAG, "reqCircleList checkCircleListData needReq is empty");
            checkCircleListDetailData(targetUserId, type, refreshType, orTimestamp, circleEntities, callBack);

        } else {
            YLog.d(TAG, "reqCircleList checkCircleListData needReq is not empty.reqCircleList");
            reqCircleList(needReq, new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    YLog.d(TAG, "reqCircleList checkCircleListData reqCircleList callbackSucc");
                    // The fetched rows are written by the response path, so the list is reloaded
                    // from the tables instead of reusing circleEntities.
                    handleGetCircleListData(type, orTimestamp, targetUserId, refreshType, callBack);
                }

                @Override
                public void callbackErr(int errorCode) {
                    YLog.d(TAG, "reqCircleList checkCircleListData reqCircleList callbackErr");

                    if (callBack != null) {
                        callBack.callbackErr(errorCode);
                    }
                }
            });
        }
    }

    /**
     * Reloads shares at or below timestamp: type 1 reads the current user's table, and type 2
     * reads the share table filtered by targetUserId. Any other type leaves the list null.
     */
    private void handleGetCircleListData(final int type, final long timestamp, final String targetUserId,
                                         final int refreshType, final ICircleCallbackNotify.CircleListCallback callBack) {
        work(new Runnable() {
            @Override
            public void run() {

                List<ICircleEntity> circleEntities = null;

                if (type == 1) {
                    circleEntities = CircleTableManager.getMyCircleTable().loadShareListDown(timestamp);
                } else if (type == 2) {
                    circleEntities = CircleTableManager.getUserShareTable().loadShareListDown(targetUserId, timestamp);
                }

                checkCircleListDetailData(targetUserId, type, refreshType, timestamp, circleEntities, callBack);
            }
        });


    }


    /**
     * Second stage. Entities flagged as having detail text but holding none are fetched together
     * through MultiCircleDetailRequest, and the list is then re-read from the same table the type
     * selects. The loop reads circleEntities directly, so the list passed in must not be null.
     */
    private void checkCircleListDetailData(final String targetUserId, final int type, final int refreshType,
                                           final long orTimestamp, final List<ICircleEntity> circleEntities,
                                           final ICircleCallbackNotify.CircleListCallback callBack) {


        List<ICircleEntity> needReq = new ArrayList<>();

        for (ICircleEntity circleEntity : circleEntities) {
            boolean hasTxt = circleEntity.isHasContent();
            String title = circleEntity.getDetailContent();
            if (hasTxt && TextUtils.isEmpty(title)) {
                needReq.add(circleEntity);
            }
        }

        // When nothing is missing, the list passed in is returned through main without another
        // table read.
        if (needReq.isEmpty()) {
            YLog.d(TAG, "reqCircleList checkCircleListDetailData needReq is empty,callbackSucc");

            main(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.callbackSucc(circleEntities);
                    }
                }
            });

        } else {

            MultiCircleDetailRequest multiCircleDetailRequest =
                    new MultiCircleDetailRequest(needReq).setRequestCallback(new MultiCircleDetailRequest.RequestCallback() {
                        @Override
                        public void requestSuccess() {

                            YLog.d(TAG, "reqCircleList checkCircleListDetailData MultiCircleDetailRequest requestSuccess,callbackSucc");

                            List<ICircleEntity> iCircleEntities = null;
                            if (type == 1) {
                                // The reload uses the original timestamp, so the caller gets the
                                // same page now including the fetched detail text. requestSuccess
                                // calls back directly, without main.
                                iCircleEntities = CircleTableManager.getMyCircleTable().loadShareListDown(orTimestamp);
                            } else if (type == 2) {
                                iCircleEntities = CircleTableManager.getUserShareTable().loadShareListDown(targetUserId, orTimestamp);
                            }

                            if (callBack != null) {
                                callBack.callbackSucc(iCircleEntities);
                            }
                        }

                        @Override
                        public void requestFailed(int errorCode) {
                            YLog.d(TAG, "reqCircleList checkCircleListDetailData MultiCircleDetailRequest requestFailed");
                            if (callBack != null) {
                                callBack.callbackErr(errorCode);
                            }
                        }
                    });

            multiCircleDetailRequest.startReq();

        }

    }

    /**
     * Resolves the share through reqCircleDetail, which uses the cache first and the server
     * second, and then builds its full text.
     */
    @Override
    public void reqCircleTxtDetail(final String circleId, final long timestamp, final ICircleCallbackNotify.CircleTxtCallback circleTxtCallback) {
        reqCircleDetail(circleId, timestamp, new ICircleCallbackNotify.CircleDetailCallback() {
            @Override
            public void callbackSucc(ICircleEntity iCircleEntity) {
                checkCircleTxtAndReq(iCircleEntity, circleTxtCallback);
            }

            @Override
            public void callbackErr(int errorCode) {
                if (circleTxtCallback != null) {
                    circleTxtCallback.callbackErr(errorCode);
                }
            }
        });
    }

    /**
     * Builds a share's full text as the title followed by the rest. Inline detail text is used
     * when hasContent is set, and is fetched if it is empty. Otherwise a content file is read from
     * disk or downloaded. Otherwise the title alone is returned. For example, title "Hi" and
     * detail " there" give "Hi there".
     */
    private void checkCircleTxtAndReq(final ICircleEntity iCircleEntity, final ICircleCallbackNotify.CircleTxtCallback circleTxtCallback) {
        final String circleTitle = iCircleEntity.getCircleTitle();//标题
        String circleTxt = iCircleEntity.getDetailContent();
        final String fileContentId = iCircleEntity.getFileContentId();
        boolean hasTxt = iCircleEntity.isHasContent();

        if (hasTxt) {
            if (TextUtils.isEmpty(circleTxt)) {
                // The detail is missing locally, so it is fetched with reqCircleContent, and the
                // fetched text is appended to the title captured before the call.
                reqCircleContent(iCircleEntity.getCircleId(), new ICircleCallbackNotify.CircleTxtCallback() {
                    @Override
                    public void callbackSucc(String circleTxt) {
                        if (circleTxtCallback != null) {
                            circleTxtCallback.callbackSucc(circleTitle + circleTxt);
                        }
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        if (circleTxtCallback != null) {
                            circleTxtCallback.callbackErr(errorCode);
                        }
                    }
                });
            } else {
                if (circleTxtCallback != null) {
                    circleTxtCallback.callbackSucc(circleTitle + circleTxt);
                }
            }
        } else {
            if (!TextUtils.isEmpty(fileContentId)) {
                // A downloaded text file is cached under the txt name for the content id, so an
                // existing file is read without a network call.
                if (YFileHelper.isTxtExist(fileContentId)) {
                    String fileTxtContent = CFileUtils.readTxtFileContent(YFileHelper.makeTxtName(fileContentId));
                    if (circleTxtCallback != null) {
                        circleTxtCallback.callbackSucc(circleTitle + fileTxtContent);
                    }
                } else {
                    // The target path is built from the same txt naming helper used for reading,
                    // through getFileNameByFileType with type 7.
                    String path = YFileHelper.getPathByName(getFileNameByFileType(7, fileContentId, false));

                    // While the same file is already downloading, the method returns without
                    // calling circleTxtCallback, so that request gets no result.
                    if (YueyunClient.getInstance().getZFileTransManager().isDownloading(fileContentId, 7)) {
                        return;
                    }

                    YueyunClient.getInstance().getZFileTransManager().download(fileContentId,
                            "2", 7, path, new FTransObserver() {
                                @Override
                                public void onSuccess(FileTransferParam param, int dno) {
                                    // The file is read after the download finishes, and the
                                    // callback is then posted through main.
                                    final String fileTxtContent = CFileUtils.readTxtFileContent(YFileHelper.makeTxtName(fileContentId));
                                    main(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (circleTxtCallback != null) {
                                                circleTxtCallback.callbackSucc(circleTitle + fileTxtContent);
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onFailure(FileTransferParam param, int dno) {
                                    main(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (circleTxtCallback != null) {
                                                circleTxtCallback.callbackErr(-1000);
                                            }
                                        }
                                    });
                                }
                            });
                }
            } else {
                // With neither inline detail nor a content file, the title alone is the full text.
                if (circleTxtCallback != null) {
                    circleTxtCallback.callbackSucc(circleTitle);
                }
            }
        }


    }


    /**
     * 第一份拉取
     */

    @Override
    public void loadUserShareListTimeDown(final String userId, final long timestamp, final ICircleCallbackNotify.CircleListCallback mCallback) {

        // Loads another user's shares: share type 2 and refresh type 2 for the id fetch, then type
        // 2 for the local reads and both completion stages.
        reqCircleIdList(userId, 2, timestamp,
                2, new INotifyCallBack.CommonCallback() {

                    @Override
                    public void callbackSucc() {
                        // The table is read directly in the success callback, unlike
                        // reqCircleList, which wraps the read in work.
                        List<ICircleEntity> circleEntities = CircleTableManager.getUserShareTable().loadShareListDown(userId, timestamp);
                        checkCircleListData(userId, 2,
                                2, timestamp, circleEntities, mCallback);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        if (mCallback != null) {
                            mCallback.callbackErr(errorCode);
                        }
                    }
                });
    }

    /**
     * 第一份拉取评论列表
     */
    @Override
    public void loadCircleCommentListDown(final String shareId, final long timestamp, final ICircleCallbackNotify.CommentListCallback mCallback) {
        // isUp is false, so the ids are fetched in the older direction from the timestamp. The
        // comments are then completed from the local comment table.
        reqCircleCommentIds(shareId, timestamp, false, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                handleGetCommentIdCallback(shareId, timestamp, mCallback);

            }

            @Override
            public void callbackErr(int errorCode) {

                if (mCallback != null) {
                    mCallback.callbackErr(errorCode);
                }
            }
        });
    }

    private void handleGetCommentIdCallback(final String shareId, final long timestamp, final ICircleCallbackNotify.CommentListCallback mCallback) {
        work(new Runnable() {
            @Override
            public void run() {

                // queryNextDatas returns the page of stored comments for this share after the
                // timestamp. An empty or null page is returned as it is.
                final List<IShareComment> list = CircleTableManager.getCircleCommentIdTable().queryNextDatas(shareId, timestamp);

                if (list == null || list.isEmpty()) {
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null) {
                                mCallback.callbackSucc(list);
                            }
                        }
                    });
                    return;
                }

                checkCommentListData(shareId, timestamp, mCallback, list);
            }
        });
    }

    /**
     * First comment stage. Comments with empty content are treated as not yet loaded and fetched
     * in one request. The page is then re-read and passed on to the detail stage.
     */
    private void checkCommentListData(final String shareId,
                                      final long timestamp, final ICircleCallbackNotify.CommentListCallback mCallback,
                                      List<IShareComment> list) {
        List<IShareComment> needReqDatas = new ArrayList<>();

        for (IShareComment shareComment : list) {
            if (TextUtils.isEmpty(shareComment.getContent())) {
                needReqDatas.add(shareComment);
            }
        }

        if (needReqDatas.isEmpty()) {
            checkCommentListDetailData(shareId, timestamp, mCallback, list);
        } else {
            reqCircleCommentDetail(shareId, needReqDatas, new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    // The page is re-read because the fetched content is written to the table by
                    // the response path, not into the objects in list.
                    final List<IShareComment> list = CircleTableManager.getCircleCommentIdTable().queryNextDatas(shareId, timestamp);
                    checkCommentListDetailData(shareId, timestamp, mCallback, list);
                }

                @Override
                public void callbackErr(int errorCode) {
                    if (mCallback != null) {
                        mCallback.callbackErr(errorCode);
                    }
                }
            });
        }

    }

    /**
     * Second comment stage. Comments flagged hasDetail whose addition text is empty are fetched
     * through MultiCircleCommentDetailRequest, and the page is re-read on success. When none are
     * missing, the page is returned through main unchanged.
     */
    private void checkCommentListDetailData(final String shareId, final long timestamp, final ICircleCallbackNotify.CommentListCallback mCallback, final List<IShareComment> list) {
        List<IShareComment> needReqDetailList = new ArrayList<>();

        for (IShareComment shareComment : list) {
            boolean hasDetail = shareComment.isHasDetail();
            String detail = shareComment.getAddtion();

            if (hasDetail && TextUtils.isEmpty(detail)) {
                needReqDetailList.add(shareComment);
            }
        }
        if (needReqDetailList.isEmpty()) {
            main(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.callbackSucc(list);
                    }
                }
            });
            return;
        }

        MultiCircleCommentDetailRequest request = new MultiCircleCommentDetailRequest(needReqDetailList)
                .setRequestCallback(new MultiCircleCommentDetailRequest.RequestCallback() {
                    @Override
                    public void requestSuccess() {
                        List<IShareComment> iShareComments = CircleTableManager.getCircleCommentIdTable().queryNextDatas(shareId, timestamp);

                        if (mCallback != null) {
                            mCallback.callbackSucc(iShareComments);
                        }

                    }

                    @Override
                    public void requestFailed(int errorCode) {
                        if (mCallback != null) {
                            mCallback.callbackErr(errorCode);
                        }
                    }
                });

        request.startReq();
    }

    /**
     * Sends one request for all the given comments with code 22, passing circleId as the extra
     * object.
     */
    public void reqCircleCommentDetail(final String circleId,
                                       final List<IShareComment> reqData,
                                       final INotifyCallBack.CommonCallback callBack) {
        work(new Runnable() {
            @Override
            public void run() {
                String body = CircleCommentListPkg.getCircleCommentDetail(reqData);
                commonSend(22, body, circleId, callBack);
            }
        });
    }

    //请求删除圈子
    @Override
    public void reqDelShare(final String circleId, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // The share id goes with the request as the extra object for the response path.
                String body = CircleDeletePkg.getDelCircle(circleId);
                commonSend(2, body, circleId, callback);
            }
        });

    }

    //请求点赞
    @Override
    public synchronized void reqPraise(final String shareId, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqPraise: " + shareId);
        boolean isIdle = getServiceShare().insertPraiseReq(shareId);
        if (!isIdle) {
            YLog.d(TAG, "reqPraise: requesting return");
            return;
        }

        boolean praiseByMe = CircleTableManager.getMyCircleTable().isSharePraiseByMe(shareId);

        // Already praised locally: the marker is cleared and success is reported at once on the
        // calling thread, with no server request.
        if (praiseByMe) {
            YLog.d(TAG, "reqPraise: circle praised .return");
            getServiceShare().removePraiseReq(shareId);
            if (callback != null) {
                callback.callbackSucc();
            }
            return;
        }

        // On the send path the pending marker is not cleared in this method.
        work(new Runnable() {
            @Override
            public void run() {
                String body = CirclePraisePkg.getPraiseBody(shareId);
                // The current user's id is passed both as sender and as target, with the share id
                // as the extra object.
                commonSend(4,
                        YueyunClient.getInstance().getSelfId(),
                        YueyunClient.getInstance().getSelfId(), body, shareId, callback);
            }
        });
    }

    @Deprecated
    @Override
    public void reqCancelPraise(final String shareId, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqCancelPraise: " + shareId);
        // Works like reqPraise, but uses its own pending set for cancel requests.
        boolean isIdle = getServiceShare().insertUnPraiseReq(shareId);
        if (!isIdle) {
            return;
        }

        boolean praiseByMe = CircleTableManager.getMyCircleTable().isSharePraiseByMe(shareId);

        // Cancelling a share that is not praised locally counts as success: the marker is cleared
        // and the callback is told at once.
        if (!praiseByMe) {
            YLog.d(TAG, "reqCancelPraise circle not praised .return: ");
            getServiceShare().removeUnPraiseReq(shareId);
            if (callback != null) {
                callback.callbackSucc();
            }
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                String body = CirclePraiseCancelPkg.getPraiseCancelBody(shareId);
                // The request code here is -1. It is passed through to commonSend unchanged.
                commonSend(-1,
                        body, shareId, callback);
            }
        });
    }

    //请求举报分享
    @Override
    public void reqReportShare(final String shareId, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String body = CircleReportPkg.getReportBody(shareId);
                commonSend(19,
                        body, shareId, callback);
            }
        });
    }//查询圈子内容


    /**
     * Fetches full data for the given share entities in one request with code 21. Callers re-read
     * the local tables after success instead of reading from these objects.
     */
    private void reqCircleList(final List<ICircleEntity> circles, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String body = CircleListPkg.getCircleList(circles);
                commonSend(21, body, callback);
            }
        });

    }

    /**
     * 收藏分享
     */
    @Override
    public synchronized void reqCollectShare(final String title, final String contentLogo, final String contentUrl,
                                             final String orgId, final String contentId, final INotifyCallBack.CommonCallback callback) {
        boolean isIdle = getServiceShare().insertCollectReq(contentId);
        if (!isIdle) {
            return;
        }

        boolean isCollected = CircleTableManager.getCollectionTable().isCollectedByContentId(contentId);
        if (isCollected) {
            getServiceShare().removeCollectReq(contentId);
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                String body = CirclePackage.getCollectShareBody(title, contentLogo, contentUrl, orgId, contentId);

                // The entity built from the same arguments goes with the request so the response
                // path has the collection's fields.
                CollectionEntity collectionEntity = new CollectionEntity();
                collectionEntity.setLogo(contentLogo);
                collectionEntity.setUrl(contentUrl);
                collectionEntity.setTitle(title);
                collectionEntity.setOrgId(orgId);
                collectionEntity.setArticleId(contentId);

                commonSend(8, body, collectionEntity, callback);
            }
        });

    }

    /**
     * 我的收藏
     */
    @Override
    public void loadMyCollectionDown(final long timestamp, final ICircleCallbackNotify.CollectionListCallback mCallback) {
        // A negative timestamp is clamped to 0, and the clamped value is used for both the request
        // and the later table read.
        final long finalTimestamp = timestamp < 0 ? 0 : timestamp;
        // refreshUp is false, so reqCollectList sends refresh type 2.
        reqCollectList(finalTimestamp, false, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                handleReqCollectionListSucc(finalTimestamp, mCallback);
            }

            @Override
            public void callbackErr(int errorCode) {
                if (mCallback != null) {
                    mCallback.callbackErr(errorCode);
                }
            }
        });
    }

    /**
     * Reads the collection page after timestamp and passes the raw list to the callback through
     * main.
     */
    private void handleReqCollectionListSucc(final long timestamp, final ICircleCallbackNotify.CollectionListCallback mCallback) {
        work(new Runnable() {
            @Override
            public void run() {
                final List entities = CircleTableManager.getCollectionTable()
                        .queryNextDatas(timestamp);

                main(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.callbackSucc(entities);
                        }
                    }
                });
            }
        });
    }

    /**
     * 请求发一条评论
     */
    @Override
    public void reqSendComment(final String shareId, final String strContent, final String toUser,
                               final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqSendComment: ");

        work(new Runnable() {
            @Override
            public void run() {
                // strContent must not be null, because its length is read directly.
                int length = strContent.length();
                String content = null;
                String addition = null;
                // For example, a 30-character comment is sent whole as content with no addition.
                // An 80-character comment exceeds 50 and is split using the limit 40 into content
                // (index 0) and addition (index 1).
                if (length <= SHARE_TITLE_MAX) {
                    content = strContent;
                    addition = null;
                } else {
                    String[] titleContent = CircleResourceUtil.getTitleContentByLimit(
                            strContent, SHARE_TITLE_LENGTH);


                    // If the split returns null, the error is logged and content and addition both
                    // stay null, yet the request is still sent.
                    if (titleContent != null) {
                        content = titleContent[0];
                        addition = titleContent[1];
                    } else {
                        YLog.e(TAG, "reqSendComment run getTitleContentByLimit err,res is null.strContent is:" + strContent);
                    }

                }
                String body = CircleCommentPkg.pkgCircleComment(shareId, content, addition, toUser);
                ShareComment shareComment = new ShareComment();
                shareComment.setContent(content);
                shareComment.setAddtion(addition);
                shareComment.setShareId(shareId);
                shareComment.setToUser(toUser);
                // hasDetail mirrors whether an addition exists. This is the flag
                // checkCommentListDetailData tests when deciding to fetch the addition later.
                shareComment.setHasDetail(!TextUtils.isEmpty(addition));

                commonSend(12, body, shareComment, callback);
            }
        });

    }

    /**
     * 拉取评论消息列表
     */
    private void reqCircleCommentIds(final String shareId, final long timestamp, final boolean isUp, final INotifyCallBack.CommonCallback callback) {

        // Zero and negative timestamps are both sent as 0.
        final long finalTimestamp = timestamp <= 0 ? 0 : timestamp;

        work(new Runnable() {
            @Override
            public void run() {

                String body = CircleCommentIdListPkg.getRefreshCommentBody(shareId, finalTimestamp, isUp);

                // The pair of the clamped timestamp and the share id goes with the request as the
                // extra object for the response path.
                Pair<Long, String> pair = new Pair<>(finalTimestamp, shareId);

                commonSend(15, body, pair, callback);
            }
        });
    }

    /**
     * 拉取评论附加信息
     *
     * @param commentId
     */
    void reqGetCommentAddtion(final String commentId, final ICircleCallbackNotify.CircleTxtCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {

                String body = CircleCommentDetailPkg.getReqCommentAddtion(commentId);

                // The comment id goes with the request as the extra object, and the
                // CircleTxtCallback is handed to commonSend.
                commonSend(14, body, commentId, callback);
            }
        });
    }

    /**
     * 拉取圈子内容
     *
     * @param shareId
     */
    void reqCircleContent(final String shareId, final ICircleCallbackNotify.CircleTxtCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {

                // Fetches a share's inline detail text. checkCircleTxtAndReq calls it when
                // hasContent is set but the text is missing locally.
                String body = CircleDetailPkg.getCircleContent(shareId);
                commonSend(10, body, shareId, callback);
            }
        });
    }

    @Override
    public void reqDelComment(final String shareId, final String commentId, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String body = CircleCommentDeletePkg.getDelComment(shareId, commentId);
                // The extra object pairs the comment id first and the share id second.
                Pair<String, String> pair = new Pair<>(commentId, shareId);
                commonSend(16, body, pair, callback);
            }
        });
    }

    @Deprecated
    @Override
    public void reqReport(final INotifyCallBack callback) {

        work(new Runnable() {
            @Override
            public void run() {
                // The request is sent with code 11 and a null body.
                commonSend(11, null, callback);
            }
        });

    }


    /**
     * Removes the mark stored under the current user's key, so getCircleRedPointIid returns ""
     * afterwards.
     */
    void clearCircleRedPoint() {
        SPUtils.remove(YueyunClient.getInstance().getSelfId() + CIRCLE_RED_USER_ID);
    }

    /**
     * 查询是否存在朋友圈提醒人
     */
    @Override
    public String getCircleRedPointIid() {
        // The key is the current user's id followed by CIRCLE_RED_USER_ID, so each account keeps
        // its own mark.
        String mark = (String) SPUtils.get(YueyunClient.getInstance().getSelfId() + CIRCLE_RED_USER_ID, "");
        // Null and empty marks both come back as "", so the caller never gets null.
        if (!TextUtils.isEmpty(mark)) {
            return mark;
        }

        return "";
    }


    @Override
    public void downloadVideoFileTcp(String fileId) {
        String videoPath = YFileHelper.getPathByName(YFileHelper.makeVideoName(fileId));

        // A second request for a file already downloading as type 3 is dropped without notice.
        if (YueyunClient.getInstance().getZFileTransManager().isDownloading(fileId, 3)) {
            return;
        }

        // Completion is reported through the shared downloadObserver, which looks up the owning
        // share and sends an update notification for it.
        YueyunClient.getInstance().getZFileTransManager().download(fileId, "2",
                3, videoPath, downloadObserver);
    }


    /**
     * Maps a file type to its local name: 3 is a video, 7 is a text file, and 1 is a picture or
     * its thumbnail, as isThumb selects. Any other type returns null. isThumb matters only for
     * type 1.
     */
    private static String getFileNameByFileType(int fileType, String fileServerId, boolean isThumb) {
        String fileName = null;
        switch (fileType) {
            case 3:
                fileName = YFileHelper.makeVideoName(fileServerId);
                break;
            case 7:
                fileName = YFileHelper.makeTxtName(fileServerId);
                break;
            case 1:
                fileName = isThumb ? YFileHelper.makeThumbName(fileServerId) : YFileHelper.makePicName(fileServerId);
                break;
        }

        return fileName;
    }

    /**
     * Shared by the video downloads in this class. Only onSuccess does anything; progress, cancel,
     * failure and other events are ignored.
     */
    private FTransObserver downloadObserver = new FTransObserver() {
        @Override
        public void onProgress(FileTransferParam fileTransferParam, long l, long l1) {

        }

        @Override
        public void onSuccess(FileTransferParam param, int dno) {
            String shareId = null;
            // Text files (type 7) are matched to their share through the content-file id in the
            // circle table. Other files are matched through the attachment table.
            if (param.getFileType() == 7) {
                shareId = CircleTableManager.getCircleTable().queryShareByContentFileId(param.getFileId());
            } else {
                shareId = CircleTableManager.getShareAttachTable().queryShareId(param.getFileId());
            }

            // The share id may be null when no row matches. It is passed on to notifyCircleUpdate
            // unchanged.
            CircleServiceProcess.getInstance().notifyCircleUpdate(shareId);
        }

        @Override
        public void onCancel(FileTransferParam param, int dno) {

        }

        @Override
        public void onFailure(FileTransferParam param, int dno) {

        }

        @Override
        public void onOtherEvent(FileTransferParam param, int dno) {

        }
    };


    private void reqCollectList(final long timestamp, final boolean refreshUp, final INotifyCallBack.CommonCallback callback) {

        work(new Runnable() {
            @Override
            public void run() {

                // true maps to refresh type 1 and false to 2. The timestamp goes with the request
                // as the extra object, boxed as a Long.
                int refreshType = refreshUp ? 1 : 2;
                String body = CirclePackage.getCollectionList(timestamp, refreshType);
                commonSend(20, body, timestamp, callback);
            }
        });
    }

    /**
     * 删除收藏
     */
    @Override
    public synchronized void reqDelCollection(final String collectionId, final INotifyCallBack.CommonCallback callBack) {
        boolean isIdle = getServiceShare().insertUnCollectReq(collectionId);
        if (!isIdle) {
            return;
        }

        boolean isCollected = CircleTableManager.getCollectionTable().isCollectedByCollectId(collectionId);
        if (!isCollected) {
            getServiceShare().removeUnCollectReq(collectionId);
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                String body = CirclePackage.getDelCollection(collectionId);
                commonSend(9, body, collectionId, callBack);
            }
        });
    }

    @Override
    public void reqForwardShare(
            final String title,
            final String contentTitle,
            final String shareLogo,
            final String shareUrl,
            final String articleId,
            final INotifyCallBack.CommonCallback callback) {

        work(new Runnable() {
            @Override
            public void run() {
                String body = CircleForwardPkg.getForwardBody(title, contentTitle, shareLogo, shareUrl, articleId);

                // A local entity is built from the same forward fields, stamped with the current
                // time and the current user, and goes with the request as the extra object.
                CircleEntity circleEntity = new CircleEntity();

                circleEntity.setCircleTitle(title);
                circleEntity.setContentTitle(contentTitle);
                circleEntity.setContentId(articleId);
                circleEntity.setPicLogo(shareLogo);
                circleEntity.setLinkUrl(shareUrl);
                circleEntity.setPubTime(YDateUtils.currentTime());
                circleEntity.setPubUserId(YueyunClient.getInstance().getSelfId());

                commonSend(6, body, circleEntity, callback);
            }
        });
    }


    @Override
    public int getServiceId() {
        return 20;
    }

    @Override
    protected String getWorkThreadName() {
        return "CIRCLE_THREAD";
    }
}
