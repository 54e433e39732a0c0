// Stand-in for lib-cropview (com.jeanboy.cropview.cropper.CropperParams): the crop's aspect ratio; 0:0 keeps the whole picture.
package com.jeanboy.cropview.cropper;

public class CropperParams {

    public final int aspectX;
    public final int aspectY;

    public CropperParams(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }
}
