/*
 * Plays one training video, streamed from a URL built from the incoming TrainingDataBean's file
 * id, and shows the user's study time while it plays. onCreate reads the bean first, then sets up
 * the title, the JZVideo player with a poster frame loaded in the background, and a TimingX
 * counter that starts from the time already learned. A java.util.Timer reports progress to the
 * SafeFinishContract presenter every ten seconds. onResume and onPause pair the accelerometer
 * listener with player resume and pause, and onDestroy stops the thumbnail task, presenter,
 * counter, timer and all players.
 */
package com.elnovio.saas.trainingui.moddatadetail;

import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingui.R;
import com.elnovio.saas.trainingui.TimingX;
import com.elnovio.saas.trainingui.databinding.ActivityTrainJzLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

public class TrainJzPlayerActivity extends BaseActivity implements View.OnClickListener, SafeFinishContract.View {
    public static final String TAG = "JzPlayerActivity";
    private ActivityTrainJzLayoutBinding binding;
    private String url;
    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private TrainingDataBean bean;
    private ThreadUtils.SimpleTask task;
    private TimingX timingX;
    private long time;
    /**
     * The timer and its task are created with the activity; initData schedules the task once, and
     * onDestroy cancels both, after which this timer cannot be scheduled again.
     */
    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            YLog.d(TAG, "timerTask run: ");
            // Runs on the Timer's own thread, not the UI thread; each run reports 10 * 1000 for
            // the bean's data id with -1 as the last argument, matching the ten-second period set
            // in initData.
            presenter.reqTrainingReport(bean.getDataId(), 10 * 1000, -1);
        }
    };
    private SafeFinishContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainJzLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is assigned only in setPresenter; this instance is not kept here.
        new SafeFinishPresenter(this);
        // Must run before initView, which needs url and bean to set up the player.
        getIncomingData();
        initTitle();
        initView();
        initData();
    }

    private void getIncomingData() {
        bean = getIntent().getParcelableExtra("data");
        url = OkHttpUtils.getVideoUrl + bean.getFileId();
        // Learned time is divided by 1000 before TimingX takes it as its start, so for example
        // 125000 becomes 125.
        time = bean.getLearnedTime() / 1000;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setTitleBackground(getResources().getColor(R.color.layout_background_color));
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        if (bean == null) return;
        binding.title.setText(bean.getDataTitle());
        timingX = new TimingX().setStartTime(time).setOnTimeChangedListener(new TimingX.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(String time) {
                // The formatted time must have three colon-separated fields, for example
                // "01:02:03" fills hour 01, minute 02 and second 03.
                String[] split = time.split(":");
                binding.include.tvCountDownHour.setText(split[0]);
                binding.include.tvCountDownMinute.setText(split[1]);
                binding.include.tvCountDownSecond.setText(split[2]);
            }
        });
        timingX.start();
        // First report after ten seconds, then one every ten seconds.
        timer.schedule(timerTask, 10 * 1000, 10 * 1000);
    }

    private void initView() {
        //监听screen sensor
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        binding.jzVideo.setUp(url, bean.getDataTitle());
        // PROGRESS_DRAG_RATE is a static field of Jzvd, so this rate applies to every player in
        // the process, not only this one.
        Jzvd.PROGRESS_DRAG_RATE = 2.0f;
        binding.jzVideo.startVideo();
        updateImage();
    }

    private void updateImage() {
        // The task is kept in a field so onDestroy can cancel it; executeByIo fetches the frame
        // off the main thread.
        task = new ThreadUtils.SimpleTask<Bitmap>() {

            @Override
            public Bitmap doInBackground() throws Throwable {
                // MINI_KIND scales the frame so its longer side is at most 512.
                return createVideoThumbnail(url, MediaStore.Images.Thumbnails.MINI_KIND);
            }

            @Override
            public void onSuccess(Bitmap result) {
                binding.jzVideo.posterImageView.setImageBitmap(result);
            }
        };
        ThreadUtils.executeByIo(task);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registered here and unregistered in onPause, so the auto-fullscreen listener gets
        // accelerometer events only while the activity is in the foreground.
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // Removes the playback position JZVideo stored for this url.
        JZUtils.clearSavedProgress(this, url);
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Grabs the sync frame closest to time 0 and sizes it by kind, returning null when the source
     * cannot be opened or yields no frame. For MINI_KIND a 1920x1080 frame gives max 1920 and
     * scale 512/1920, so 512x288, while frames whose longer side is at most 512 are kept as they
     * are. MICRO_KIND crops to 96x96 and recycles the source bitmap; any other kind returns the
     * frame unscaled.
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network schemes go through the overload that takes a header map, here empty; plain
            // paths use the single-argument form.
            if (filePath.startsWith("http://") || filePath.startsWith("https://") || filePath.startsWith("widevine://")) {
                retriever.setDataSource(filePath, new Hashtable<>());
            } else {
                retriever.setDataSource(filePath);
            }
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }

        if (bitmap == null) return null;

        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        // Only the iv_back id is handled; the title bar's back icon uses its own listener set in
        // initTitle.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(SafeFinishContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handCheckResult() {

    }

    @Override
    protected void onDestroy() {
        // Background work, the presenter and both timers are stopped before the players are
        // released and super.onDestroy is called.
        ThreadUtils.cancel(task);
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (timingX != null) timingX.destroy();
        if (timer != null) timer.cancel();
        if (timerTask != null) timerTask.cancel();
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
