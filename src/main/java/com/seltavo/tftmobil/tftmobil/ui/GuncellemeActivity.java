/*
 * Shows the guncellemeler entries of the shared data in a list through GuncellemeAdapter, after
 * requesting a banner ad. When the data is null the activity finishes, by which time the ad
 * request has already been sent.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.GuncellemeAdapter;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

public class GuncellemeActivity extends AppCompatActivity {

    ListView listGuncelleme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guncelleme);

        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The list view is looked up only when data exists, so listGuncelleme stays null on the
        // path that finishes the activity.
        if(GameData.tumVeriler != null){
            listGuncelleme = findViewById(R.id.listGuncelleme);
            GuncellemeAdapter adapter = new GuncellemeAdapter(this, GameData.tumVeriler.getGuncellemeler());
            listGuncelleme.setAdapter(adapter);
        }
        else{
            finish();
        }

    }
}
