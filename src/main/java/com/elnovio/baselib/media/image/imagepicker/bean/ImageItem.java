package com.elnovio.baselib.media.image.imagepicker.bean;

import java.io.Serializable;

/**
 * A picture chosen in ImageGridActivity: its file path.
 */
public class ImageItem implements Serializable {

    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
