/*
 * Fragment counterpart of BasePermissionActivity. It requests groups of runtime permissions
 * through AndPermission under the same request codes and dispatches each result to empty granted
 * or denied hooks. A req method sends a permission set with a rationale dialog. The fragment's
 * onRequestPermissionsResult hands the result with permissionListener to AndPermission, and the
 * listener switches on the code to pick a hook. A permanent denial first shows the settings dialog
 * and then still calls the denied hook.
 */
package com.elnovio.baselib;

import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;

import java.util.List;

public class BasePermissionFragment extends BaseFragment {

    /**
     * The request codes have the same values as in BasePermissionActivity. Each one must stay
     * unique within this fragment and have a case in both switches of the listener, or its result
     * is ignored.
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
     * is not a permission code, so the switches never match it.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * The only place where permissionListener is given to AndPermission. A subclass that overrides
     * this without calling super stops every hook in this class from running.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissionListener);
    }

    /**
     * Maps each request code to its hook pair. Codes not listed reach the default case and are
     * silently ignored.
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

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Here the fragment itself, not an activity, is passed for the permanent-denial check
            // and for the settings dialog. After the dialog, the switch below still runs, so the
            // denied hook fires for every failure.
            if (AndPermission.hasAlwaysDeniedPermission(BasePermissionFragment.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(BasePermissionFragment.this, REQUEST_CODE_SETTING).show();
            }

            // Every known code calls exactly one denied hook; the other codes do nothing.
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
     * Granted hooks are empty by default. A subclass overrides the one paired with the req method
     * it calls; the others never run for that request.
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
     * Denied hooks are empty by default. On a permanent denial they run after the settings dialog
     * has been shown.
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
     * Requests RECORD_AUDIO alone. The rationale dialog is built from the fragment's context
     * because a Fragment is not itself a Context, unlike the activity version. The outcome comes
     * back later through onRequestPermissionsResult.
     */
    public void reqAudioPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO)
                .permission("android.permission.RECORD_AUDIO")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionFragment.this.getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * Camera, both storage permissions and audio. This is the same set as reqVideoCallPermission,
     * but it is routed to the VCamera hooks by its own code.
     */
    public void reqRecordVideoPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionFragment.this.getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * Fine and coarse location in one request. The hooks learn only whether the request as a whole
     * succeeded.
     */
    public void reqLocationPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_LOCATION)
                .permission("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionFragment.this.getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * Audio plus both storage permissions under the audio call code. The result goes to the audio
     * call hooks, not the plain audio hooks.
     */
    public void reqAudioCallPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO_CALL)
                .permission("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionFragment.this.getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * The permission set is identical to reqRecordVideoPermission. The separate code is the only
     * thing that sends the result to the video call hooks.
     */
    public void reqVideoCallPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VIDEO_CALL)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionFragment.this.getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * Write and read storage only. It is protected, while most other requests here are public.
     */
    protected void reqSdCardPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_SDCARD)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionFragment.this.getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * Camera and write storage, without read storage. It is public here, whereas the activity
     * version is protected.
     */
    public void reqCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionFragment.this.getContext(), rationale).show();
                    }
                })
                .send();
    }

    /**
     * Location, phone state and both storage permissions in a single request. A refusal of any one
     * of them makes the basic request fail as a whole.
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
                        AndPermission.rationaleDialog(BasePermissionFragment.this.getContext(), rationale).show();
                    }
                })
                .send();
    }


}
