/*
 * Sets up the app process: MultiDex is installed as soon as the base context is attached, then
 * onCreate sets a hidden-API warning flag by reflection and sizes the image picker's crop box in
 * every process. Only when ProcessUtils reports the main app process does initApp publish the
 * static instance, start crash reporting, configure and start the Yueyun SDK, and initialise
 * location, sound and routing. So getInstance returns null in any other process. release ends the
 * whole process and is used by the main activity's forced update handling.
 */
package com.pelmerex.frienduikit;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnovio.baselib.media.image.GlideImageLoader;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.utils.CrashHandler;
import com.elnovio.baselib.utils.ProcessUtils;
import com.elnovio.baselib.utils.SoundUtil;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.locationlib.LocationManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FriendApplication extends Application {

    public static final String TAG = FriendApplication.class.getSimpleName();
    /**
     * Set in initApp, so it stays null before onCreate and in every process other than the main
     * app process.
     */
    private static FriendApplication instance;

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static FriendApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex.install must run before code touches classes outside the primary dex, which is
        // why it sits here rather than in onCreate.
        MultiDex.install(this);
    }

    public void release() {
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        System.exit(0);
    }

    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in its own try block so a failure of the lookup above does not stop the flag below
        // from being set.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets the current ActivityThread's mHiddenApiWarningShown field to true, reached
            // through reflection because neither the method nor the field is public API.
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
        // 200 dp converted to pixels for the picker's focus box: at density 3.0 this gives 600,
        // and the int cast drops any fraction.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        // The picker setup above runs in every process, while the rest of startup runs only in the
        // main app process.
        if (ProcessUtils.isAppProcess(this)) {
            initApp();
        }
    }

    private void initApp() {
        instance = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        CrashHandler.getInstance().init(this);
        // The options, including the TransportManager module, are filled in before they are passed
        // to YueyunClient.init below.
        YueyunClient.ConfigOptions configOptions = new YueyunClient.ConfigOptions();
        configOptions.setDebugMode(true);
        configOptions.registerOuterModule(TransportManager.getInstance());
        LocationManager.getInstance().init(this);
        YueyunClient.getInstance().init(this, configOptions);
        SoundUtil.ins.initSoundResource(this, R.raw.xh);
        ARouter.openLog();     // 打印日志
        ARouter.init(this);
        setupStrictMode();
    }

    private void setupStrictMode() {
    }

}
