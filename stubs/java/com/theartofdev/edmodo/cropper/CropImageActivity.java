// Stand-in for the image cropper library's CropImageActivity, which is not served here: asks
// for an image with ACTION_GET_CONTENT, cuts the largest centred rectangle with the requested
// aspect ratio (the whole image when none was set), saves it in the cache dir and returns its
// file Uri. Unreadable images finish with result code 204 and the error; a cancelled pick
// finishes with RESULT_CANCELED.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the picker is already open; its result still comes back here.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri picked = data != null ? data.getData() : null;
        try {
            if (picked == null) {
                throw new IOException("No image was picked");
            }
            finishWithResult(Uri.fromFile(crop(picked)), null);
        } catch (Exception e) {
            finishWithResult(null, e);
        } catch (OutOfMemoryError e) {
            finishWithResult(null, new IOException("Image is too large to crop", e));
        }
    }

    private File crop(Uri source) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            // The image is decoded as stored, without the EXIF rotation the library applies before
            // cropping.
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode an image from " + source);
        }

        int ratioX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0);
        int ratioY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            // Widest first; if that is too tall, fit the height instead.
            long fitHeight = (long) width * ratioY / ratioX;
            if (fitHeight <= height) {
                height = (int) Math.max(1, fitHeight);
            } else {
                width = (int) Math.max(1, (long) height * ratioX / ratioY);
            }
        }
        int x = (bitmap.getWidth() - width) / 2;
        int y = (bitmap.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, width, height);

        // The format follows the bitmap's alpha here, whereas the library writes JPEG by default,
        // whatever the image, unless the caller sets another format.
        boolean png = cropped.hasAlpha();
        File file = File.createTempFile("cropped", png ? ".png" : ".jpg", getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            if (!cropped.compress(format, 90, out)) {
                throw new IOException("Cannot write " + file);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private void finishWithResult(Uri uri, Exception error) {
        Intent result = new Intent();
        if (uri != null) {
            result.putExtra(CropImage.EXTRA_RESULT_URI, uri);
        }
        if (error != null) {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, error);
        }
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
