/*
 * Lazy-loading fragment base that requests the camera and both storage permissions and reports the
 * result through two empty hooks. reqCameraPermission sends the request.
 * onRequestPermissionsResult passes the result with permissionListener to AndPermission, which
 * calls back into the listener, and the listener picks the hook by request code.
 */
package com.elnovio.baselib;

import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;

import java.util.List;

public abstract class PermissionLazyFragment extends LazyFragment {

    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;

    private static final int REQUEST_CODE_SETTING = 300;

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {

            // Only the camera code is handled; a success for any other code does nothing.
            if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                handleCameraPermissionGranted();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Unlike the other base classes, a permanent denial here only shows the settings
            // dialog. handleCameraPermissionDenied is then skipped and runs only for ordinary
            // denials.
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).show();
            } else if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                handleCameraPermissionDenied();
            }
        }
    };

    protected void handleCameraPermissionGranted() {

    }

    protected void handleCameraPermissionDenied() {

    }

    /**
     * This camera request includes read storage, which the camera requests in
     * BasePermissionActivity and BasePermissionFragment leave out.
     */
    protected void reqCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissionListener);
    }
}
