/*
 * Shows the team list from the loaded game data through TakimAdapter and loads a banner ad. If no
 * data is loaded, the screen finishes instead of filling the list.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.TakimAdapter;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

public class TakimActivity extends AppCompatActivity {

    ListView teamList;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(GameData.adUnitId);

        setContentView(R.layout.activity_takim);

        teamList = findViewById(R.id.listTakim);

        if (GameData.tumVeriler != null) {
            TakimAdapter takimAdapter = new TakimAdapter(this, GameData.tumVeriler.getTakimlar());
            teamList.setAdapter(takimAdapter);
        } else {
            // finish does not return from onCreate, so the ad below is still looked up and loaded
            // while the screen is closing.
            finish();
        }

        // Uses the AdView declared in the layout, which is the one that receives the ad request
        // below.
        adView = findViewById(R.id.adView);

        // Ad kodları başlar
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Ad kodları biter
    }
}
