/*
 * Asks the user for the system overlay permission. Tapping the only button opens the system
 * settings page for this package under request code 1001. When that page returns, the permission
 * is read back with Settings.canDrawOverlays, or taken as granted below Android M, where the
 * setting does not exist. Only a granted permission sends the local broadcast that lets a listener
 * show its floating window. Any return with that request code finishes the screen, whether the
 * permission was granted or not.
 */
package com.elnovio.saas.chat.pano;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.saas.databinding.ActivityReqFloatWindowPermissionBinding;

/**
 * Started by the floating window services without the overlay permission: it opens the system
 * setting, and once the permission is granted tells the call screen (ACTION_REQ_FLOAT_WINDOW_PERMISSION)
 * to show its floating window.
 */
public class RequestFloatWindowPermissionDialog extends BaseActivity {

    /**
     * Receivers must register for this exact action string; the broadcast is local to the app
     * process.
     */
    public static final String ACTION_REQ_FLOAT_WINDOW_PERMISSION = "ACTION_REQ_FLOAT_WINDOW_PERMISSION";
    /**
     * Lets onActivityResult tell the settings return apart from any other result delivered here.
     */
    private static final int REQUEST_CODE_OVERLAY = 1001;

    private ActivityReqFloatWindowPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReqFloatWindowPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setOnClickListener(binding.tvOpenFloatWindowPermission);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.tvOpenFloatWindowPermission) {
            // The package: URI opens the setting for this app directly, not the list of every app.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_CODE_OVERLAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OVERLAY) {
            // The resultCode is not used; the permission itself is queried, so the outcome does
            // not depend on what the settings page reports.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_REQ_FLOAT_WINDOW_PERMISSION));
            }
            // Finishing on a denial as well means the user has to start the request again from the
            // service side.
            finish();
        }
    }
}
