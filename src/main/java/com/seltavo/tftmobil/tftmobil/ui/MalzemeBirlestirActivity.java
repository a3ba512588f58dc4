/*
 * Lets the user pick several items and lists the combinations that any two picked items form.
 * Picked items live in the shared GameData.malzemeler list, and the per-item counts live in the
 * models of GameData.tumVeriler. For that reason both are reset when the screen is created and
 * when the reset menu entry is chosen. findCombinations rebuilds the result list from that shared
 * state, and resetSelection clears the state together with the grid and the result list.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.CombineItemAdapter;
import com.seltavo.tftmobil.tftmobil.adapter.KombinAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.MalzemeModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

import java.util.ArrayList;
import java.util.List;

public class MalzemeBirlestirActivity extends AppCompatActivity {

    GridView gridMalzemeler;
    ListView listKombinler;

    /**
     * The result is rebuilt from scratch on each call. It depends only on
     * GameData.malzemeler and the known combinations.
     */
    public void findCombinations(MalzemeModel selectedItem) {
        List<KombinModel> kombinlerim = new ArrayList<>();

        List<MalzemeModel> secilenler = GameData.malzemeler;

        // Check every pair of selected items against the known combinations
        for (int a = 0; a < secilenler.size(); a++) {
            for (int b = a + 1; b < secilenler.size(); b++) {
                for (KombinModel model : GameData.tumVeriler.getKombinler()) {
                    MalzemeModel first = secilenler.get(a);
                    MalzemeModel second = secilenler.get(b);
                    if ((model.getMalzemeID() == first.getMalzemeID() && model.getDigerID() == second.getMalzemeID()) || (model.getMalzemeID() == second.getMalzemeID() && model.getDigerID() == first.getMalzemeID())) {
                        boolean yok = true;
                        // Different pairs can yield the same combination; for example, picks A, A
                        // and B give the pair AB twice, and this ID check keeps only one copy.
                        for (KombinModel kmb : kombinlerim) {
                            if (kmb.getKombinID() == model.getKombinID()) {
                                yok = false;
                                break;
                            }
                        }
                        if (yok) {
                            kombinlerim.add(model);
                        }
                        break; // her kombinasyondan 1 tane gelecek
                    }
                }
            }
        }

        // Here the literal "bos" is passed where MalzemeActivity passes the item's image name.
        KombinAdapter adapter = new KombinAdapter(MalzemeBirlestirActivity.this, kombinlerim, "bos");
        listKombinler.setAdapter(adapter);
    }

    public void resetSelection() {
        for (MalzemeModel model : GameData.tumVeriler.getMalzemeler()) {
            model.setSayi(0);
        }
        // setSayi changes the shared models in GameData.tumVeriler. Any other screen using the same
        // list also sees the zeroed counts.
        List<MalzemeModel> mal = GameData.tumVeriler.getMalzemeler();
        CombineItemAdapter adapter = new CombineItemAdapter(MalzemeBirlestirActivity.this, mal);
        // The grid is detached and then given a fresh adapter, so its cells are redrawn from the
        // zeroed counts.
        gridMalzemeler.setAdapter(null);
        gridMalzemeler.setAdapter(adapter);

        // A new empty list replaces the selection, and detaching the result list's adapter empties
        // the combinations on screen.
        GameData.malzemeler = new ArrayList<>();
        listKombinler.setAdapter(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_malzeme_birlestir);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        gridMalzemeler = findViewById(R.id.gridMalzemeBirlestirMalzemeler);
        listKombinler = findViewById(R.id.listMalzemeBirlestirKombinler);

        List<MalzemeModel> mal = GameData.tumVeriler.getMalzemeler();
        CombineItemAdapter adapter = new CombineItemAdapter(MalzemeBirlestirActivity.this, mal);
        gridMalzemeler.setAdapter(adapter);

        // The selection and its counts start empty each time the screen is created.
        for (MalzemeModel model : mal) {
            model.setSayi(0);
        }
        GameData.malzemeler = new ArrayList<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.malzemebirlestirmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menuSifirla) {
            // Returning true marks the reset entry as handled; any other entry goes to the default
            // handling.
            resetSelection();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
