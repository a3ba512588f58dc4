/*
 * Shows one item's picture, name and description and lists every combination that uses it, reading
 * all data from the shared GameData. onCreate binds the views, fills the grid from
 * GameData.tumVeriler and shows the first item, or closes the screen when that data is missing.
 * showMalzeme can be called again for any item, and each call replaces the header and the
 * combination list.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.ItemAdapter;
import com.seltavo.tftmobil.tftmobil.adapter.KombinAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.MalzemeModel;
import com.seltavo.tftmobil.tftmobil.api.models.TumVerilerModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

import java.util.ArrayList;
import java.util.List;

public class MalzemeActivity extends AppCompatActivity {

    GridView gridMalzemeler;
    ListView listKombinler;
    ImageView malzemeResim;
    TextView malzemeAd, malzemeAciklama;

    public void showMalzeme(MalzemeModel malzeme) {
        // The drawable is found by name, so the item's image string, trimmed and lowercased, must
        // match a drawable resource in this package.
        malzemeResim.setImageResource(getResources().getIdentifier(malzeme.getResim().trim().toLowerCase(), "drawable", this.getPackageName()));
        // When GameData.durum equals "tr" the plain name and description getters are used; any
        // other value selects the EN getters.
        if (GameData.durum.equals("tr")) {
            malzemeAd.setText(malzeme.getAd());
            malzemeAciklama.setText(malzeme.getAciklama());
        } else {
            malzemeAd.setText(malzeme.getAdEN());
            malzemeAciklama.setText(malzeme.getAciklamaEN());
        }

        // Combinations that use this item on either side
        List<KombinModel> malzemeKombinleri = new ArrayList<>();
        for (KombinModel model : GameData.tumVeriler.getKombinler()) {
            // Both sides are compared, so an item with ID 3 matches a combination stored as 3 with
            // 5 as well as one stored as 5 with 3. A combination with 3 on both sides is still
            // added only once, since a single test covers it.
            if (model.getMalzemeID() == malzeme.getMalzemeID() || model.getDigerID() == malzeme.getMalzemeID()) {
                malzemeKombinleri.add(model);
            }
        }

        // The item's own image name is passed along with the filtered list.
        KombinAdapter adapter = new KombinAdapter(MalzemeActivity.this, malzemeKombinleri, malzeme.getResim());
        listKombinler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_malzeme);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        gridMalzemeler = findViewById(R.id.gridMalzemeler);
        listKombinler = findViewById(R.id.listKombinler);
        malzemeResim = findViewById(R.id.malzemeResim);
        malzemeAd = findViewById(R.id.malzemeAd);
        malzemeAciklama = findViewById(R.id.malzemeAciklama);

        TumVerilerModel tumVeriler = GameData.tumVeriler;

        if (tumVeriler != null) {
            List<MalzemeModel> mal = tumVeriler.getMalzemeler();
            ItemAdapter adapter = new ItemAdapter(this, mal);
            gridMalzemeler.setAdapter(adapter);
            // mal.get(0) needs at least one item in the list, because the first item fills the
            // header when the screen opens.
            showMalzeme(mal.get(0));
        } else {
            finish();
        }
    }
}
