/*
 * Maps file ids to paths inside the current user's folder and does simple file I/O there. The
 * current user is read from SdkSpUtils' shared preferences on every path call: the logged-in id
 * first, then the temporary id. Paths therefore follow whichever user is current at call time, and
 * that user's folder is created on demand. Name builders add fixed suffixes to a file id; path and
 * existence helpers pass those names through getPathByName. The class also reads and writes whole
 * files and copies files into the public DCIM folder.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.dravivan.sdklib.component.sdk.SdkSpUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 用户文件管理。每个用户的文件存放在应用外部文件目录下以 iid 命名的目录中（用户目录），
 * 文件以文件 id 加后缀命名：原图 id.jpgt，缩略图 id_thumb.jpgt，压缩图 id_compress.jpgt，
 * 视频 id.mp4，语音 id.amr / id.mp3，文本 id.txt。
 */
public class YFileHelper {

    public static final String PIC_SUFFIX = ".jpgt";
    public static final String THUMB_SUFFIX = "_thumb.jpgt";
    public static final String COMPRESS_SUFFIX = "_compress.jpgt";
    public static final String VIDEO_SUFFIX = ".mp4";
    public static final String AUDIO_SUFFIX = ".amr";
    public static final String MP3_SUFFIX = ".mp3";
    public static final String TXT_SUFFIX = ".txt";

    /**
     * Every path here depends on YueyunClient already holding an application context.
     */
    private static Context getContext() {
        return YueyunClient.getInstance().getAppContext();
    }

    /**
     * 应用的外部文件目录，不可用时为内部文件目录
     */
    public static File getExternalFilesDir() {
        Context context = getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 在外部文件目录下建立用户目录
     */
    public static boolean createDirsInCache(String iid) {
        File dir = new File(getExternalFilesDir(), iid);
        // True if the folder already existed or was just created; false only when creation failed.
        return dir.exists() || dir.mkdirs();
    }

    /**
     * 当前用户的 id（与 SdkManager.getSelfId 相同：登录用户 id，否则临时 id）
     */
    private static String getSelfId() {
        SharedPreferences sp = SdkSpUtils.getProtocolSP(getContext());
        // The "" defaults let both lookups fall through to an empty id when nothing is stored yet.
        String iid = sp.getString(SdkSpUtils.SHARE_KEY_USER_ID, "");
        return TextUtils.isEmpty(iid) ? sp.getString(SdkSpUtils.SHARE_KEY_TMP_USER_ID, "") : iid;
    }

    /**
     * 当前用户的文件目录；尚无用户 id 时为外部文件目录
     */
    public static String getUserDir() {
        String iid = getSelfId();
        // Without any id, files land directly in the shared files directory rather than in a
        // per-user folder.
        if (TextUtils.isEmpty(iid)) {
            return getExternalFilesDir().getAbsolutePath();
        }
        // Run on every lookup so the folder exists before callers write into it.
        createDirsInCache(iid);
        return new File(getExternalFilesDir(), iid).getAbsolutePath();
    }

    public static String getPathByName(String name) {
        // For example, user 1001 and name 55.jpgt give <files dir>/1001/55.jpgt.
        return getUserDir() + File.separator + name;
    }

    public static String appendBase(String name) {
        return getPathByName(name);
    }

    public static File getFileByName(String name) {
        // An empty name returns null instead of a File pointing at the user folder itself.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return new File(getPathByName(name));
    }

    /**
     * 在用户目录下建立（已存在则直接返回）文件，失败返回 null
     */
    public static File newFileByName(String name) {
        // Empty names become a null route rather than the folder path, so the user folder itself
        // is not passed as a file route.
        return YFileUtils.newFileByRoute(TextUtils.isEmpty(name) ? null : getPathByName(name));
    }

    public static boolean isFileExist(String name) {
        File file = getFileByName(name);
        // A null from getFileByName (empty name) reads as "not found".
        return file != null && file.exists();
    }

    public static boolean delFile(String name) {
        File file = getFileByName(name);
        return file != null && YFileUtils.deleteFile(file);
    }

    public static boolean delFileById(String fileId) {
        // Removes only the original picture (id plus .jpgt); the thumbnail has its own method
        // below.
        return delFile(makePicName(fileId));
    }

    public static boolean delThumbFileById(String fileId) {
        return delFile(makeThumbName(fileId));
    }

    public static boolean copyFileByName(String srcName, String dstName) {
        // Both names are resolved in the same current user folder.
        return YFileUtils.copyFileByPath(getPathByName(srcName), getPathByName(dstName));
    }

    /**
     * 路径中的文件名（最后一个 '/' 之后）
     */
    public static String getFileNameByPath(String path) {
        if (path == null) {
            return null;
        }
        return YFileUtils.getFileNameByRoute(path);
    }

    /**
     * 文件 id：去掉目录与最后一个后缀的文件名，如 /x/123init.jpgt 为 123init
     */
    public static String getFileIdByName(String name) {
        if (name == null) {
            return null;
        }
        String fileName = YFileUtils.getFileNameByRoute(name);
        // lastIndexOf keeps earlier dots, so a.b.mp4 gives a.b, and 123_thumb.jpgt gives
        // 123_thumb, not 123. dot > 0 keeps a name that starts with its only dot, such as ".txt",
        // whole.
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public static String makeName(String fileId, String extension) {
        if (TextUtils.isEmpty(extension)) {
            return fileId;
        }
        // The extension works with or without a leading dot: ("5", "mp4") and ("5", ".mp4") both
        // give "5.mp4". An empty extension returns the id unchanged.
        return extension.startsWith(".") ? fileId + extension : fileId + "." + extension;
    }

    /**
     * 按文件类型（1 图片，2 语音，3 视频，7 文本）生成文件名
     */
    public static String makeFileName(String fileId, int fileType) {
        return YFileUtils.getFileNameByFileType(fileType, fileId, false, "");
    }

    public static String makePicName(String fileId) {
        return fileId + PIC_SUFFIX;
    }

    public static String makeThumbName(String fileId) {
        return fileId + THUMB_SUFFIX;
    }

    public static String makeCompressPicName(String fileId) {
        return fileId + COMPRESS_SUFFIX;
    }

    public static String makeVideoName(String fileId) {
        return fileId + VIDEO_SUFFIX;
    }

    public static String makeAudioName(String fileId) {
        return fileId + AUDIO_SUFFIX;
    }

    public static String makeMp3AudioName(String fileId) {
        return fileId + MP3_SUFFIX;
    }

    public static String makeTxtName(String fileId) {
        return fileId + TXT_SUFFIX;
    }

    public static String getPicPath(String fileId) {
        return getPathByName(makePicName(fileId));
    }

    public static String getThumbPath(String fileId) {
        return getPathByName(makeThumbName(fileId));
    }

    public static String getVideoPath(String fileId) {
        return getPathByName(makeVideoName(fileId));
    }

    public static boolean isThumbExist(String fileId) {
        // These checks use YFileUtils.isFileValid on the full path rather than plain exists().
        return YFileUtils.isFileValid(getThumbPath(fileId));
    }

    public static boolean isVideoExist(String fileId) {
        return YFileUtils.isFileValid(getVideoPath(fileId));
    }

    public static boolean isTxtExist(String fileId) {
        return YFileUtils.isFileValid(getPathByName(makeTxtName(fileId)));
    }

    /**
     * 该 id 已有的图片路径：原图优先，其次缩略图；都没有时为 null
     */
    public static String getExistPathById(String fileId) {
        String path = getPicPath(fileId);
        if (YFileUtils.isFileValid(path)) {
            return path;
        }
        path = getThumbPath(fileId);
        if (YFileUtils.isFileValid(path)) {
            return path;
        }
        return null;
    }

    /**
     * 在用户目录下写入文件内容（覆盖）
     */
    public static boolean createWriteFileContent(String name, byte[] content) {
        // newFileByName returns the file, whether it already existed or was just created.
        // FileOutputStream opened without append truncates it, so old content is replaced, not
        // extended.
        File file = newFileByName(name);
        if (file == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(content);
            fos.flush();
            return true;
        } catch (IOException e) {
            YLog.e(e);
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    YLog.e(e);
                }
            }
        }
    }

    /**
     * 读出文件全部内容，文件不存在或读取失败时为 null
     */
    public static String readToString(String path) {
        // The existence check lets a missing file return null without logging an exception.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4 KB chunks into memory, so the whole file is held at once before decoding
            // as UTF-8.
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            YLog.e(e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    YLog.e(e);
                }
            }
        }
    }

    /**
     * 相册（DCIM）中的文件路径
     */
    public static String createDCIMFilePath(String fileId, String suffix) {
        // Uses the shared public DCIM directory, not the per-user folder, so saved files are
        // visible outside the app.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // For example, id 55 and suffix ".jpg" give <DCIM>/55.jpg; the caller supplies the suffix
        // with its dot.
        return new File(dir, fileId + suffix).getAbsolutePath();
    }

    /**
     * 把文件复制到相册并通知媒体库
     */
    public static boolean saveToDCIM(String filePath, String fileId, String suffix) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        String dcimPath = createDCIMFilePath(fileId, suffix);
        boolean res = YFileUtils.copyFileByPath(filePath, dcimPath);
        if (res) {
            // The media scan runs only after a successful copy, so the gallery is told about the
            // file only once it exists.
            YFileUtils.scanSingleFile(dcimPath);
        }
        return res;
    }
}
