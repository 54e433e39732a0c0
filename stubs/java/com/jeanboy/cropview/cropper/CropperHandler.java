// Stand-in for lib-cropview, modified fork (com.jeanboy.cropview.cropper.CropperHandler): the screen that picks, and where the cropped picture goes.
package com.jeanboy.cropview.cropper;

import android.app.Activity;
import android.net.Uri;

public interface CropperHandler {

    Activity getActivity();

    CropperParams getParams();

    /** type: the value given to pickFromCamera / pickFromGallery. */
    void onCropped(Uri uri, int type);

    void onCropCancel();

    void onCropFailed(String msg);
}
