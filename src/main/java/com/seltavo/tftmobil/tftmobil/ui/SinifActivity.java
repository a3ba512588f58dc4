/*
 * Lists every class-type entry from the loaded game data as a stack of detail fragments. onCreate
 * loads the banner ad and, on a first start with data present, calls addClassFragments. That
 * method keeps the entries whose type is "Sinif" and adds one TurDetailFragment per entry in a
 * single transaction. Without data the screen closes.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

import java.util.ArrayList;
import java.util.List;

public class SinifActivity extends AppCompatActivity {

    private void addClassFragments() {
        List<TurModel> classes = new ArrayList<>();

        // Keeps only entries whose type string is exactly "Sinif"; all other kinds are skipped.
        for (TurModel turModel : GameData.tumVeriler.getTurler()) {
            if (turModel.getTuru().equals("Sinif"))
                classes.add(turModel);
        }

        android.app.FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        for (TurModel sinif : classes) {
            Fragment detailFragment = new TurDetailFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets the entry's id and the package name as arguments, plus a tag of
            // "tur" and the id, such as "tur7" for id 7. All are committed together in one
            // transaction.
            bundle.putInt("ID", sinif.getTurID());
            bundle.putString("paketAdi", getPackageName());
            detailFragment.setArguments(bundle);

            ft.add(R.id.listSinif, detailFragment, "tur" + sinif.getTurID());
        }
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinif);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The ad is requested before this check, so it loads even when the activity is about to
        // finish. A recreated screen, e.g. after rotation, gets its fragments back from the saved
        // state.
        if (GameData.tumVeriler != null) {
            if (savedInstanceState == null) addClassFragments();
        } else {
            finish();
        }
    }
}
