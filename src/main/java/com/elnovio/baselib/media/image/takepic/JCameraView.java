/*
 * Wires the inflated camera layout to the shared CameraInterface singleton. The capture layout's
 * callbacks take a picture or start and stop a recording, and each result is stored in a field and
 * shown over the preview, with the switch icon hidden. The type buttons then either drop that
 * result and restore the switch icon, or report it to the JCameraListener. The captureBitmap and
 * recordUrl fields carry the result from the capture callbacks to confirm, so confirm reports
 * nothing until one of those callbacks has run.
 */
package com.elnovio.baselib.media.image.takepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elnovio.baselib.databinding.CameraViewBinding;
import com.elnovio.baselib.utils.DateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

/**
 * The camera screen's view (camera_view): the picture taken or the video recorded by
 * CameraInterface is shown for the user to confirm or take again; the switch icon turns the camera
 * around.
 */
public class JCameraView extends FrameLayout {

    public interface JCameraListener {
        void captureSuccess(Bitmap bitmap);

        void recordSuccess(String url, long time);
    }

    public interface ClickListener {
        void onClick();
    }

    /**
     * The binding is inflated with attachToRoot true, so the layout becomes this FrameLayout's
     * child and is owned by it.
     */
    private final CameraViewBinding binding;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    /**
     * captureBitmap and recordUrl hold the pending result between capture and confirm; null means
     * no result of that kind.
     */
    private Bitmap captureBitmap;
    private String recordUrl;
    /**
     * Read only together with recordUrl, so cancel leaves it as it is.
     */
    private long recordTime;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CameraViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The photo, video preview and focus frame start hidden; capture callbacks show them.
        binding.videoPreview.setVisibility(GONE);
        binding.imagePhoto.setVisibility(GONE);
        binding.fouceView.setVisibility(INVISIBLE);
        binding.imageSwitch.setOnClickListener(v -> CameraInterface.getInstance().switchCamera());
        binding.captureLayout.setCaptureListener(new CaptureLayout.CaptureListener() {
            @Override
            public void takePictures() {
                CameraInterface.getInstance().takePicture(bitmap -> {
                    captureBitmap = bitmap;
                    binding.imagePhoto.setImageBitmap(bitmap);
                    binding.imagePhoto.setVisibility(VISIBLE);
                    binding.imageSwitch.setVisibility(GONE);
                    binding.captureLayout.startTypeBtnAnimator();
                });
            }

            @Override
            public void recordStart() {
                CameraInterface.getInstance().startRecord();
            }

            @Override
            public void recordEnd() {
                // The file name carries the current time in milliseconds, so two recordings made
                // in different milliseconds never share a name.
                String url = YFileHelper.getPathByName("video_" + DateUtils.currentTime() + YFileHelper.VIDEO_SUFFIX);
                CameraInterface.getInstance().stopRecord(url, (path, time) -> {
                    recordUrl = path;
                    recordTime = time;
                    binding.videoPreview.setVideoPath(path);
                    binding.videoPreview.setVisibility(VISIBLE);
                    binding.videoPreview.start();
                    binding.imageSwitch.setVisibility(GONE);
                    binding.captureLayout.startTypeBtnAnimator();
                });
            }
        });
        binding.captureLayout.setTypeListener(new CaptureLayout.TypeListener() {
            @Override
            public void cancel() {
                // Both results are cleared, so the next confirm reports nothing until a new
                // capture comes in.
                captureBitmap = null;
                recordUrl = null;
                binding.imagePhoto.setVisibility(GONE);
                binding.videoPreview.stopPlayback();
                binding.videoPreview.setVisibility(GONE);
                binding.imageSwitch.setVisibility(VISIBLE);
            }

            @Override
            public void confirm() {
                // A recording is checked first; if recordUrl is set, it wins over any stored
                // bitmap.
                if (recordUrl != null && jCameraListener != null) {
                    jCameraListener.recordSuccess(recordUrl, recordTime);
                } else if (captureBitmap != null && jCameraListener != null) {
                    jCameraListener.captureSuccess(captureBitmap);
                }
            }
        });
        binding.captureLayout.setReturnListener(() -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.jCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }
}
