/*
 * A plain AppCompatImageView subclass whose two constructors let it be created in code or inflated
 * from layout XML.
 */
package com.elnovio.baselib.media.image.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of the picker's crop screen (activity_image_crop).
 */
public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
