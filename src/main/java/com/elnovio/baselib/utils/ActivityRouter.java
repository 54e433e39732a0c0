package com.elnovio.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

/**
 * 说明：Activity 路由器
 */
public class ActivityRouter {

    /**
     * Scheme of every Uri built here; only jumpTo(context, scheme, host, path) takes a different
     * scheme.
     */
    private static final String SCHEME = "yueyun";
    public static final String HOST_IM = "HOST_IM";
    public static final String HOST_ORG = "HOST_ORG";
    public static final String HOST_CIRCLE = "HOST_CIRCLE";
    public static final String HOST_ENT = "HOST_ENT";

    /**
     * VIEW plus CATEGORY_DEFAULT is needed because queryActivity uses MATCH_DEFAULT_ONLY, which
     * only returns activities that declare the default category.
     */
    private static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // 如果不是Activity中跳转的话，就需要加入新的任务，不然会出现找不到跳转界面的；
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Builds the MAIN/LAUNCHER intent used only by jumpToMain.
     */
    private static  Intent createMainIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // 如果不是Activity中跳转的话，就需要加入新的任务，不然会出现找不到跳转界面的；
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 打开IM界面
     */
    public static void jumpToIm(String path) {
        jumpToIm(path, null);
    }

    public static void jumpToImForResult(Activity activity, String path, int requestCode) {
        jumpToForResult(activity, HOST_IM, path, requestCode);
    }

    /**
     * The application context is not an Activity, so createIntent adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void jumpToIm(String path, Bundle bundle) {
        Context context = YueyunClient.getInstance().getAppContext();
        jumpTo(context, HOST_IM, path, bundle);
    }

    /**
     * 打开ORG界面
     */
    public static void jumpToOrg(String path) {
        jumpToOrg(path, null);
    }

    public static void jumpToOrgForResult(Activity activity, String path, int requestCode) {
        jumpToForResult(activity, HOST_ORG, path, requestCode);
    }

    public static void jumpToOrg(String path, Bundle bundle) {
        Context context = YueyunClient.getInstance().getAppContext();
        jumpTo(context, HOST_ORG, path, bundle);
    }

    /**
     * 打开CIRCLE界面
     */
    public static void jumpToCircle(String path) {
        jumpToCircle(path, null);
    }

    public static void jumpToCircleForResult(Activity activity, String path, int requestCode) {
        jumpToForResult(activity, HOST_CIRCLE, path, requestCode);
    }

    public static void jumpToCircle(String path, Bundle bundle) {
        Context context = YueyunClient.getInstance().getAppContext();
        jumpTo(context, HOST_CIRCLE, path, bundle);
    }

    /**
     * 打开ENT界面
     */
    public static void jumpToEnt(String path) {
        jumpToEnt(path, null);
    }

    public static void jumpToEntForResult(Activity activity, String path, int requestCode) {
        jumpToForResult(activity, HOST_ENT, path, requestCode);
    }

    public static void jumpToEnt(String path, Bundle bundle) {
        Context context = YueyunClient.getInstance().getAppContext();
        jumpTo(context, HOST_ENT, path, bundle);
    }

    public static void jumpTo(Context context, String host, String path) {
        jumpTo(context, SCHEME, host, path);
    }

    private static void jumpTo(Context context, String scheme, String host, String path) {
        if (context == null) {
            YLog.e("context is null");
            return;
        }
        Intent intent = createIntent(context);
        Uri uri = Uri.parse(scheme + "://" + host + "/" + path);
        intent.setData(uri);

        ResolveInfo resolveInfo = queryActivity(context, intent);
        if (resolveInfo == null) {
            YLog.e("context not found " + intent.toString());
            return;
        }
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        context.startActivity(intent);
    }

    /**
     * Unlike the overload above, it copies params into the extras and does not pin a class name.
     * The lookup only confirms that something matches, and the system resolves the intent at
     * start.
     */
    public static void jumpTo(Context context, String host, String path, Bundle params) {
        if (context == null) {
            YLog.e("context is null");
            return;
        }
        Intent intent = createIntent(context);
        if (params != null) {
            intent.putExtras(params);
        }
        Uri uri = Uri.parse(SCHEME + "://" + host + "/" + path);
        intent.setData(uri);
        if (queryActivity(context, intent) == null) {
            YLog.e("context not found " + intent.toString());
            return;
        }
        context.startActivity(intent);
    }

    public static void jumpToMain(Context context) {
        if (context == null) {
            YLog.e("context is null");
            return;
        }
        Intent intent = createMainIntent(context);
        Uri uri = Uri.parse(SCHEME + "://" + "Main" + "/" + "Launcher");
        intent.setData(uri);
        if (queryActivity(context, intent) == null) {
            YLog.e("context not found " + intent.toString());
        } else {
            context.startActivity(intent);
        }
    }

    public static void jumpToForResult(Activity activity, String host, String path, int requestCode) {
        jumpToForResult(activity, SCHEME, host, path, requestCode);
    }

    /**
     * Same resolution and pinning as jumpTo. It uses startActivityForResult, so the result returns
     * to this activity with requestCode.
     */
    private static void jumpToForResult(Activity activity, String scheme, String host, String path, int requestCode) {
        if (activity == null) {
            YLog.e("activity is null");
            return;
        }
        Intent intent = createIntent(activity);
        Uri uri = Uri.parse(scheme + "://" + host + "/" + path);
        intent.setData(uri);

        ResolveInfo resolveInfo = queryActivity(activity, intent);
        if (resolveInfo == null) {
            YLog.e("activity not found " + intent.toString());
            return;
        }
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        activity.startActivityForResult(intent, requestCode);


    }

    /**
     * Like the for-result overload above, but copies params into the extras before resolving.
     */
    public static void jumpToForResult(Activity context, String host, String path, int requestCode, Bundle params) {
        if (path == null) {
            YLog.e("activity is null");
            return;
        }
        Intent intent = createIntent(context);
        if (params != null) {
            intent.putExtras(params);
        }
        Uri uri = Uri.parse(SCHEME + "://" + host + "/" + path);
        intent.setData(uri);
        ResolveInfo resolveInfo = queryActivity(context, intent);
        if (resolveInfo == null) {
            YLog.e("activity not found " + intent.toString());
            return;
        }
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Chooses one of the matches. With none it returns null, and with one it returns that one.
     * With several it returns the first whose package equals this app's, skipping empty package
     * names. If none match this app, it falls back to the first in the list.
     */
    public static ResolveInfo queryActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return null;
        }

        // Uses the application context's PackageManager, so any context from this app resolves the
        // same way.
        PackageManager pm = context.getApplicationContext().getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null || list.size() == 0) {
            return null;
        }

        int len = list.size();
        if (len == 1) {
            return list.get(0);
        }
        String packageName = context.getApplicationContext().getPackageName();
        for (int i = 0; i < len; i++) {
            ResolveInfo info = list.get(i);
            String pkgName = info.activityInfo.packageName;
            if (TextUtils.isEmpty(pkgName)) {
                continue;
            }
            if (pkgName.equals(packageName)) {
                return info;
            }
        }

        return list.get(0);
    }

    public static void jump(Context context, String className) {
        jump(context, className, null);
    }

    /**
     * Class.forName needs the fully qualified name. A missing class is only logged, and no
     * activity is started.
     */
    public static void jump(Context context, String className, Bundle params) {
        try {
            Class<?> classs = Class.forName(className);
            Intent intent = new Intent(context, classs);
            if (params != null) {
                intent.putExtras(params);
            }

            // Even with an explicit class, the lookup fails when no declared activity matches that
            // component, so nothing is started.
            if (queryActivity(context, intent) == null) {
                YLog.e("context not found " + intent.toString());
                return;
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            YLog.e(ActivityRouter.class.getSimpleName(), e.toString());
        }
    }

    public static void jumpForResult(Activity context, String className, int requestCode) {
        jumpForResult(context, className, requestCode, null);
    }

    /**
     * Checks for a null activity before the lookup. A missing class is logged at debug level here,
     * not error.
     */
    public static void jumpForResult(Activity context, String className, int requestCode, Bundle params) {
        if (context == null) {
            YLog.e("activity is null");
            return;
        }
        try {
            Class<?> classs = Class.forName(className);
            Intent intent = new Intent(context, classs);
            if (params != null) {
                intent.putExtras(params);
            }
            if (queryActivity(context, intent) == null) {
                YLog.e("activity not found " + intent.toString());
                return;
            }
            context.startActivityForResult(intent, requestCode);
        } catch (ClassNotFoundException e) {
            YLog.d(ActivityRouter.class.getSimpleName(), e.toString());
        }
    }

}
