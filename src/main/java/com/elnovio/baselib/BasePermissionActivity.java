/*
 * Base activity that asks for groups of Android runtime permissions through AndPermission and
 * turns each outcome into an empty hook method that subclasses override. Each req method sends one
 * permission set under its own request code and attaches a rationale dialog. The system result
 * arrives in onRequestPermissionsResult, which passes it with permissionListener to AndPermission.
 * The listener then switches on the request code and calls the matching granted or denied hook. If
 * a denial is permanent, the listener first shows a dialog that leads to the app settings and then
 * still calls the denied hook.
 */
package com.elnovio.baselib;

import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;

import java.util.List;

public class BasePermissionActivity extends BaseActivity {

    /**
     * Each permission group has its own request code, and the switches in the listener map every
     * code to one granted and one denied hook. A new group needs a new unique value and a case in
     * both onSucceed and onFailed, or its result falls into the default branch and is dropped.
     */
    private static final int REQ_CODE_BASIC_PERMISSION = 1000;
    private static final int REQ_CODE_PERMISSION_LOCATION = 1001;
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1003;
    private static final int REQ_CODE_PERMISSION_AUDIO = 1004;
    private static final int REQ_CODE_PERMISSION_SDCARD = 1005;
    private static final int REQ_CODE_PERMISSION_AUDIO_CALL = 1006;
    private static final int REQ_CODE_PERMISSION_VIDEO_CALL = 1007;

    /**
     * This is the request code given to the default settings dialog after a permanent denial. It
     * matches none of the permission codes, so neither switch reacts to it.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Every permission result for this activity is forwarded here. The listener is handed to
     * AndPermission only in this method, so a subclass that overrides it without calling super
     * cuts off every hook below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissionListener);
    }

    /**
     * Holds the routing from request code to hook, shared by all the req methods in this class.
     * Codes it does not know reach the default case and have no effect.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case REQ_CODE_PERMISSION_VCAMERA: {
                    handleVCameraPermissionGranted();
                    break;
                }
                case REQ_CODE_PERMISSION_AUDIO: {
                    handleAudioPermissionGranted();
                    break;
                }
                case REQ_CODE_PERMISSION_SDCARD: {
                    handleSdcardPermissionGranted();
                    break;
                }
                case REQ_CODE_PERMISSION_LOCATION: {
                    handleLocationPermissionGranted();
                    break;
                }
                case REQ_CODE_PERMISSION_CAMERA: {
                    handleCameraPermissionGranted();
                    break;
                }
                case REQ_CODE_PERMISSION_AUDIO_CALL: {
                    handleAudioCallPermissionGranted();
                    break;
                }
                case REQ_CODE_PERMISSION_VIDEO_CALL: {
                    handleVideoCallPermissionGranted();
                    break;
                }
                case REQ_CODE_BASIC_PERMISSION: {
                    handleBasicPermissionGranted();
                    break;
                }
                default:
                    break;
            }


        }

        // The denied list is only used for the permanent-denial check below; the hooks receive no
        // arguments.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // If any denied permission is marked as always denied, the settings dialog is shown
            // first. The switch below still runs afterwards, so the denied hook is called both for
            // permanent and for ordinary denials.
            if (AndPermission.hasAlwaysDeniedPermission(BasePermissionActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(BasePermissionActivity.this, REQUEST_CODE_SETTING).show();
            }

            switch (requestCode) {
                case REQ_CODE_BASIC_PERMISSION: {
                    handleBasicPermissionDenied();
                    break;
                }
                case REQ_CODE_PERMISSION_LOCATION: {
                    handleLocationPermissionDenied();
                    break;
                }
                case REQ_CODE_PERMISSION_CAMERA: {
                    handleCameraPermissionDenied();
                    break;
                }
                case REQ_CODE_PERMISSION_VCAMERA: {
                    handleVCameraPermissionDenied();
                    break;
                }
                case REQ_CODE_PERMISSION_AUDIO: {
                    handleAudioPermissionDenied();
                    break;
                }
                case REQ_CODE_PERMISSION_SDCARD: {
                    handleSdcardPermissionDenied();
                    break;
                }
                case REQ_CODE_PERMISSION_AUDIO_CALL: {
                    handleAudioCallPermissionDenied();
                    break;
                }
                case REQ_CODE_PERMISSION_VIDEO_CALL: {
                    handleVideoCallPermissionDenied();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Granted hooks do nothing by default and run only for their own request code. A subclass
     * overrides just the ones that match the req methods it calls.
     */
    protected void handleLocationPermissionGranted() {

    }

    protected void handleBasicPermissionGranted() {

    }

    protected void handleCameraPermissionGranted() {

    }

    protected void handleVCameraPermissionGranted() {

    }

    protected void handleAudioPermissionGranted() {

    }

    protected void handleSdcardPermissionGranted() {
    }

    protected void handleAudioCallPermissionGranted() {

    }

    protected void handleVideoCallPermissionGranted() {

    }


    /**
     * Denied hooks are also empty by default. On a permanent denial they run right after show()
     * has been called on the settings dialog.
     */
    protected void handleLocationPermissionDenied() {

    }

    protected void handleBasicPermissionDenied() {

    }

    protected void handleCameraPermissionDenied() {

    }

    protected void handleVCameraPermissionDenied() {

    }

    protected void handleAudioPermissionDenied() {

    }

    protected void handleSdcardPermissionDenied() {
    }

    protected void handleAudioCallPermissionDenied() {

    }

    protected void handleVideoCallPermissionDenied() {

    }


    /**
     * Requests only RECORD_AUDIO. The result is not returned here; it comes back later through
     * onRequestPermissionsResult to the audio hooks. Whenever AndPermission asks for a rationale,
     * AndPermission's stock rationale dialog is shown for the given Rationale.
     */
    public void reqAudioPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO)
                .permission("android.permission.RECORD_AUDIO")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Asks for the same four permissions as reqVideoCallPermission: camera, write and read
     * storage, and audio. Only the request code differs, so the result reaches the VCamera hooks
     * instead of the video call hooks.
     */
    public void reqRecordVideoPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Fine and coarse location go in one request. AndPermission reports success or failure for the
     * whole code, so the location hooks cannot tell which of the two was refused.
     */
    public void reqLocationPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_LOCATION)
                .permission("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Audio plus both storage permissions. Compared with reqAudioPermission, it adds the storage
     * pair and routes to the audio call hooks.
     */
    public void reqAudioCallPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO_CALL)
                .permission("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * The permission set is identical to reqRecordVideoPermission, but the video call code sends
     * the outcome to the video call hooks.
     */
    public void reqVideoCallPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VIDEO_CALL)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Write and read storage only. Unlike the public audio, video and location requests, this one
     * is protected.
     */
    protected void reqSdCardPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_SDCARD)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Camera and write storage, without read storage. It is protected here but public in
     * BasePermissionFragment.
     */
    protected void reqCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Location pair, phone state and both storage permissions are sent as one request. The basic
     * hooks therefore fire once for the whole set, and any single refusal counts as failure of the
     * set.
     */
    protected void requestBaiscPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_BASIC_PERMISSION)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
                        , "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"
                        , "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }


}
