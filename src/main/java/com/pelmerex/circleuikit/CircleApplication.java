/*
 * Sets up the application. attachBaseContext installs MultiDex. In every process, onCreate turns
 * off the hidden-API warning and gives ImagePicker its loader and a 200 dp crop box. It then runs
 * initApp only when ProcessUtils.isAppProcess returns true. initApp sets the static instance and
 * starts crash reporting, the Yueyun SDK with CircleManager as an outer module, the sound resource
 * and ARouter. So getInstance stays null in any process where initApp has not run.
 */
package com.pelmerex.circleuikit;

import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.util.TypedValue;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnovio.baselib.media.image.GlideImageLoader;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.utils.CrashHandler;
import com.elnovio.baselib.utils.ProcessUtils;
import com.elnovio.baselib.utils.SoundUtil;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CircleApplication extends Application {
    private static CircleApplication instance;

    public static final String TAG = CircleApplication.class.getSimpleName();

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static CircleApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 结束当前进程
     */
    public void release() {
        // Kills this process by its own pid, with System.exit(0) as a second exit call.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    // 关闭Android P上访问隐藏API时弹出的警告对话框
    private void closeAndroidPDialog() {
        try {
            // The two try blocks are independent, so a failure in the first still lets the second
            // run; each one only prints its exception.
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread through its static currentActivityThread method,
            // then sets that object's mHiddenApiWarningShown field to true by reflection.
            Class<?> cls = Class.forName("android.app.ActivityThread");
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

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // 200 dp converted to pixels with the screen density, e.g. 600 px at density 3.0; the int
        // cast drops any fraction.
        int cropSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(cropSize);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        int cropSize2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        imagePicker.setFocusHeight(cropSize2);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        if (ProcessUtils.isAppProcess(this)) {
            initApp();
        }
    }

    private void initApp() {
        // Assigned here rather than in onCreate, so getInstance returns null in processes that
        // skip initApp.
        instance = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        CrashHandler.getInstance().init(this);


        // 初始化阅云SDK相关参数
        YueyunClient.ConfigOptions configOptions = new YueyunClient.ConfigOptions();
        configOptions.setDebugMode(true);
        // Registered on configOptions before init, which receives these options.
        configOptions.registerOuterModule(CircleManager.getInstance());
        YueyunClient.getInstance().init(this, configOptions);

        SoundUtil.ins.initSoundResource(this, R.raw.xh);
        //初始化ARouter路由
        ARouter.openLog();     // 打印日志
        // openLog is called before init, as ARouter needs its options set first.
        ARouter.init(this);

        setupStrictMode();
    }

    private void setupStrictMode() {
    }
}
