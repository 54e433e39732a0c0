/*
 * Sets up the application process: a global refresh header for every SmartRefreshLayout, then in
 * onCreate the image picker and dialog library, with everything else started only in the main app
 * process through initApp. initApp wires the Yueyun client with its feature modules, vendor push
 * registrars, routing, location, notifications, the Pano engine, the recorder, a prompt sound and
 * a message broadcast receiver. It also owns one floating emergency view, which lifecycle
 * callbacks attach to each resumed activity that is a ShowEmergency allowing it, and detach on
 * pause or destroy. The same callbacks keep currentActivity, and the view's click handler reads it
 * to pick which activity's car and waybill data to send.
 */
package com.elnovio.saas;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnovio.baselib.ShowEmergency;
import com.elnovio.baselib.media.image.GlideImageLoader;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.utils.Foreground;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.baselib.utils.ProcessUtils;
import com.elnovio.baselib.utils.SoundUtil;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.contentmngsdklib.iservice.ArticleManager;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.emergency.lib.iservice.EmergencyManager;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.saas.announcementlib.iservice.AnnouncementManager;
import com.elnovio.saas.chat.SimpleRefreshHeader;
import com.elnovio.saas.chat.emoji.EmotionManager;
import com.elnovio.saas.saasui.emergency.EmergencyReportActivity;
import com.elnovio.saas.trainingsdklib.iservice.TrainingManager;
import com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager;
import com.elnovio.saas.widgets.FloatingMagnetView;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.panosdklib.iservice.VideoCallManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.thirdpartylib.iservice.ThirdPartyManager;
import com.kongzue.dialogx.DialogX;
import com.rm.sdkpushlib.huawei.HuaweiPushRegister;
import com.rm.sdkpushlib.meizu.MeizuPushRegister;
import com.rm.sdkpushlib.oppo.OppoPushRegister;
import com.rm.sdkpushlib.vivo.VVoPushRegister;
import com.rm.sdkpushlib.xiaomi.XiaomiPushRegister;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelmerex.frienduikit.constant.FriendModuleProp;
import com.pelmerex.groupuikit.routercons.GroupModuleProp;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.litepal.LitePal;

public class SaasApplication extends Application {

    public static final String TAG = SaasApplication.class.getSimpleName();

    static {
        // Runs once when the class loads, before onCreate, so the creator is in place before any
        // layout exists; each header it builds also sets that layout's primary colors to white and
        // dark gray.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, android.R.color.darker_gray);//全局设置主题颜色
                return new SimpleRefreshHeader(context);
            }
        });
    }

    /**
     * Assigned only in initApp, so getInstance returns null in processes where
     * ProcessUtils.isAppProcess is false, and also before onCreate has run in the app process.
     */
    private static SaasApplication instance;

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Tears down the engine that initPanoEngine set up during initApp.
        PanoEngineManager.getInstance().destroy();
    }

    public static SaasApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes from secondary dex files
        // can load when onCreate and later code first touch them.
        MultiDex.install(this);
    }

    public void release() {
        // Ends the whole app process, not only its activities; every singleton set up in initApp
        // is lost and is rebuilt only on a fresh start.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    //去除android P弹框，
    private void closeAndroidPDialog(){
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Uses reflection on the framework's ActivityThread: it fetches the current instance
            // through the static currentActivityThread method and sets its mHiddenApiWarningShown
            // flag to true, so the framework treats the hidden-API warning as already shown. Any
            // failure, such as the field not existing on a given Android version, is only printed,
            // and startup goes on.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        closeAndroidPDialog();

        // Runs in every process of the app, unlike the setup in initApp.
        DialogX.init(getBaseContext());
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // 200 dp is converted to pixels for the current screen and truncated by the cast; at a
        // density of 2.75 this gives 550, so the crop box is 550 by 550 pixels.
        int width = (int) ((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics())));
        int height = (int) ((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics())));
        imagePicker.setFocusWidth(width);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(height);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        // Only the main app process goes on to initApp; other processes of the same app get only
        // the dialog and image picker setup above, and instance stays null there.
        if (ProcessUtils.isAppProcess(this)) {
            initApp();
        }
    }

    private void initPanoEngine() {
        PanoEngineManager.getInstance().init(this);
    }

    private void initApp() {
        // Lifecycle callbacks are registered first so that no activity started after this point is
        // missed by the floating-view logic.
        initFloat();
        LitePal.initialize(this);
        instance = this;


        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        YueyunClient.ConfigOptions options = new YueyunClient.ConfigOptions();
        options.setDebugMode(true);
        // Feature modules are registered on the options before init receives them, so each one is
        // known to the client when it starts.
        options.registerOuterModule(ThirdPartyManager.getInstance()).registerOuterModule(ImManager.getInstance())
                .registerOuterModule(VideoCallManager.getInstance())
                .registerOuterModule(GroupManager.getInstance())
                .registerOuterModule(CircleManager.getInstance())
                .registerOuterModule(TransportManager.getInstance())
                .registerOuterModule(SaasManager.getInstance())
                .registerOuterModule(EmergencyManager.getInstance())
                .registerOuterModule(ContentManager.getInstance())
                .registerOuterModule(ArticleManager.getInstance())
                .registerOuterModule(AnnouncementManager.getInstance())
                .registerOuterModule(VehicleCheckManager.getInstance())
                .registerOuterModule(ExamManager.getInstance())
                .registerOuterModule(Saas2Manager.getInstance())
                .registerOuterModule(TrainingManager.getInstance())
        ;
        YueyunClient.getInstance().init(this, options);
        Foreground.init(this);

        // Each phone vendor type is mapped to its registrar before initPush is called on the built
        // chain.
        YueyunPush.getYueyunPushInstance()
                .register(YueyunPush.MobileType.VIVO, VVoPushRegister.getInstance())
                .register(YueyunPush.MobileType.HUAWEI, HuaweiPushRegister.getHuaweiPushRegisterInstance())
                .register(YueyunPush.MobileType.OPPO, OppoPushRegister.getOppoPushRegisterInstance())
                .register(YueyunPush.MobileType.XIAOMI, XiaomiPushRegister.getXiaomiPushRegisterInstance())
                .register(YueyunPush.MobileType.MEIZU, MeizuPushRegister.getMeizuPushRegisterInstance())
                .initPush(this);

        EmotionManager.init(this);
        // ARouter's log and debug switches must be set before ARouter.init for them to take
        // effect.
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(this);


        // 好友 分组模块是否组件化
        GroupModuleProp.isAppModule = false;
        FriendModuleProp.isAppModule = false;

        //地图
        LocationManager.getInstance().init(this);

        //通知
        NotificationUtils.getInstance().init(this);

        //音视频通话
        initPanoEngine();

        // This local holds the recorder singleton and, inside initApp only, shadows the static
        // instance field.
        RecordManager instance = RecordManager.getInstance();
        //初始化录音
        instance.init(this, false);
        //设置音频编码格式
        instance.changeFormat(RecordConfig.RecordFormat.MP3);
        // The recorder is set up in this order: init, then MP3 format, then 16000 Hz sample rate,
        // then 16-bit PCM encoding.
        instance.changeRecordConfig(instance.getRecordConfig().setSampleRate(16000));
        // Each change reads the current config from the manager, alters one setting and writes it
        // back, so the sample rate set on the line before is kept.
        instance.changeRecordConfig(instance.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        //初始化提示音
        SoundUtil.ins.initSoundResource(this, R.raw.xh);

        //消息广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dravivan.basePro.service.ACTION_MESSAGE-saas");
        MessageReceiver messageReceiver = new MessageReceiver();
        // RECEIVER_NOT_EXPORTED stops broadcasts sent by other apps from reaching this receiver;
        // it is registered on the application and not unregistered here, so it stays for the life
        // of the process.
        ContextCompat.registerReceiver(this, messageReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);


        setupStrictMode();
    }

    private void setupStrictMode() {

    }


    // 添加应急状态View
    private FrameLayout.LayoutParams layoutParams;
    /**
     * A single floating view is shared by all activities. A view can have only one parent, so it
     * is removed from one decor view on pause before the next activity adds it on resume;
     * otherwise addView would throw IllegalStateException.
     */
    private FloatingMagnetView view;

    /**
     * Inflates the view on the first call and returns the same object afterwards. Its click opens
     * EmergencyReportActivity with carId, carNum and waybillId read from currentActivity, but only
     * when that activity is a ShowEmergency; from any other activity the click does nothing.
     */
    public View getFloatView() {
        if (view != null) {
            return view;
        }
        view = (FloatingMagnetView) LayoutInflater.from(this).inflate(R.layout.layout_window_alert, null);
        view.setOnFloatingViewClick(() -> {
            Intent intent = new Intent(getApplicationContext(), EmergencyReportActivity.class);
            if (currentActivity instanceof ShowEmergency) {
                intent.putExtra("carId", ((ShowEmergency) currentActivity).carId());
                intent.putExtra("carNum", ((ShowEmergency) currentActivity).carNum());
                intent.putExtra("waybillId", ((ShowEmergency) currentActivity).wayBillId());
                currentActivity.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * 当前显示的Activity
     */
    private Activity currentActivity;

    /**
     * Registers callbacks that keep currentActivity and the floating view in step with the
     * activity lifecycle.
     */
    private void initFloat() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Rebuilt on each activity creation from the screen width: on a screen 1080 pixels
                // wide the ball is 216 by 216 pixels, anchored to the bottom end corner, with a
                // bottom margin taken from UIUtils.dp2px(250).
                layoutParams = new FrameLayout.LayoutParams(
                        // 悬浮球的长宽
                        UIUtils.getScreenWidth()/5,
                        UIUtils.getScreenWidth()/5);
                //设置悬浮球的位置
                layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                layoutParams.bottomMargin = UIUtils.dp2px(250);
                // Makes sure the view exists before the first onActivityResumed adds it.
                getFloatView();

            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.e("onActivityStarted", activity.getLocalClassName().toString());
                FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                // currentActivity is set on both start and resume, so it holds the most recently
                // started or resumed activity; it is not cleared on pause, stop or destroy.
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                Log.e("onActivityResumed", activity.getLocalClassName().toString());
                FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                // An activity that is not a ShowEmergency, or that returns false from
                // canShowEmergencyView, never gets the view.
                if (activity instanceof ShowEmergency) {
                    if (!((ShowEmergency) activity).canShowEmergencyView()) {
                        return;
                    }
                    decorView.addView(getFloatView(), layoutParams);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.e("onActivityPaused", activity.getLocalClassName().toString());
                FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                if (activity instanceof ShowEmergency) {
                    if (!((ShowEmergency) activity).canShowEmergencyView()) {
                        return;
                    }
                    // Uses the same gate as onActivityResumed, so the view is removed only from
                    // activities that could have added it.
                    decorView.removeView(getFloatView());
                }
            }


            @Override
            public void onActivityStopped(Activity activity) {
                Log.e("onActivityStopped", activity.getLocalClassName().toString());
            }


            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The view is removed on destroy as well; ViewGroup.removeView does nothing when
                // the view is not a child of this decor view, so a second removal after pause has
                // no effect.
                FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                if (activity instanceof ShowEmergency) {
                    if (!((ShowEmergency) activity).canShowEmergencyView()) {
                        return;
                    }
                    decorView.removeView(getFloatView());
                }
            }
        });
    }
}
