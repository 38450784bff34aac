package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureMimeType (io.github.lucksiege:pictureselector v2, not runnable
 * under this host): the media kind picked.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The "images" choose mode. */
    public static int ofImage() {
        return 1;
    }

    /** The MIME type asked from the system picker for a choose mode. */
    public static String toMimeType(int chooseMode) {
        return chooseMode == 1 ? "image/*" : "*/*";
    }
}
