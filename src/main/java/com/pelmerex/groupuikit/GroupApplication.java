/*
 * Sets up process-wide services when the app starts. attachBaseContext installs multidex before
 * onCreate runs. onCreate then turns off the hidden-API warning and configures the image picker in
 * every process. Only in the app process does it run initApp, which stores the static instance and
 * starts crash reporting, the Yueyun client with the group module, routing and a sound resource.
 * release ends the whole process.
 */
package com.pelmerex.groupuikit;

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
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GroupApplication extends Application {
    public static final String TAG = GroupApplication.class.getSimpleName();
    /**
     * Set only in initApp, so getInstance returns null before onCreate and in any process where
     * ProcessUtils.isAppProcess is false.
     */
    private static GroupApplication instance;

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static GroupApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can load
        // when startup code uses them.
        MultiDex.install(this);
    }

    public void release() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Reflection on framework internals: it sets mHiddenApiWarningShown on the current
     * ActivityThread to true, so the hidden-API warning counts as already shown. Each try block
     * catches its own exception, so a missing class or field only prints a stack trace and startup
     * goes on.
     */
    private void closeAndroidPDialog() {
        Class<?> aClass = null;
        try {
            aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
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
        // 200 dp converted to pixels for this display; at density 3.0 this gives 600 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);

        // The picker setup above runs in every process of the app, but the SDKs in initApp start
        // only in the main app process.
        if(ProcessUtils.isAppProcess(this)){
            initApp();
        }
    }


    private void initApp(){
        instance = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        CrashHandler.getInstance().init(this);
        YueyunClient.ConfigOptions options = new YueyunClient.ConfigOptions();
        options.setDebugMode(true);
        // The group manager is registered on the options before YueyunClient.init, so the client
        // has it during initialisation.
        options.registerOuterModule(GroupManager.getInstance());
        YueyunClient.getInstance().init(this, options);
        ARouter.openLog();
        ARouter.init(this);
        SoundUtil.ins.initSoundResource(this, R.raw.xh);
        setupStrictMode();
    }

    private void setupStrictMode() {
    }
}
