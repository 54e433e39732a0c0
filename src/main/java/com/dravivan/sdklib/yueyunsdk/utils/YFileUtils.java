/*
 * Static helpers for files on local storage: copying, creating, deleting, sizing and renaming by
 * path, plus a media-scanner request and an EXIF orientation read. copyFileByPath and
 * renameFileByRoute both make their target through newFileByRoute first, and the delete methods
 * recurse through deleteDirectory. No state is kept between calls. Failures come back as false,
 * null, 0 or -1 instead of being thrown, with details sent to YLog or standard error.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class YFileUtils {

    /**
     * Copies in 512-byte chunks and overwrites any existing target from its start. Returns false
     * when the source is missing, the target can't be created, a read or write throws, or either
     * stream fails to close, even after a complete copy.
     */
    public static boolean copyFileByPath(String oldPath$Name, String newPath$Name) {
        boolean result = false;

        File oldFile = new File(oldPath$Name);
        if (oldFile.exists()) {
            File newFile = newFileByRoute(newPath$Name);
            if (newFile == null) {
                return false;
            }

            FileInputStream fis = null;
            FileOutputStream fos = null;

            try {
                fis = new FileInputStream(oldFile);
                fos = new FileOutputStream(newFile);

                byte[] buf = new byte[512];
                int len;
                while ((len = fis.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }

                result = true;

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = false;
                    }
                }
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Creates an empty file only when nothing exists at the route. Null comes back for an empty
     * route or when createNewFile throws, for instance because the parent directory is missing.
     */
    public static File newFileByRoute(String route) {
        File file = null;
        if (!TextUtils.isEmpty(route)) {
            file = new File(route);

            if (!file.exists()) {
                try {
                    file.createNewFile();

                } catch (IOException e) {
                    YLog.e(e);
                    return null;
                }
            }
        }
        return file;
    }

    /**
     * True only when the directory was absent and mkdirs made it with its parents; an existing
     * path, an empty path or an exception all give false.
     */
    public static boolean createDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                return dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static File getFileByRoute(String route) {
        File file = null;
        if (!TextUtils.isEmpty(route)) {
            file = new File(route);
        }
        return file;
    }

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    public static boolean isFileValid(String path) {
        File file = getFileByRoute(path);
        // An existing zero-length file counts as invalid.
        boolean isValid = file != null && file.exists() && file.length() > 0;
        YLog.d("isFileValid:" + isValid);
        return isValid;
    }

    public static boolean isFileValid(File file) {
        boolean isValid = file != null && file.exists() && file.length() > 0;
        YLog.d("isFileValid:" + isValid);
        return isValid;
    }

    /**
     * The size is available() on a freshly opened stream, which for a regular file at position
     * zero is its byte count as an int. A null or missing file, or an open error, leaves 0.
     */
    public static long getFileLen(File file) {
        long available = 0;
        if (file != null && file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                available = fis.available();

            } catch (IOException e) {
                YLog.e(e);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        YLog.e(e);
                    }
                }
            }
        }
        YLog.d("file:" + file + " len:" + available);
        return available;
    }

    public static void scanSingleFile(String filePath) {
        if (null == filePath) {
            return;
        }
        // Returns at once; the scan runs through the SDK client's application context, and the
        // listener only logs the path and the resulting content Uri.
        MediaScannerConnection.scanFile(YueyunClient.getInstance().getAppContext(),
                new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        YLog.d("Scanned:" + path);
                        YLog.d("cacheKey:" + uri);
                    }
                });
    }

    /**
     * Returns the EXIF orientation value when it is a flip or rotation, otherwise 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // The raw EXIF constant is returned, not an angle: ORIENTATION_ROTATE_90 gives 6 and
            // ORIENTATION_ROTATE_180 gives 3. Normal, undefined, transpose and transverse give 0,
            // as does any failure to read the file.
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = orientation;
                    break;
            }
        } catch (Exception e) {
            YLog.e(e);
        }
        return degree;
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getFileSize(File file) {
        if (null != file) {
            try {
                return file.length();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * The File overload gets 0 from length() for a missing file. This one returns -1 for an empty
     * path, a missing file or an exception, so 0 means an existing empty file.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) return -1;
        long size = 0;
        try {
            File file = new File(path);
            if (file.exists()) {
                size = file.length();
            } else {
                size = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            size = -1;
        }
        return size;
    }

    /**
     * Only type 1 reads isThumb, and only the default branch reads extension; any value other than
     * 1, 2, 3 or 7 falls to makeName.
     */
    public static String getFileNameByFileType(int fileType, String xepMessageId, boolean isThumb, String extension) {
        String fileName = null;
        switch (fileType) {
            case 1:
                if (!isThumb) {
                    fileName = YFileHelper.makePicName(xepMessageId);
                } else {
                    fileName = YFileHelper.makeThumbName(xepMessageId);
                }
                break;
            case 2:
                fileName = YFileHelper.makeAudioName(xepMessageId);
                break;
            case 3:
                fileName = YFileHelper.makeVideoName(xepMessageId);
                break;
            case 7:
                fileName = YFileHelper.makeTxtName(xepMessageId);
                break;
            default:
                fileName = YFileHelper.makeName(xepMessageId, extension);
                break;
        }
        return fileName;
    }

    /**
     * 删除文件或者文件夹(文件夹下有文件也会被删除)
     */
    public static boolean delFileOrFolder(String path) {
        // A missing path gives false; a directory goes to deleteDirectory along with everything
        // inside it.
        File file = new File(path);
        if (file.exists()) {
            if (file.isFile()) {
                return deleteFile(path);

            } else {
                return deleteDirectory(file);
            }
        }
        return false;
    }

    public static boolean delFileOrFolder(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                return deleteFile(file);
            } else {
                return deleteDirectory(file);
            }
        }
        return false;
    }

    /**
     * 删除目录
     */
    private static boolean deleteDirectory(File dirRoute) {
        // Deletes depth-first, removing children before the directory itself, which can't be
        // removed while non-empty. The first failing child ends the walk with false, leaving
        // earlier deletions done; a null listFiles, as on an I/O error, also gives false.
        if (dirRoute.exists() && dirRoute.isDirectory()) {
            // 取得路径下的所有子文件File,存放在一个文件数组里
            File[] files = dirRoute.listFiles();
            if (files == null) {
                return false;
            }
            boolean flag = true;
            for (File file : files) {
                if (file.isFile()) {
                    flag = deleteFile(file.getAbsolutePath());
                    if (!flag)
                        break;
                } else {
                    flag = deleteDirectory(file);
                    if (!flag)
                        break;
                }
            }
            if (!flag)
                return false;
            // 删除当前目录
            if (dirRoute.delete())
                return true;
        }
        return false;
    }

    /**
     * 删除单个文件
     */
    public static boolean deleteFile(String fileRoute) {
        File file = new File(fileRoute);
        // isFile is already false for a missing path, so directories and absent routes return
        // false without a delete.
        return file.isFile() && file.exists() && file.delete();
    }

    public static boolean deleteFile(File file) {
        return file.isFile() && file.exists() && file.delete();
    }

    public static String getFileNameByRoute(String fullPath) {
        // Only '/' counts as a separator: "a/b/c.jpg" gives "c.jpg", "c.jpg" comes back whole, and
        // "a/b/" gives an empty string.
        int idx = fullPath.lastIndexOf("/");
        if (-1 == idx) {
            return fullPath;
        }

        return fullPath.substring(idx + 1);
    }

    /**
     * The target is created empty first and the source is renamed onto it. With no source or no
     * creatable target nothing moves, and renameTo's outcome is not returned.
     */
    public static void renameFileByRoute(String oldFileRoute, String newFileRoute) {
        File file = getFileByRoute(oldFileRoute);

        if (file != null && file.exists()) {
            File newFile = newFileByRoute(newFileRoute);
            if (newFile != null) {
                file.renameTo(newFile);
            }
        }
    }

    public static boolean isValidPath(String path) {
        YLog.d(path);
        // "/sdcard/a.png" passes, while "/sdcard/" and "a.png" fail.
        return path.startsWith("/") && !path.endsWith("/");
    }
}
