package com.elnovio.baselib.permission;

import java.util.List;

/**
 * Result of a request, handed over by AndPermission.onRequestPermissionsResult: onSucceed when
 * every permission is granted, otherwise onFailed with the denied ones.
 */
public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
