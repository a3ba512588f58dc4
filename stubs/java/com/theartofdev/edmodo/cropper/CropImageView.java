// Stand-in for the image cropper library's CropImageView, which is not served here: no crop
// view is shown, so this only holds the nested types PaylasimActivity uses (the Guidelines
// option and the CropResult read back from the crop activity).
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {

    private CropImageView() {
    }

    /** Accepted for callers' sake; the stand-in crop has no on-screen guidelines. */
    public enum Guidelines {
        ON
    }

    /**
     * Unlike the library's result, this one omits the crop rectangle, the rotation and the
     * original image Uri.
     */
    public static class CropResult {

        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The file Uri of the cropped image, or null if cropping failed. */
        public Uri getUri() {
            return uri;
        }

        /** Why cropping failed, or null if it succeeded. */
        public Exception getError() {
            return error;
        }
    }
}
