package com.elnovio.baselib.permission;

/**
 * Called instead of the system prompt when a permission was refused before, so the screen can
 * explain why it is needed and then resume or cancel the request.
 */
public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
