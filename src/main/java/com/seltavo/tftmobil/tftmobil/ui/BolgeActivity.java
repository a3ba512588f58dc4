/*
 * Shows one TurDetailFragment for each entry of the shared type list whose turu equals "Bolge".
 * The matching entries are added in list order to the listBolge container in a single transaction.
 * Each fragment receives the entry's ID and the package name as arguments and is tagged "tur" plus
 * that ID.
 */
package com.seltavo.tftmobil.tftmobil.ui;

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

public class BolgeActivity extends AppCompatActivity {

    private void loadRegionFragments() {
        List<TurModel> bolgeler = new ArrayList<>();
        for ( TurModel tur: GameData.tumVeriler.getTurler()
             ) {
            // The comparison is exact and case-sensitive. Entries of any other turu are skipped.
            if(tur.getTuru().equals("Bolge")){
                bolgeler.add(tur);
            }

        }
        // Uses the platform fragment manager rather than the support one, and commits all the
        // additions together.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        for (TurModel bolge: bolgeler
             ) {
            TurDetailFragment fragment = new TurDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ID", bolge.getTurID());
            bundle.putString("paketAdi", getPackageName());
            fragment.setArguments(bundle);

            // Example: an entry with ID 7 is tagged "tur7".
            fragmentTransaction.add(R.id.listBolge, fragment, "tur" + bolge.getTurID());
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolge);

        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // With no loaded data the screen closes at once. The ad request above has already been
        // sent. A recreated screen, e.g. after rotation, gets its fragments back from the saved
        // state.
        if(GameData.tumVeriler != null){
            if(savedInstanceState == null) loadRegionFragments();
        }
        else{
            finish();
        }
    }



}
