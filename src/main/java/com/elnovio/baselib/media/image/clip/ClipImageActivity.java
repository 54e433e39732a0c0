/*
 * Loads the picture from the "path" extra into a ClipImageLayout and lets the user move and zoom
 * it under the crop frame. The title bar's right action writes what lies inside the frame to
 * desPath. Bad input and the left action both end the screen without RESULT_OK. A failed write
 * keeps it open with a toast.
 */
package com.elnovio.baselib.media.image.clip;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.databinding.ClipimagelayoutBinding;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at "path". The frame is "scale" (height / width, default 1) times as high as
 * wide; the cropped picture is written as JPEG to "desPath", a full path or a file name in the
 * SDK's file folder, and the screen ends with RESULT_OK.
 */
public class ClipImageActivity extends BaseActivity {

    private ClipimagelayoutBinding binding;
    private String desPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClipimagelayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String path = getIntent().getStringExtra("path");
        desPath = getIntent().getStringExtra("desPath");
        // Both extras are required, and the source must pass YFileUtils.isFileValid; this runs
        // before any view setup.
        if (TextUtils.isEmpty(path) || !YFileUtils.isFileValid(path) || TextUtils.isEmpty(desPath)) {
            ToastUtils.showMessage(R.string.photo_not_exist);
            finish();
            return;
        }
        // A desPath without a leading separator is taken as a file name: "head.jpg" is resolved by
        // YFileHelper.getPathByName, while "/a/b.jpg" is kept as is.
        if (!desPath.startsWith(File.separator)) {
            desPath = YFileHelper.getPathByName(desPath);
        }

        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionTitle("裁剪");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionRightText(getString(R.string.app_comple));
        titleModule.setLeftEvent(v -> finish());
        titleModule.setRightEvent(v -> clipAndFinish());

        binding.idClipImageLayout.setScale(getIntent().getDoubleExtra("scale", 1d));
        // The picture is reduced with the screen width as target, then rotated by
        // YFileUtils.readPictureDegree, before the layout fits it to the frame.
        Bitmap bitmap = BitmapUtils.lessenUriImage(path, UIUtils.getScreenWidth());
        bitmap = BitmapUtils.rotaingImageView(YFileUtils.readPictureDegree(path), bitmap);
        binding.idClipImageLayout.setImageBitmap(bitmap);
    }

    private void clipAndFinish() {
        Bitmap clipped = binding.idClipImageLayout.clip();
        // Parent folders are created first. If that fails, opening the stream throws
        // FileNotFoundException, an IOException, and the toast below is shown.
        File file = new File(desPath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showMessage(R.string.photo_not_exist);
            return;
        }
        // The starting intent is sent back as result data, so the caller receives its own extras,
        // with desPath as passed and not as resolved.
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
