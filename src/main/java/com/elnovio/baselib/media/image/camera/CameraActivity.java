package com.elnovio.baselib.media.image.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.databinding.ActivityCameraBinding;
import com.elnovio.baselib.media.image.takepic.JCameraView;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo or records a video with JCameraView. The photo is saved as JPEG and the screen ends
 * with result RESULT_PHOTO and its path under "picPath"; a video ends it with RESULT_VIDEO, its path
 * under "videoPath" and its length in ms under "videoTime"; the back button ends it without a result.
 */
public class CameraActivity extends BaseActivity {

    public static final int RESULT_PHOTO = 101;
    public static final int RESULT_VIDEO = 102;

    private ActivityCameraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.jcameraview.setLeftClickListener(this::finish);
        binding.jcameraview.setJCameraLisenter(new JCameraView.JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                savePhoto(bitmap);
            }

            @Override
            public void recordSuccess(String url, long time) {
                Intent data = new Intent();
                data.putExtra("videoPath", url);
                data.putExtra("videoTime", time);
                setResult(RESULT_VIDEO, data);
                finish();
            }
        });
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    private void savePhoto(Bitmap bitmap) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "photo_" + DateUtils.currentTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showMessage("照片保存失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra("picPath", file.getAbsolutePath());
        setResult(RESULT_PHOTO, data);
        finish();
    }
}
