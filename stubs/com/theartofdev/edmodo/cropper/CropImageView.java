// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo; not served): the crop shapes.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {}

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /** CropShape under its shrunken name */
    public static final class c_2 {
        private c_2() {}

        public static final CropShape RECTANGLE = CropShape.RECTANGLE;
        public static final CropShape OVAL = CropShape.OVAL;
    }
}
