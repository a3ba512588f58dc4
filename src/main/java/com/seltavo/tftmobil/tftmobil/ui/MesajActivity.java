/*
 * Collects a name, an e-mail address and a message, and posts them to the API together with this
 * device's Firebase Cloud Messaging token. The send button first checks that no field is blank,
 * and only then does sendFeedback run its chain of token fetch, request and callbacks. A progress
 * dialog covers the whole chain. The input fields are cleared only when the server replies with
 * the expected text.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.GeriBildirimModel;
import com.seltavo.tftmobil.tftmobil.data.remote.ApiClient;
import com.seltavo.tftmobil.tftmobil.data.remote.TftApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MesajActivity extends AppCompatActivity {

    /**
     * Replaced with a new dialog on each send; the callbacks dismiss whatever dialog the field
     * holds at the moment they run.
     */
    private ProgressDialog progressDialog;
    EditText nameInput, emailInput, messageInput;

    /**
     * Built once per activity instance from the default client, and reused by every send.
     */
    TftApiService apiService = ApiClient.createDefault().create(TftApiService.class);

    /**
     * Order: show progress, fetch the messaging token, then post the feedback. The dialog is
     * dismissed when the token cannot be had, or in the request's response or failure callback.
     */
    private void sendFeedback() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Kontrol ediliyor.");
        progressDialog.show();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("FirebaseToken", "Fetching FCM registration token failed", task.getException());
                    progressDialog.dismiss();
                    Toast.makeText(MesajActivity.this, "İnternet bağlantınızı kontrol ediniz.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The token goes into the request as its fourth field, after the name, the e-mail
                // address and the message.
                String token = task.getResult();

                GeriBildirimModel request = new GeriBildirimModel(nameInput.getText().toString(), emailInput.getText().toString(), messageInput.getText().toString(), token);
                // enqueue runs the request in the background, and Retrofit delivers the callbacks
                // below on the main thread, where they update the dialog, the toasts and the
                // fields.
                Call<String> call = apiService.sendFeedback(request);

                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        progressDialog.dismiss();

                        if (response.isSuccessful()) {
                            // Only the exact body "gitti" counts as accepted. Any other successful
                            // body just closes the dialog, shows no message and keeps the fields.
                            if (response.body().equals("gitti")) {
                                Toast.makeText(MesajActivity.this, "Talebiniz başarıyla gönderilmiştir. Geri bildiriminiz için teşekkür ederiz.", Toast.LENGTH_LONG).show();
                                nameInput.setText("");
                                emailInput.setText("");
                                messageInput.setText("");
                            }
                        } else {
                            // A non-success HTTP status shows a fixed error toast.
                            try {
                                Toast.makeText(MesajActivity.this, "Hata.", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(MesajActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(MesajActivity.this, "İnternet bağlantınızı kontrol ediniz.", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });
    }

    /**
     * Trimming first makes a field of spaces count as empty: "  " trims to "", whose length is 0.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesaj);

        nameInput = findViewById(R.id.txtGeriBildirimAd);
        emailInput = findViewById(R.id.txtGeriBildirimEposta);
        messageInput = findViewById(R.id.txtGeriBildirim);

        findViewById(R.id.btnGeriBildirimGonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order name, e-mail, message, and only the first blank
                // one is reported.
                if (!isEmpty(nameInput) && !isEmpty(emailInput) && !isEmpty(messageInput)) {
                    sendFeedback();
                } else {
                    if (isEmpty(nameInput)) {
                        Toast.makeText(MesajActivity.this, "Ad Soyad boş geçilemez.", Toast.LENGTH_SHORT).show();
                    } else if (isEmpty(emailInput)) {
                        Toast.makeText(MesajActivity.this, "Eposta boş geçilemez.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MesajActivity.this, "İstek, şikayet kısmında taleplerinizi belirtiniz.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
