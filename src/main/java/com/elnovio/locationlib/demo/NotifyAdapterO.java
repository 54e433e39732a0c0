/*
 * Checks whether the app may post notifications and sends the user to a settings screen when it
 * may not. isNotificationEnabled picks a check by API level: from Android O it reflects into
 * NotificationManager's service, and below that it reflects into AppOpsManager.checkOpNoThrow.
 * showNotifyDialog shows a dialog whose single button calls gotoNotificationSetting. That method
 * opens the closest settings screen the API level offers through startActivityForResult, using one
 * of two request codes.
 */
package com.elnovio.locationlib.demo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.elnovio.baselib.permission.AlertDialog;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class NotifyAdapterO {
    /**
     * Only the KitKat app-details path uses this request code. Every other path, including the
     * exception fallback, uses REQUEST_SETTING_NOTIFICATION, so a result handler can tell them
     * apart.
     */
    public static final int EQUEST_SETTING_NOTIFICATION = 101;
    public static final int REQUEST_SETTING_NOTIFICATION = 102;

    public static void showNotifyDialog(final Activity activity) {
        // The dialog is built with setCancelable(false) and a single positive button, which calls
        // gotoNotificationSetting with the same activity.
        AlertDialog.build(activity).setCancelable(false)
                .setTitle("获取通知权限")
                .setMessage("请去设置中开启通知权限,否则无法正常使用!").setPositiveButton("去设置",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gotoNotificationSetting(activity);
            }
        }).show();
    }

    public static boolean isNotificationEnabled(Context context) {

            // API 26 and above use the notification-service check; lower levels use the app-ops
            // check.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? isEnableV26(context) : isEnableV19(context);

    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * Looks up the OP_POST_NOTIFICATION op code and checkOpNoThrow by reflection, then asks app
     * ops about this app's uid and package. It returns true only for MODE_ALLOWED, and any
     * reflection failure is logged and yields false.
     */
    public static boolean isEnableV19(Context context) {
        AppOpsManager mAppOps =
                (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class<?> appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE,
                    Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the object passed to Field.get is ignored, and the result
            // unboxes to the op code.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            YLog.e("NotifyAdapterO", e.toString());
        } catch (NoSuchMethodException e) {
            Log.e("NotifyAdapterO", e.toString());
        } catch (NoSuchFieldException e) {
            Log.e("NotifyAdapterO", e.toString());
        } catch (InvocationTargetException e) {
            Log.e("NotifyAdapterO", e.toString());
        } catch (IllegalAccessException e) {
            Log.e("NotifyAdapterO", e.toString());
        }
        return false;
    }

    /**
     * Calls getService and then areNotificationsEnabledForPackage by reflection, passing this
     * app's package and uid. Both are looked up as declared methods and made accessible before
     * invoke.
     */
    public static boolean isEnableV26(Context context) {

            try {
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Method sServiceField = mNotificationManager.getClass().getDeclaredMethod("getService");
                sServiceField.setAccessible(true);
                Object sService = sServiceField.invoke(mNotificationManager);


                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Method method = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);

                method.setAccessible(true);
                return (boolean) method.invoke(sService, pkg, uid);

            } catch (Exception e) {
                Log.e("NotifyAdapterO", e.toString());
                // On any failure, API 24 and above fall back to the public
                // areNotificationsEnabled, and lower levels report false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    return manager != null && manager.areNotificationsEnabled();
                }
                return false;
            }

    }

    public static void gotoNotificationSetting(Activity activity) {


        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            // From Lollipop on, this opens the per-app notification settings action, with the
            // package and uid passed under the Settings keys and under the plain "app_package" and
            // "app_uid" keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getAppProcessName(activity)));
                activity.startActivityForResult(intent, EQUEST_SETTING_NOTIFICATION);
            } else {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
            }
        } catch (Exception e) {

            // If starting the chosen activity throws, for example ActivityNotFoundException, the
            // general settings screen opens instead.
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), REQUEST_SETTING_NOTIFICATION);
            Log.e("NotifyAdapterO", e.toString());
        }
    }


    /**
     * Scans the running processes for the one whose pid matches this process and returns its name,
     * or "" when none matches.
     */
    private static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }
}
