/*
 * Base fragment that gets images from the camera, the gallery, a multi-select album screen or a
 * crop screen, and turns them into resized files with their rotation corrected for subclasses.
 * Each launcher starts an activity with its own request code, and onActivityResult routes the
 * result by that code to compression, copying, cropping or the multi-photo task. The current
 * capture and crop file names are kept in private SharedPreferences rather than fields, so a name
 * written before launching can still be read when the result arrives. Subclasses get results
 * through the empty hooks onCropComplete, onCropPhoto and onChooseMultiPicPrepareOk, then read the
 * file through getInitPicName or getCropPicName.
 */
package com.elnovio.baselib.media.image.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elnovio.baselib.BasePermissionFragment;
import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.clip.ClipImageActivity;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.TUriParse;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends BasePermissionFragment {

	private static final String PHOTO_SHARE_NAME = "PHOTO_SHARE_NAME";
	private static final String SHARE_ID_INIT_PIC_NAME = "INIT_PIC_NAME";
	private static final String SHARE_ID_CROP_PIC_NAME = "CROP_PIC_NAME";

	/**
	 * The request codes are distinct so onActivityResult can tell which launcher a result belongs
	 * to.
	 */
	public static final int REQUEST_CODE_MUTI_CHOOSE_PHOTO = 10021;
	protected static final int REQUEST_CODE_CHOOSE_PHOTO = 10020;
	protected static final int REQUEST_CODE_TAKE_PHOTO = 10010;
	private static final int REQUEST_CODE_CROP_PHOTO = 10030;
	private static final int REQUEST_CODE_CHOOSE_CROP_PHOTO = 10040;
	private static final int REQUEST_CODE_TAKE_CROP_PHOTO = 10050;
	
	public static final int CHOOSE_IMG_SIZE_LIMIT = 9;


	/**
	 * commit() writes synchronously, so the new name is stored before any intent that uses it
	 * starts.
	 */
	protected void setInitPicName() {
		String picName = genInitPicName();
		getPShare().edit().putString(SHARE_ID_INIT_PIC_NAME, picName).commit();
	}
	
	/**
	 * The ".jpgt" suffix is what PhotoDisplayFragmentNew.displayImage checks to treat an id as a
	 * local file.
	 */
	private String genInitPicName() {
		return DateUtils.currentTime() + "init.jpgt";
	}

	/**
	 * Returns an empty string when no name has been stored yet.
	 */
	protected String getInitPicName() {
		return getPShare().getString(SHARE_ID_INIT_PIC_NAME, "");
	}

	protected void setCropPicName() {
		String picName = DateUtils.currentTime() + "crop.jpgt";
		getPShare().edit().putString(SHARE_ID_CROP_PIC_NAME, picName).commit();
	}

	protected String getCropPicName() {
		return getPShare().getString(SHARE_ID_CROP_PIC_NAME, "");
	}

	private SharedPreferences getPShare() {
		return getActivity().getSharedPreferences(PHOTO_SHARE_NAME, Context.MODE_PRIVATE);
	}

	protected void takePhoto() {
		takePhoto(REQUEST_CODE_TAKE_PHOTO);
	}

	/**
	 * The init name is set first because the camera writes to that file and onActivityResult later
	 * reads it under the same name. If no activity can take the intent, a tip is shown instead.
	 */
	protected void takePhoto(int requestCode) {
		setInitPicName();
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("orientation", 0);
			Uri uri = TUriParse.getUriForFile(getActivity(), YFileHelper.newFileByName(getInitPicName()));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			showTip(getString(R.string.check_camare));
			e.printStackTrace();
		}
	}

	/**
	 * 拍照并裁剪
	 */
	protected void takePhotoAndCrop() {
		// Same capture as takePhoto, but the request code sends the photo on to cropPhoto.
		setInitPicName();
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("orientation", 0);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, TUriParse.getUriForFile(getActivity(), YFileHelper.newFileByName(getInitPicName())));
			startActivityForResult(intent, REQUEST_CODE_TAKE_CROP_PHOTO);
		} catch (Exception e) {
			showTip(getString(R.string.check_camare));
			e.printStackTrace();
		}
	}

	/**
	 * If the picker cannot be started, a tip is shown.
	 */
	protected void choosePhoto() {
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
		} catch (Exception e) {
			showTip(getString(R.string.check_photo_album));
			e.printStackTrace();
		}
	}

	/**
	 * The album screen is loaded by class name and receives the limit as max_size_limit. If it
	 * cannot be found or started, the exception is only logged and the user sees nothing.
	 */
	protected void chooseMutilPhoto(int max_size_limit) {
		try {
			Context context = getActivity().getBaseContext();
			Intent intent = new Intent(context, Class.forName("com.elnovio.baselib.media.image.photochooser.AlbumActivity"));
			intent.putExtra("max_size_limit", max_size_limit);
			startActivityForResult(intent, REQUEST_CODE_MUTI_CHOOSE_PHOTO);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 选择图片并裁剪
	 */
	protected void choosePhotoAndCrop() {
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_PICK);
			// The crop path offers only JPEG images, while choosePhoto accepts any image type.
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
			startActivityForResult(intent, REQUEST_CODE_CHOOSE_CROP_PHOTO);
		} catch (Exception e) {
			showTip(getString(R.string.check_photo_album));
			e.printStackTrace();
		}
	}

	/**
	 * A new crop name is stored and passed as desPath for the crop screen's output. onCropPhoto
	 * runs before the launch so a subclass can add extras to the intent.
	 */
	protected void cropPhoto(String path) {
		setCropPicName();
		Intent intent = new Intent(getActivity().getBaseContext(), ClipImageActivity.class);
		intent.putExtra("path", path);
		intent.putExtra("desPath", getCropPicName());
		onCropPhoto(intent);
		startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for every request code.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CODE_CHOOSE_PHOTO:
			onChooseComplete(data, false, requestCode);
			break;
		case REQUEST_CODE_CHOOSE_CROP_PHOTO:
			onChooseComplete(data, true, requestCode);
			break;
		case REQUEST_CODE_CROP_PHOTO:
			onCropComplete(REQUEST_CODE_CROP_PHOTO);
			break;
		case REQUEST_CODE_TAKE_CROP_PHOTO:
			// After a capture for cropping, the captured file goes to the crop screen, and the
			// final result comes back under REQUEST_CODE_CROP_PHOTO.
			cropPhoto(YFileHelper.getPathByName(getInitPicName()));
			break;
		case REQUEST_CODE_TAKE_PHOTO:
			// compressImage replaces the stored init name, so onCropComplete sees the compressed
			// file rather than the raw capture.
			compressImage();
			onCropComplete(REQUEST_CODE_TAKE_PHOTO);
			break;
		case REQUEST_CODE_MUTI_CHOOSE_PHOTO:
			// The progress indicator is shown here, before the background task starts.
			showProgress(R.string.loding_pics);
			onChooseMutilComplete(data, false, requestCode);
			break;
		default:
			break;
		}
	}

	/**
	 * Scales the raw capture down to screen width, rotates it by the angle readPictureDegree
	 * reports, and saves it under a fresh init name. A thumbnail is generated if none exists for
	 * the new file's id.
	 */
	protected void compressImage() {
		String initName = getInitPicName();

		Bitmap bitmap = BitmapUtils.lessenUriImage(YFileHelper.getPathByName(initName), UIUtils.getScreenWidth());
		int angle = YFileUtils.readPictureDegree(YFileHelper.getPathByName(initName));
		bitmap = BitmapUtils.rotaingImageView(angle, bitmap);
		// The original is deleted while its name is still the stored one, because setInitPicName
		// overwrites that name next.
		YFileHelper.delFile(initName);
		setInitPicName();
		initName = getInitPicName();
		BitmapUtils.compressImageByQuality(bitmap, initName);
		String initID = YFileHelper.getFileIdByName(initName);
		if (!YFileHelper.isThumbExist(initID)) {
			BitmapUtils.generateThumbByPath(YFileHelper.getExistPathById(initID));
		}
	}

	protected void onChooseMutilComplete(Intent data, boolean needCrop, int requestCode) {
		if (data == null) {
			return;
		}
		// The album screen returns its selection as a serializable "photos" extra holding a list
		// of path strings.
		List<String> paths = (List<String>) data.getSerializableExtra("photos");
		onChooseMutilComplete(paths);
	}

	protected void onChooseMutilComplete(List<String> paths) {
		if (paths == null) {
			return;
		}
		MultiPhotoTask t = new MultiPhotoTask();
		t.execute(paths);
	}

	/**
	 * Content URIs, which have an authority, are resolved through the MediaStore DATA column to a
	 * file path. URIs without one are used as a path directly. The cursor is closed in finally,
	 * including on the early return.
	 */
	private void onChooseComplete(Intent data, boolean needCrop, int requestCode) {
		if (data == null) {
			return;
		}
		Uri uri = data.getData();
		if (!TextUtils.isEmpty(uri.getAuthority())) {
			Cursor cursor = getActivity().getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			try {
				if (null == cursor) {
					ToastUtils.showMessage(R.string.no_photo);
					return;
				}
				cursor.moveToFirst();
				String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				if (needCrop) {
					cropPhoto(path);
				} else {
					copyPhoto(path, requestCode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
		} else {
			if (needCrop) {
				cropPhoto(uri.getPath());
			} else {
				copyPhoto(uri.getPath(), requestCode);
			}
		}
	}

	/**
	 * Invalid paths stop here, and the toast is skipped when isInvalid() returns true. A valid
	 * photo goes through the same resize, rotate and compress steps as compressImage into a new
	 * init file, without deleting the source and without making a thumbnail.
	 */
	protected void copyPhoto(String path, int requestCode) {
		if (!YFileUtils.isFileValid(path)) {
			if(!isInvalid()){
				ToastUtils.showMessage(R.string.photo_not_exist);
			}
			return;
		}
		setInitPicName();
		Bitmap bitmap = BitmapUtils.lessenUriImage(path, UIUtils.getScreenWidth());
		int angle = YFileUtils.readPictureDegree(path);
		bitmap = BitmapUtils.rotaingImageView(angle, bitmap);
		BitmapUtils.compressImageByQuality(bitmap, getInitPicName());
		onCropComplete(requestCode);
	}

	/**
	 * The default forwards to the no-argument hook, so a subclass can override whichever form it
	 * needs.
	 */
	protected void onCropComplete(int requestCode) {
		onCropComplete();
	}

	protected void onCropComplete() {
	}

	protected void onCropPhoto(Intent intent) {
	}

	/**
	 * Processes each valid path like copyPhoto, off the main thread. Invalid paths are skipped, so
	 * the result can be shorter than the input.
	 */
	class MultiPhotoTask extends AsyncTask<List<String>, Integer, List<String>> {

		@Override
		protected List<String> doInBackground(List<String>... params) {
			List<String> paths = params[0];
			List<String> newPaths = new ArrayList<String>();
			for (int i = 0; i < paths.size(); i++) {
				String path = paths.get(i);
				if (YFileUtils.isFileValid(path)) {
					// The name comes from genInitPicName and is not stored in preferences, so the
					// single stored init name stays unchanged.
					String initName = genInitPicName();
					Bitmap bitmap = BitmapUtils.lessenUriImage(path, UIUtils.getScreenWidth());
					int angle = YFileUtils.readPictureDegree(path);
					bitmap = BitmapUtils.rotaingImageView(angle, bitmap);
					BitmapUtils.compressImageByQuality(bitmap, initName);
					String initID = YFileHelper.getFileIdByName(initName);
					if (!YFileHelper.isThumbExist(initID)) {
						BitmapUtils.generateThumbByPath(YFileHelper.getExistPathById(initID));
					}

					// The list holds the generated file names, not the source paths.
					newPaths.add(initName);
				}
			}

			return newPaths;
		}

		@Override
		protected void onPostExecute(List<String> result) {
			// Runs on the main thread once every image has been written.
			onChooseMultiPicPrepareOk(result);
		}
	}

	public void onChooseMultiPicPrepareOk(List<String> paths) {

	}

}
