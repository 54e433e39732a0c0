package com.elnovio.baselib.widget.dialog;

import android.view.View;

/**
 * Click on a dialog button; the view is the button.
 */
public interface DialogListener {

    void onDialogClick(View view);
}
