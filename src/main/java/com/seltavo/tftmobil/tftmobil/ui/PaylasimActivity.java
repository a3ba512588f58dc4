/*
 * Lets the user pick and crop a square photo, add a caption and upload both to the server in one
 * multipart request. onCreate asks for storage permission and wires two buttons. The add button
 * opens the crop screen, and its result arrives in onActivityResult, which records the cropped
 * file path, previews the image and reveals the save button. The save button calls uploadPhoto,
 * which shows a progress dialog and sends the file and caption through the Retrofit service. When
 * the server replies "yeni", the preview is cleared and the save button is hidden again; photoPath
 * is the state linking the crop result to the upload.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.data.remote.ApiClient;
import com.seltavo.tftmobil.tftmobil.data.remote.TftApiService;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaylasimActivity extends AppCompatActivity {

    private EditText captionInput;
    private ImageView photoView;
    /**
     * Filled from the crop result; uploadPhoto builds the file part from this path.
     */
    private String photoPath;

    /**
     * Created anew for each upload and dismissed in both callbacks and in the outer catch.
     */
    private ProgressDialog progressDialog;
    // Retrofit service
    TftApiService api = ApiClient.createDefault().create(TftApiService.class);

    // Multipart isteği bu alandan yollanır
    private void uploadPhoto() {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Resim ekleniyor");
            progressDialog.show();

            MultipartBody.Part multipartRequest = null;
            File file;

            try {
                file = new File(photoPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The image reaches the server under the form field name "photo", together with
                // the file's own name.
                multipartRequest = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);

            } catch (Exception ee) {

            }

            // The caption goes as a separate plain-text part next to the photo.
            RequestBody caption = RequestBody.create(MediaType.parse("text/plain"), captionInput.getText().toString());
            Call<String> call = api.uploadImage(multipartRequest, caption);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // Only the reply "yeni" counts as an accepted upload. Any other successful
                        // body is shown to the user as a message, and the form stays as it is.
                        if (response.body().toString().equals("yeni")) {
                            Toast.makeText(PaylasimActivity.this, "Resim eklendi", Toast.LENGTH_SHORT).show();
                            // Resource id 0 clears the preview. With the save button hidden,
                            // another crop is needed before the next upload.
                            photoView.setImageResource(0);
                            findViewById(R.id.btnFormResimKaydet).setVisibility(View.INVISIBLE);
                        } else
                            Toast.makeText(PaylasimActivity.this, response.body().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            Toast.makeText(PaylasimActivity.this, "Hata", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(PaylasimActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Any transport failure is reported as a connection problem, whatever its
                    // cause.
                    progressDialog.dismiss();
                    Toast.makeText(PaylasimActivity.this, "İnternet baglantınızı kontrol ediniz.", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "Hata", Toast.LENGTH_SHORT).show();
        }
    }

    // Android'e özel Storage izinleri için
    private static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Asks for both storage permissions together under request code 1, but only when write access
     * is not granted yet. The request is asynchronous, so the screen carries on without waiting
     * for the answer.
     */
    private static void requestStoragePermission(final Activity activity) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }

    }

    // Kırpılan resmin sonucu bu alanda alınır
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the crop request code are handled as crop results. Result codes other
        // than RESULT_OK and the crop error code are ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before the result code is checked, so that both the success branch and the
            // error branch can use it.
            CropImageView.CropResult cropimageResult = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = cropimageResult.getUri();
                // Keeps only the path part of the result URI, which uploadPhoto later opens as a
                // File.
                photoPath = resultUri.getPath();
                photoView.setImageURI(resultUri);
                // This is the only place that makes the save button visible, after a successful
                // crop.
                findViewById(R.id.btnFormResimKaydet).setVisibility(View.VISIBLE);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "" + cropimageResult.getError(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paylasim);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // android storage permission check
        requestStoragePermission(this);

        captionInput = findViewById(R.id.txtFormResimAciklama);
        photoView = findViewById(R.id.imgFormResim);

        findViewById(R.id.btnFormResimKaydet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadPhoto();
            }
        });

        // Resim ekle butonu
        findViewById(R.id.btnFormResimEkle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the crop screen with guidelines and a 1:1 aspect ratio. Its result comes
                // back through onActivityResult under the crop request code.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1,1)
                        .start(PaylasimActivity.this);
            }
        });
    }
}
