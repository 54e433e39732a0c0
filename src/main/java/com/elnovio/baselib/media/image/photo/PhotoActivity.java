/*
 * Gives subclasses single-photo capture, gallery picking, multi-picking and cropping, each started
 * with startActivityForResult and routed back through onActivityResult by request code. The
 * current original and cropped file names are kept in a private SharedPreferences file, and the
 * camera target Uri is kept in instance state, so both survive the activity being recreated while
 * another app is in front. A single uncropped image ends in copyPhoto2, which compresses it with
 * Luban into the user directory under the init name, ensures a thumbnail and calls onCropComplete.
 * Crop requests go through ClipImageActivity and end in onChooseCropComplete. Album multi-picks
 * are processed in a background task that ends in onChooseMultiPicPrepareOk.
 */
package com.elnovio.baselib.media.image.photo;

import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.elnovio.baselib.BasePermissionActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.clip.ClipImageActivity;
import com.elnovio.baselib.utils.CameraUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.TUriParse;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.utils.fileutil.AlbumFileUtils;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses start a flow with one of the protected take or choose methods and get results by
 * overriding the empty hooks; an override of onActivityResult has to call super, or none of the
 * request codes below is dispatched.
 */
public class PhotoActivity extends BasePermissionActivity {

    public static final String TAG = PhotoActivity.class.getSimpleName();

    /**
     * Camera target set by takePhoto and takePhotoAndCrop and read back for the two camera request
     * codes; it is null until one of them runs, unless it was restored in onCreate.
     */
    protected Uri outPutUri;
    /**
     * Name of the preference file that holds the two picture names under the keys below.
     */
    private static final String PHOTO_SHARE_NAME = "PHOTO_SHARE_NAME";
    private static final String SHARE_ID_INIT_PIC_NAME = "INIT_PIC_NAME";

    private static final String SHARE_ID_CROP_PIC_NAME = "CROP_PIC_NAME";
    /**
     * Request codes 10001 to 10007 are all distinct so onActivityResult can tell every flow apart;
     * the public ones may also be checked by subclasses.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 10002;
    private static final int REQUEST_CODE_CROP_PHOTO = 10003;
    private static final int REQUEST_CODE_CHOOSE_CROP_PHOTO = 10004;
    private static final int REQUEST_CODE_TAKE_CROP_PHOTO = 10005;
    public static final int REQUEST_CODE_MUTI_CHOOSE_PHOTO = 10006;
    public static final int REQUEST_CODE_MUTI_CHOOSE_PHOTO1 = 10007;
    public static final int REQUEST_CODE_TAKE_PHOTO = 10001;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onCreate, because the camera app can cause this
        // activity to be destroyed before the result arrives.
        outState.putParcelable("outPutUri",outPutUri);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore only on recreation; a fresh start leaves outPutUri null.
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setInitPicName() {
        // The name is the current time followed by "init" and the ".jpgt" suffix; commit writes it
        // synchronously, so the name is already stored before the camera or picker is launched.
        String fileName = new StringBuffer().append(DateUtils.currentTime()).append("init").append(".jpgt").toString();
        getPShare().edit().putString(SHARE_ID_INIT_PIC_NAME, fileName).commit();
    }

    // 获取初始原图片名字，默认为空串 ""
    protected String getInitPicName() {
        return getPShare().getString(SHARE_ID_INIT_PIC_NAME, "");
    }

    protected void setCropPicName() {
        // Same scheme with "crop"; cropPhoto sets a new one per call and passes it to
        // ClipImageActivity, so getCropPicName names the cropped output once
        // REQUEST_CODE_CROP_PHOTO returns.
        String fileName = new StringBuffer().append(DateUtils.currentTime()).append("crop").append(".jpgt").toString();
        getPShare().edit().putString(SHARE_ID_CROP_PIC_NAME, fileName).commit();
    }

    protected String getCropPicName() {
        return getPShare().getString(SHARE_ID_CROP_PIC_NAME, "");
    }

    /**
     * Looked up on each call; MODE_PRIVATE keeps the file to this app.
     */
    private SharedPreferences getPShare() {
        return getSharedPreferences(PHOTO_SHARE_NAME, MODE_PRIVATE);
    }

    protected void takePhoto() {
        // The name has to be stored before the File is built, since the same stored name later
        // decides where copyPhoto2 writes its output.
        setInitPicName();
        try {
            File file = new File(YFileHelper.getUserDir(), getInitPicName());
            if (!file.exists()) {
                file.createNewFile();
            }
            // Any exception, including a failed createNewFile, shows the camera or storage tip and
            // leaves outPutUri as it was.
            outPutUri = CameraUtils.takePicture(this, file, REQUEST_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            showTip(getString(R.string.check_camare_or_sdcard));
            e.printStackTrace();
        }
    }

    /**
     * Differs from takePhoto in the target directory and in the request code, whose result is sent
     * to cropPhoto instead of copyPhoto2.
     */
    protected void takePhotoAndCrop() {
        setInitPicName();
        try {
            File file = new File(AlbumFileUtils.getPicStorageDir(), getInitPicName());
            if (!file.exists()) {
                file.createNewFile();
            }
            outPutUri = CameraUtils.takePicture(this, file, REQUEST_CODE_TAKE_CROP_PHOTO);
        } catch (Exception e) {
            showTip(getString(R.string.check_camare_or_sdcard));
            e.printStackTrace();
        }
    }

    protected void choosePhoto() {
        Log.d(TAG, "choosePhoto: ");

        try {
            Intent intent = new Intent();
            // A picker restricted to JPEG images in external storage; if no app can handle it, the
            // exception shows the album tip instead.
            intent.setAction("android.intent.action.PICK");
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg"); //设置数据来源为相册
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
        } catch (Exception e) {
            showTip(getString(R.string.check_photo_album));
            e.printStackTrace();
        }
    }

    protected void chooseMutilPhoto() {
        try {
            // The picker class is loaded by name, so a missing class only prints a stack trace;
            // its result arrives as a serializable "photos" list handled by onChooseMutilComplete.
            Intent intent = new Intent(this, Class.forName("com.elnovio.baselib.media.image.photochooser.MultiPhotoSelectActivity"));
            startActivityForResult(intent, REQUEST_CODE_MUTI_CHOOSE_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void chooseMutilPhoto(int maxSize) {
        Log.d(TAG, "chooseMutilPhoto: " + maxSize);
        try {
            // The limit travels as the "max_size_limit" extra; the result goes to
            // onChooseMutilComplete1 and then to MultiPhotoTask.
            Intent intent = new Intent(this, Class.forName("com.elnovio.baselib.media.image.photochooser.AlbumActivity"));
            intent.putExtra("max_size_limit", maxSize);
            startActivityForResult(intent, REQUEST_CODE_MUTI_CHOOSE_PHOTO1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same picker as choosePhoto, but the request code makes onChooseComplete send the result to
     * cropPhoto.
     */
    protected void choosePhotoAndCrop() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg"); //设置数据来源为相册
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_CROP_PHOTO);
        } catch (Exception e) {
            showTip(getString(R.string.check_photo_album));
            e.printStackTrace();
        }

    }

    protected void cropPhoto(String path) {
        Log.e(TAG,"cropPhoto enter:"+path);
        // An empty path shows the no-photo toast and starts no crop.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showMessage(R.string.no_photo);
            return;
        }

        setCropPicName();
        Intent intent = new Intent(this, ClipImageActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("desPath",  YFileHelper.appendBase(getCropPicName()));
        // The hook runs before the activity is started, so a subclass can still add extras to the
        // crop intent.
        onCropPhoto(intent);
        startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    /**
     * Empty by default; called with the crop intent just before it is launched.
     */
    protected void onCropPhoto(Intent intent) {
        // override it
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped entirely, so no hook runs and any empty file
        // created before launching stays as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                String filePath = TUriParse.getFilePathWithUri(outPutUri, this);
                // If the Uri cannot be resolved to a file path, the Uri's own path is used; false
                // keeps the init name chosen in takePhoto rather than generating a new one.
                copyPhoto2(TextUtils.isEmpty(filePath) ? outPutUri.getPath() : filePath, false);
                break;
            case REQUEST_CODE_CHOOSE_PHOTO:
                Log.d(TAG, "onActivityResult: onChooseComplete");
                onChooseComplete(data, false, requestCode);
                break;
            case REQUEST_CODE_CHOOSE_CROP_PHOTO:
                onChooseComplete(data, true, requestCode);
                break;
            case REQUEST_CODE_TAKE_CROP_PHOTO:
                // Reuses the variable declared in the previous case, since all cases share the
                // switch scope.
                filePath = TUriParse.getFilePathWithUri(outPutUri, this);
                cropPhoto(TextUtils.isEmpty(filePath) ? outPutUri.getPath() : filePath);
                break;
            case REQUEST_CODE_CROP_PHOTO:
                // Cropped results are not compressed; only the hook runs.
                onChooseCropComplete();
                break;
            case REQUEST_CODE_MUTI_CHOOSE_PHOTO:
                onChooseMutilComplete(data, false, requestCode);
                break;
            case REQUEST_CODE_MUTI_CHOOSE_PHOTO1:
                onChooseMutilComplete1(data, false, requestCode);
                break;
            default:
                break;
        }
    }

    /**
     * Empty by default; runs after ClipImageActivity returns RESULT_OK.
     */
    protected void onChooseCropComplete() {
        // over writer me
    }

    /**
     * Empty by default; runs after an uncropped image has been compressed or copied under the init
     * name, on the copyPhoto2 and copyPhoto paths.
     */
    protected void onCropComplete() {
        // over write me
    }

    /**
     * 通过回调返回照片路径
     */
    protected void onChooseMutilComplete1(Intent data, boolean crop, int requestCode) {
        // Without data nothing runs, not even onChooseMultiPicPrepareOk.
        if (data == null) {
            return;
        }
        List<String> photos = data.getStringArrayListExtra("photos");
        // Progress is shown only for a non-empty list, but the task runs in every case, so
        // onChooseMultiPicPrepareOk is still called, with an empty list when nothing was picked.
        if (photos != null && photos.size() != 0) {
            showProgress("请稍等...");
        }
        new MultiPhotoTask().execute(photos == null ? new ArrayList<String>() : photos);
    }

    /**
     * Same format as setInitPicName but not stored in preferences, so the background task does not
     * change the shared init name.
     */
    private String genInitPicName() {
        return DateUtils.currentTime() + "init" + ".jpgt";
    }

    /**
     * 逐个处理返回的照片路径
     */
    protected void onChooseMutilComplete(Intent data, boolean crop, int requestCode) {
        // Each photo goes through copyPhoto2 with a fresh init name, so onCropComplete fires once
        // per successfully processed photo.
        if (data == null) {
            return;
        }
        // The list arrives as a serializable extra; a missing one ends the method quietly.
        ArrayList<String> photos = (ArrayList<String>) data.getSerializableExtra("photos");
        if (photos == null) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            copyPhoto2(photos.get(i), true);
        }
    }

    /**
     * For each valid path it downscales to the screen width, rotates by the recorded picture
     * degree, writes a quality-compressed copy under a generated name and makes sure a thumbnail
     * exists; invalid paths and null bitmaps are skipped, so three inputs with one bad file give
     * two names.
     */
    class MultiPhotoTask extends AsyncTask<List<String>, Integer, List<String>> {

        @Override
        protected List<String> doInBackground(List<String>... lists) {
            List<String> photos = new ArrayList<>();
            // Only the first list passed to execute is read.
            List<String> strings = lists[0];
            for (int i = 0; i < strings.size(); i++) {
                String picPath = strings.get(i);
                if (YFileUtils.isFileValid(picPath)) {
                    String picName = genInitPicName();
                    Bitmap bitmap = BitmapUtils.lessenUriImage(picPath, UIUtils.getScreenWidth());
                    int degree = YFileUtils.readPictureDegree(picPath);
                    if (bitmap != null) {
                        Bitmap rotateBitmap = BitmapUtils.rotaingImageView(degree, bitmap);
                        BitmapUtils.compressImageByQuality(rotateBitmap, picName);
                        String fileId = YFileHelper.getFileIdByName(picName);
                        if (!YFileHelper.isThumbExist(fileId)) {
                            BitmapUtils.generateThumbByPath(YFileHelper.getExistPathById(fileId));
                        }
                        // The result holds the generated names, not full paths.
                        photos.add(picName);
                    }
                }
            }
            return photos;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            // Runs on the main thread after doInBackground, so the hook can touch views directly.
            dismissProgress();
             onChooseMultiPicPrepareOk(strings);
        }
    }
    
    /**
     * Receives the names produced by MultiPhotoTask, each already resized, rotated, compressed and
     * given a thumbnail.
     */
    public void onChooseMultiPicPrepareOk(List<String> picPathList) {
        // over writer !!!! 本地已经处理好了图片
    }

    /**
     * Copies the stream into the file in 10 KiB chunks; IOExceptions are printed, not thrown, and
     * both streams are closed in finally.
     */
    public static void inputStreamToFile(InputStream ins, File file) {
        if (file == null) {
            Log.d("inputStreamToFile", "inputStreamToFile:file not be null");
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int bytesRead = 0;
            byte[] buffer = new byte[1024 * 10];
            // read returns -1 at end of stream; writing only bytesRead bytes keeps a short final
            // chunk from copying leftover buffer bytes.
            while ((bytesRead = ins.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.flush();
                    os.close();
                }
                ins.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the picked Uri to a real path, copies it into a freshly named file in the external
     * files directory and continues with that copy; when no path can be resolved it falls back to
     * the Uri's own path, and any exception shows the no-photo toast.
     */
    public void onChooseComplete(Intent data, boolean crop, int requestCode) {
        Log.d(TAG, "onChooseComplete: ");
        if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                setInitPicName();
                // The empty file is created even when the copy below does not happen; a failed
                // create is only printed.
                File desFile = new File(YFileHelper.getExternalFilesDir(), getInitPicName());
                if (!desFile.exists()) {
                    try {
                        desFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                String filePath = handleImage(data);
                if (!TextUtils.isEmpty(filePath)) {
                    YFileUtils.copyFileByPath(filePath, desFile.getPath());
                    filePath = desFile.getPath();
                }

                Log.d(TAG, "on choose uri:"+uri);
                Log.d(TAG, "on choose filePath2:"+filePath);
                if (!TextUtils.isEmpty(filePath)) {
                    if (crop) {
                        cropPhoto(filePath);
                    } else {
                        // true makes copyPhoto2 choose another init name, so the final compressed
                        // file is not named after desFile.
                        copyPhoto2(filePath, true);
                    }
                } else {
                    if (crop) {
                        cropPhoto(uri.getPath());
                    } else {
                        copyPhoto2(uri.getPath(), true);
                    }
                }
            } catch (Exception e) {
                ToastUtils.showMessage(R.string.no_photo);
                e.printStackTrace();
            }
        }
    }

    private String handleImage(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Document Uris carry an id that must be mapped to a MediaStore or downloads row before a
        // file path can be read.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" splits on the colon into the row id "42",
                // matched against _ID.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=?";
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For downloads the whole document id is parsed as a number and appended to the
                // public downloads Uri.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的uri，则使用普通方式处理
            imagePath = getImagePath(uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的uri，直接获取图片对应路径
            imagePath = uri.getPath();
        }
        // Null when none of the branches matches or the query found no row.
        return imagePath;
    }


    /**
     * Returns the DATA column of the first matching row, or null if the cursor is null or empty;
     * the cursor is closed either way.
     */
    private String getImagePath(Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Invalid paths show a toast and stop; otherwise it rotates by the recorded degree, downscales
     * to 720, writes a quality-compressed copy under a new init name, ensures a thumbnail and
     * calls onCropComplete, all on the calling thread.
     */
    private void copyPhoto(String filePath) {
        if (!YFileUtils.isFileValid(filePath)) {
            ToastUtils.showMessage(R.string.photo_not_exist);
            return;
        }
        // 按图片记录的角度旋转校正
        setInitPicName();
        int degree = YFileUtils.readPictureDegree(filePath);
        Bitmap bitmap = BitmapUtils.rotaingImageView(degree, BitmapUtils.lessenUriImage(filePath, 720));
        String outPath = getInitPicName();
        BitmapUtils.compressImageByQuality(bitmap, outPath);
        String fileId = YFileHelper.getFileIdByName(outPath);

        if (!YFileHelper.isThumbExist(fileId))
            BitmapUtils.generateThumbByPath(YFileHelper.getExistPathById(fileId));


        onCropComplete();
    }

    /**
     * 这里直接使用一个压缩库LuBan来对图片进行压缩处理。
     */
    protected void copyPhoto2(String filePath, boolean changeCropName) {
        // The work runs inside Luban, and the result is reported through the compress listener
        // rather than returned.
        Log.e(TAG,"copyPhoto2 :"+filePath);
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showMessage(R.string.no_photo);
            return;
        }

        // Callers pass false only when the init name already names the intended output, as after
        // takePhoto.
        if(changeCropName) {
            setInitPicName();
        }
        final String initPicName = getInitPicName();
        List<String> paths = new ArrayList<>();
        paths.add(filePath);
        // Output goes to the user directory and is renamed to the captured init name, so the
        // compressed file takes the place the camera wrote into.
        Luban.with(this)
               .load(paths)                                   // 传入要压缩的图片列表
               .ignoreBy(80)                                  // 忽略不压缩图片的大小
               .setTargetDir(YFileHelper.getUserDir()+"/")              // 设置压缩后文件存储位置
               .filter(new CompressionPredicate() {
                   @Override
                   public boolean apply(String path) {
                       // Paths ending in ".gif" in any letter case, such as "a.GIF", are left
                       // uncompressed, as are empty paths.
                       return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif")) ;
                   }
               })
               .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        Log.e(TAG, "onTakepicComplete last name :" + filePath);
                        // The incoming name is ignored. Output is always named after the init name
                        // captured when this call started.
                        return initPicName;
                    }
               })

               .setCompressListener(new OnCompressListener() { //设置回调

                   @Override
                   public void onStart() {
                       Log.e(TAG,"OnCompressListener onStart");
                       // 压缩开始前调用，可以在方法内启动 loading UI
                   }

                   @Override
                   public void onSuccess(File file) {
                       // 压缩成功后调用，返回压缩后的图片文件
                       Log.d(TAG, "onTakepicComplete file path:" + file.getAbsolutePath());
                       // When the returned file is the input itself, no compressed copy was
                       // written, so the original is copied to the file named after initPicName
                       // and the rest of the flow finds it under that name either way.
                       if (filePath.equals(file.getAbsolutePath())) {
                           Log.e(TAG, "未压缩 file path:" + file.getAbsolutePath());
                           YFileUtils.copyFileByPath(filePath, YFileHelper.newFileByName(initPicName).getAbsolutePath());
                       } else {
                           Log.e(TAG, "压缩成功 file path:" + file.getAbsolutePath());
                       }

                       // The name captured when this call started is used here, so a later
                       // setInitPicName call does not redirect it to a different file.
                       String fileId = YFileHelper.getFileIdByName(initPicName);

                       if (!YFileHelper.isThumbExist(fileId))
                           BitmapUtils.generateThumbByPath(YFileHelper.getExistPathById(fileId));

                       // Stores the captured name again so getInitPicName, read inside
                       // onCropComplete, names this image even if another call changed the stored
                       // name meanwhile.
                       getPShare().edit().putString(SHARE_ID_INIT_PIC_NAME, initPicName).commit();
                       PhotoActivity.this.onCropComplete();
                   }

                   @Override
                   public void onError(Throwable e) {
                       // On failure onCropComplete is not called; the user only sees the tip.
                       e.printStackTrace();
                       // 当压缩过程出现问题时调用
                       showTip("处理图片失败.");
                   }
                }).launch();    //启动压缩
    }


}
