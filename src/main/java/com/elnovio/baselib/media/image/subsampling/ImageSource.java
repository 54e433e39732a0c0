package com.elnovio.baselib.media.image.subsampling;

/**
 * What a SubsamplingScaleImageView shows: a picture file (path or file:// uri) or a drawable
 * resource.
 */
public final class ImageSource {

    private static final String FILE_SCHEME = "file://";

    final String path;
    final int resource;

    private ImageSource(String path, int resource) {
        this.path = path;
        this.resource = resource;
    }

    public static ImageSource uri(String uri) {
        if (uri != null && uri.startsWith(FILE_SCHEME)) {
            uri = uri.substring(FILE_SCHEME.length());
        }
        return new ImageSource(uri, 0);
    }

    public static ImageSource resource(int resId) {
        return new ImageSource(null, resId);
    }
}
