/*
 * Singleton entry point that picks an upload strategy by file type before handing work to
 * ZUploadManager. For type 1 (pictures) and type 3 (videos) it first generates a thumbnail and
 * uploads it under the same file id and category. From the thumbnail's success callback it copies
 * the real upload id into the original param and uploads the original with the caller's observer.
 * Other types are uploaded directly.
 */
package com.dravivan.sdklib.component.filetrans;

import android.util.Log;

import com.dravivan.sdklib.utils.VideoUtil;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

/**
 * 多媒体上传管理类. 将多媒体文件上传逻辑封装起来，隐藏内部实现.
 */
public class ZUploaderManagerCompat {
    
    public static final String TAG = "ZUploaderManagerCompat";
    private static ZUploaderManagerCompat instance;

    private ZUploaderManagerCompat() {

    }

    /**
     * Lazily creates the single instance, locking on the class only while it is still null.
     */
    public static ZUploaderManagerCompat getInstance() {

        if (instance == null) {
            synchronized (ZUploaderManagerCompat.class) {
                if (instance == null) {
                    instance = new ZUploaderManagerCompat();
                }
            }
        }
        return instance;
    }

    /**
     * Convenience overload that packs the four fields into a new FileTransferParam.
     */
    public int upload(String fileId, String fileCategory, int fileType, String filePath, FTransObserver fTransObserver) {
        FileTransferParam param = new FileTransferParam();
        param.setFileId(fileId);
        param.setFileCategory(fileCategory);
        param.setFileType(fileType);
        param.setFilePath(filePath);
        return upload(param, fTransObserver);
    }

    /**
     * The caller's observer never sees the thumbnail's success, only the outcome of the original.
     * A thumbnail failure is reported with the original param, not the thumbnail's.
     */
    public int upload(final FileTransferParam param, final FTransObserver fTransObserver) {

        if (param.getFileType() == 1) {
            // 图片处理策略, 先上传缩略图, 再上传原图
            Log.d(TAG, "upload TYPE_PIC: ");
            String fileId = param.getFileId();
            // 生成缩略图路径
            String thumbPath = YFileHelper.getPathByName(YFileHelper.makeThumbName(fileId));
            // 生成缩略图
            ThunbnailUtils.generateThumbByPath(param.getFilePath(), thumbPath);
            FileTransferParam paramPic = new FileTransferParam();
            paramPic.setFileId(fileId);
            paramPic.setFileCategory(param.getFileCategory());
            // The thumbnail param copies id and category but uses its own type 8 and the generated
            // thumbnail path.
            paramPic.setFileType(8);
            paramPic.setFilePath(thumbPath);
            // 上传缩略图
            Log.d(TAG, "upload TYPE_PIC TYPE_THUMB: ");
            int ret = ZUploadManager.getInstance().upload(paramPic, new FTransObserver() {
                @Override
                public void onSuccess(FileTransferParam fileTransferParam, int prop) {
                    Log.d(TAG, "upload TYPE_PIC TYPE_PIC: ");
                    param.setRealUploadfileId(fileTransferParam.getRealUploadfileId());
                    // 上传原图
                    ZUploadManager.getInstance().upload(param, fTransObserver);
                }

                @Override
                public void onFailure(FileTransferParam paramPic, int ret) {
                    fTransObserver.onFailure(param, ret);
                }
            });
            // On 10013, control falls through to the final direct upload of the original. On any
            // other value, the original is uploaded only from the thumbnail's onSuccess callback.
            if (ret != 10013) {
                return ret;                                   // 缩略图上传返回值不是 10013 时直接返回
            }

        } else if (param.getFileType() == 3) {
            // 视频处理策略, 先上传视频缩略图, 再上传原视频
            Log.d(TAG, "upload TYPE_VIDEO: ");
            // 生成缩略图
            String fileId = param.getFileId();
            // Unlike pictures, video thumbnails take their path from YFileHelper.getThumbPath, are
            // produced by VideoUtil, and are uploaded with type 10.
            String thumbPath = YFileHelper.getThumbPath(fileId);
            VideoUtil.createThumbs(param.getFilePath(), thumbPath);
            FileTransferParam paramPic = new FileTransferParam();
            paramPic.setFileId(fileId);
            paramPic.setFileCategory(param.getFileCategory());
            paramPic.setFileType(10);
            paramPic.setFilePath(thumbPath);
            // 上传缩略图
            Log.d(TAG, "upload TYPE_VIDEO TYPE_VIDEO_THUMB: ");
            int ret = ZUploadManager.getInstance().upload(paramPic, new FTransObserver() {
                @Override
                public void onSuccess(FileTransferParam fileTransferParam, int prop) {
                    Log.d(TAG, "upload TYPE_VIDEO TYPE_VIDEO: ");
                    param.setRealUploadfileId(fileTransferParam.getRealUploadfileId());
                    // 上传视频
                    ZUploadManager.getInstance().upload(param, fTransObserver);

                }

                @Override
                public void onFailure(FileTransferParam paramThumb, int ret) {
                    fTransObserver.onFailure(param, ret);
                }
            });
            if (ret != 10013) {
                return ret;                                   // 缩略图上传返回值不是 10013 时直接返回
            }

        }

        // Reached for types other than 1 and 3, and for those two only when the thumbnail upload
        // returned 10013.
        return ZUploadManager.getInstance().upload(param, fTransObserver);
    }

}
