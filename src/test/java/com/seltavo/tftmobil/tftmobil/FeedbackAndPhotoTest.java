/*
 * Drives the feedback form and the photo-sharing screen through Robolectric, against the backend
 * stub that AppFixture holds. The feedback tests fill the three fields with fill, click send, and
 * then read the latest toast, the cleared fields and the JSON records the stub collected. The
 * photo tests open PaylasimActivity through sharing and write a red PNG with png. pick then passes
 * that file through the crop library's two activity hand-offs by hand, and size reads the decoded
 * bounds of the files that come out. Every backend check compares against a count taken before the
 * action, so records left by other tests do not matter.
 */
package com.seltavo.tftmobil.tftmobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.seltavo.tftmobil.tftmobil.stubs.BackendStub;
import com.seltavo.tftmobil.tftmobil.ui.MesajActivity;
import com.seltavo.tftmobil.tftmobil.ui.PaylasimActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Native graphics, so that ImageView.setImageURI decodes the cropped file as the app does. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackAndPhotoTest extends AppFixture {

    /**
     * Sets all three fields, overwriting whatever an earlier call left, and returns the same form
     * so that a click can be chained onto it.
     */
    private static MesajActivity fill(MesajActivity form, String name, String email, String message) {
        ((EditText) form.findViewById(R.id.txtGeriBildirimAd)).setText(name);
        ((EditText) form.findViewById(R.id.txtGeriBildirimEposta)).setText(email);
        ((EditText) form.findViewById(R.id.txtGeriBildirim)).setText(message);
        return form;
    }

    @Test
    public void blankFieldsGiveTheToastNamingTheFirstBlankOne() {
        MesajActivity form = openFromDrawer(home(), R.id.solMenuGeriBildirim);
        // The name is filled while both later fields are blank, yet only the email is named, so
        // checking stops at the first blank field in the order name, email, message; a field of
        // spaces alone counts as blank.
        fill(form, "Ada", "  ", "").findViewById(R.id.btnGeriBildirimGonder).performClick();
        assertEquals("Eposta boş geçilemez.", ShadowToast.getTextOfLatestToast());
        // With the name blank and the email filled, the name's toast shows even though the message
        // is still blank.
        fill(form, "", "a@b.c", "").findViewById(R.id.btnGeriBildirimGonder).performClick();
        assertEquals("Ad Soyad boş geçilemez.", ShadowToast.getTextOfLatestToast());
        // A single space in the message also counts as blank, so the third check fires.
        fill(form, "Ada", "a@b.c", " ").findViewById(R.id.btnGeriBildirimGonder).performClick();
        assertEquals("İstek, şikayet kısmında taleplerinizi belirtiniz.", ShadowToast.getTextOfLatestToast());
        // Once the queued main-looper work has run, the latest dialog must not be a progress
        // dialog, so none of the three invalid submissions started a send.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void fullFormReachesTheBackendWithTheTokenAndIsCleared() throws Exception {
        // Counted first, so the new record is found by index whatever earlier tests left in the
        // stub.
        int before = backend.feedback().size();
        MesajActivity form = fill(openFromDrawer(home(), R.id.solMenuGeriBildirim),
                "Ada Yıldız", "ada@example.com", "Yeni şampiyonlar gelsin");
        form.findViewById(R.id.btnGeriBildirimGonder).performClick();
        // The emptied name field is taken as the sign that the send has finished before the rest
        // is checked.
        waitFor(() -> text(form, R.id.txtGeriBildirimAd).isEmpty());

        assertEquals("Talebiniz başarıyla gönderilmiştir. Geri bildiriminiz için teşekkür ederiz.",
                ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.txtGeriBildirimEposta));
        assertEquals("", text(form, R.id.txtGeriBildirim));
        List<JsonObject> feedback = backend.feedback();
        assertEquals(before + 1, feedback.size());
        JsonObject sent = feedback.get(before);
        assertEquals("Ada Yıldız", sent.get("ad").getAsString());
        assertEquals("ada@example.com", sent.get("eposta").getAsString());
        assertEquals("Yeni şampiyonlar gelsin", sent.get("bildirim").getAsString());
        // The sent token must equal the one the messaging library currently hands out; asserting
        // that it is non-empty keeps two missing tokens from matching.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertFalse(token.isEmpty());
        assertEquals(token, sent.get("firebaseID").getAsString());
    }

    /** PaylasimActivity as its intent opens it, with storage allowed. */
    private static PaylasimActivity sharing() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted on the application shadow before the activity is
        // built, so they are already held when its lifecycle runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup takes the activity through create, start and resume, so its views exist and are
        // attached when the helper returns it.
        return Robolectric.buildActivity(PaylasimActivity.class, new Intent(app, PaylasimActivity.class)).setup().get();
    }

    /** Taps "add photo", answers the crop activity's picker with the given file and hands its result back. */
    private static Uri pick(PaylasimActivity sharing, File image) {
        // The click must start the crop activity for a result; checking the request code ties the
        // later delivery to that same request.
        sharing.findViewById(R.id.btnFormResimEkle).performClick();
        IntentForResult toCrop = shadowOf(sharing).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, toCrop.requestCode);
        // The crop activity is built from the exact intent the sharing screen started, so it runs
        // with whatever extras the screen put in it.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop.intent).setup().get();
        // When it starts, the crop activity asks for an image through ACTION_GET_CONTENT with an
        // image MIME type; no real picker runs, and the file Uri is handed back as its result
        // instead.
        IntentForResult toPicker = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.intent.getAction());
        assertEquals("image/*", toPicker.intent.getType());
        shadowOf(crop).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Given the picked image, the crop activity finishes at once, so its result code and
        // result intent are already set and can be read back.
        assertTrue(crop.isFinishing());
        // Delivering the crop's result to the sharing screen under the original intent makes the
        // screen handle it as if the crop had returned on its own.
        shadowOf(sharing).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The returned Uri is the cropped output file, read from the same result intent the screen
        // received.
        return CropImage.getActivityResult(shadowOf(crop).getResultIntent()).getUri();
    }

    /**
     * Writes a solid red bitmap of the given size to one fixed cache file as a PNG at quality 100;
     * each call overwrites that file, and a failed compress fails the test.
     */
    private static File png(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }

    @Test
    public void pickedImageComesBackSquareAndIsShownWithTheSaveButton() throws Exception {
        PaylasimActivity sharing = sharing();
        View save = sharing.findViewById(R.id.btnFormResimKaydet);
        // Save stays invisible until an image has been picked.
        assertEquals(View.INVISIBLE, save.getVisibility());

        Uri cropped = pick(sharing, png(300, 200));

        assertEquals(View.VISIBLE, save.getVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) sharing.findViewById(R.id.imgFormResim)).getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), shown.getHeight());
        // A 300 by 200 source comes back as a 200 by 200 file, the shorter side in both
        // directions, which matches the square bitmap the view shows.
        assertEquals(200, size(new File(cropped.getPath()))[0]);
        assertEquals(200, size(new File(cropped.getPath()))[1]);
    }

    /**
     * Decodes only the header: inJustDecodeBounds makes decodeFile fill outWidth and outHeight
     * without allocating pixels, and both are -1 if the file can't be decoded; the result is width
     * first, then height.
     */
    private static int[] size(File image) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), bounds);
        return new int[]{bounds.outWidth, bounds.outHeight};
    }

    @Test
    public void savingUploadsThePhotoWithItsCaptionAndClearsIt() throws Exception {
        PaylasimActivity sharing = sharing();
        // A 120 by 160 source, so the uploaded file, expected at 120 by 120, can be told apart
        // from the uncropped image.
        pick(sharing, png(120, 160));
        ((EditText) sharing.findViewById(R.id.txtFormResimAciklama)).setText("Benim takımım");
        int before = backend.uploads().size();
        View save = sharing.findViewById(R.id.btnFormResimKaydet);
        save.performClick();
        // The save button going invisible again is taken as the sign that the upload has finished.
        waitFor(() -> save.getVisibility() == View.INVISIBLE);

        assertEquals("Resim eklendi", ShadowToast.getTextOfLatestToast());
        // After the save the image view holds no drawable, so the picked photo has been cleared
        // from the screen.
        assertNull(((ImageView) sharing.findViewById(R.id.imgFormResim)).getDrawable());
        List<BackendStub.Upload> uploads = backend.uploads();
        assertEquals(before + 1, uploads.size());
        // The stored upload carries the caption typed before saving, and its file is the square
        // crop rather than the 120 by 160 source.
        BackendStub.Upload stored = uploads.get(before);
        assertEquals("Benim takımım", stored.caption);
        assertEquals(120, size(stored.file)[0]);
        assertEquals(120, size(stored.file)[1]);
    }
}
