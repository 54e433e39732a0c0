package com.elnovio.baselib.permission;

import android.content.Context;

/**
 * Builder of the plain system alert dialogs used around permission requests.
 */
public class AlertDialog {

    public static android.app.AlertDialog.Builder build(Context context) {
        return new android.app.AlertDialog.Builder(context);
    }
}
