/*
 * Wraps the Android runtime-permission calls for an activity or a fragment, whichever target a
 * Request was built with. Request.send checks each permission; if none are missing, it calls the
 * target's onRequestPermissionsResult at once with all granted. Otherwise it either passes itself
 * as a Rationale to the RationaleListener or asks the system directly. The target must forward its
 * onRequestPermissionsResult to the static method here, which sorts the results into onSucceed or
 * onFailed. The dialog builders offer a rationale prompt and a route to the app's system settings
 * page.
 */
package com.elnovio.baselib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for activities and fragments. A request built by with(..) asks the system
 * for what is not granted yet; the answer comes back through the target's
 * onRequestPermissionsResult, which hands it to onRequestPermissionsResult(.., listener) here.
 * When everything is already granted the target gets that call at once.
 */
public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity, null);
    }

    public static Request with(Fragment fragment) {
        return new Request(null, fragment);
    }

    /**
     * An empty argument list passes the loop untouched and gives true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when one of the denied permissions was refused for good ("don't ask again"): the
     * system would no longer show a prompt, so only the settings screen can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        // Returns on the first permission for which the system would not show a rationale; an
        // empty list gives false.
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Fragment fragment, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts each permission by its result at the same index. A permission with no matching result
     * counts as denied.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // An empty grantResults array, as when a request is interrupted, goes to onFailed even if
        // nothing was denied; for example, no permissions and no results call onFailed with an
        // empty list.
        if (denied.isEmpty() && grantResults.length > 0) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    /**
     * Not cancelable, so back or an outside tap cannot close it; the positive button resumes the
     * request and the negative button cancels it.
     */
    public static android.app.AlertDialog.Builder rationaleDialog(Context context, final Rationale rationale) {
        return AlertDialog.build(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("您已拒绝过该权限，没有它此功能无法使用，请允许。")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                });
    }

    /**
     * Opens the app's settings page with startActivityForResult, so the return comes to the
     * activity's onActivityResult under requestCode and not to onRequestPermissionsResult.
     */
    public static android.app.AlertDialog.Builder defaultSettingDialog(final Activity activity, final int requestCode) {
        return settingDialog(activity, new SettingStarter() {
            @Override
            public void start(Intent intent) {
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    public static android.app.AlertDialog.Builder defaultSettingDialog(final Fragment fragment, final int requestCode) {
        return settingDialog(fragment.getContext(), new SettingStarter() {
            @Override
            public void start(Intent intent) {
                fragment.startActivityForResult(intent, requestCode);
            }
        });
    }

    private interface SettingStarter {
        void start(Intent intent);
    }

    /**
     * The negative button has no listener, so it only closes the dialog.
     */
    private static android.app.AlertDialog.Builder settingDialog(final Context context, final SettingStarter starter) {
        return AlertDialog.build(context)
                .setCancelable(false)
                .setTitle("权限申请失败")
                .setMessage("您拒绝了所需的权限，请到设置中允许后再使用此功能。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the details screen at this app.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        starter.start(intent);
                    }
                })
                .setNegativeButton("取消", null);
    }

    /**
     * One request: its code, the permissions it asks for and the rationale listener.
     */
    public static class Request implements Rationale {
        private final Activity activity;
        private final Fragment fragment;
        /**
         * requestCode defaults to 0 if requestCode(..) is never called.
         */
        private int requestCode;
        /**
         * Starts as an empty array, so send with no permission(..) call finds nothing missing and
         * delivers empty arrays, which onRequestPermissionsResult then reports as onFailed with an
         * empty list.
         */
        private String[] permissions = new String[0];
        private RationaleListener rationaleListener;
        /**
         * Set by send and read by resume and cancel, so those two need send to have run first.
         */
        private String[] deniedPermissions;

        Request(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request rationale(RationaleListener listener) {
            this.rationaleListener = listener;
            return this;
        }

        /**
         * Only the missing permissions go to the system; already granted ones are still listed
         * when deliver runs.
         */
        public void send() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(context(), permission)) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                deliver(allResults(PackageManager.PERMISSION_GRANTED));
                return;
            }
            deniedPermissions = denied.toArray(new String[0]);
            // The rationale is shown only when a listener is set and the system reports a
            // rationale for at least one missing permission; otherwise the system prompt appears
            // at once.
            if (rationaleListener != null && shouldShowRationale(deniedPermissions)) {
                rationaleListener.showRequestPermissionRationale(requestCode, this);
            } else {
                resume();
            }
        }

        @Override
        public void resume() {
            // A fragment target takes precedence, so its own onRequestPermissionsResult receives
            // the answer.
            if (fragment != null) {
                fragment.requestPermissions(deniedPermissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode);
            }
        }

        @Override
        public void cancel() {
            // Builds results over the full permission list: for example, with CAMERA granted and
            // RECORD_AUDIO missing it gives [GRANTED, DENIED], and the listener then gets onFailed
            // with only RECORD_AUDIO.
            int[] results = new int[permissions.length];
            List<String> denied = Arrays.asList(deniedPermissions);
            for (int i = 0; i < permissions.length; i++) {
                results[i] = denied.contains(permissions[i])
                        ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            }
            deliver(results);
        }

        private boolean shouldShowRationale(String[] denied) {
            for (String permission : denied) {
                boolean show = fragment != null ? fragment.shouldShowRequestPermissionRationale(permission)
                        : ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                if (show) {
                    return true;
                }
            }
            return false;
        }

        private int[] allResults(int result) {
            int[] results = new int[permissions.length];
            Arrays.fill(results, result);
            return results;
        }

        /**
         * Calls the target's callback directly, without the system, so the same
         * onRequestPermissionsResult code handles both real and immediate results.
         */
        private void deliver(int[] results) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, results);
            } else {
                activity.onRequestPermissionsResult(requestCode, permissions, results);
            }
        }

        private Context context() {
            return fragment != null ? fragment.getContext() : activity;
        }
    }
}
