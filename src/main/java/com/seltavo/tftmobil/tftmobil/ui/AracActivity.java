/*
 * Builds a tools screen from the shared data in GameData.tumVeriler, with four tables: a 10×10
 * grid of item combinations, tier chances per level, an experience table and a streak table.
 * onCreate looks up each table, fills it, then requests a banner ad. Every populate method reuses
 * the row, button and textView fields as scratch references, creating, configuring and adding each
 * view before the field is overwritten. Item buttons carry their model as the tag, and onClick
 * picks a dialog from the tag's exact class. The shared data must be loaded before this activity
 * starts, because every populate method reads it directly.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.DegerModel;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.MalzemeModel;
import com.seltavo.tftmobil.tftmobil.api.models.SansModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

public class AracActivity extends AppCompatActivity implements View.OnClickListener {

    TableLayout tableKombinler, tableSanslar, tableExp, tableSeri;
    /**
     * Scratch references shared by all the populate methods. Each one points only to the view
     * currently being built.
     */
    TableRow row;
    ImageButton button;
    TextView textView;
    AdView adView;

    /**
     * Adds one two-column row per exp entry, showing the name and the description.
     */
    public void populateExp(){
        TableLayout.LayoutParams layoutParams
                = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        tableExp.setLayoutParams(layoutParams);
        // Walks the list from its end. With 3 entries, i runs 3, 2, 1 and reads indexes 2, 1, 0,
        // so the last entry is shown first.
        for (int i = GameData.tumVeriler.getExp().size(); i > 0; i--){
            row = new TableRow(this);
            row.setPadding(0,0,0,0);
            // Colours alternate on i. With an odd count the top row is dark.
            if(i % 2 == 1){
                row.setBackgroundColor(getResources().getColor(R.color.colorSiyah));
            }
            else{
                row.setBackgroundColor(getResources().getColor(R.color.colorGri));
            }
            DegerModel model = GameData.tumVeriler.getExp().get(i-1);
            textView = new TextView(this);
            textView.setPadding(5,4,4,4);
            textView.setText(model.getAd());
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);

            textView = new TextView(this);
            textView.setPadding(5,4,4,4);
            textView.setText(model.getAciklama());
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);



            tableExp.addView(row);
        }
        tableExp.setStretchAllColumns(true);
    }

    /**
     * Builds a 10×10 grid. The header row holds an empty corner cell and the first nine materials.
     * Nine more rows follow, each starting with one material and then its combination with each of
     * those nine materials.
     */
    public void populateKombinler(){
        TableLayout.LayoutParams layoutParams
                = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        tableKombinler.setLayoutParams(layoutParams);
        row = new TableRow(this);
        row.setPadding(0,0,0,0);
        // The empty corner button keeps the header aligned with the column of row labels. It has
        // no tag and no listener, so it never reaches onClick.
        button = new ImageButton(this);
        button.setPadding(2,2,2,2);
        row.addView(button);
        // Reads indexes 0 to 8, so the list needs at least nine materials.
        for (int i = 0; i <= 8; i++){
            MalzemeModel model = GameData.tumVeriler.getMalzemeler().get(i);
            button = new ImageButton(this);
            // getIdentifier turns the trimmed, lowercased image name into a drawable id. An
            // unknown name gives 0.
            button.setImageResource(getResources().getIdentifier(model.getResim().trim().toLowerCase(), "drawable", getPackageName()));
            button.setTag(model);
            button.setOnClickListener(this);
            button.setPadding(2,2,2,2);
            button.setBackgroundResource(R.drawable.cell_shape);
            row.addView(button);
        }
        tableKombinler.addView(row);

        // i and j are 1-based so they can go straight to findKombinByPair. The row label uses
        // material index i-1.
        for (int i = 1; i <= 9; i++){
            row = new TableRow(this);
            row.setPadding(0,0,0,0);
            MalzemeModel model = GameData.tumVeriler.getMalzemeler().get(i-1);

            button = new ImageButton(this);
            button.setImageResource(getResources().getIdentifier(model.getResim().trim().toLowerCase(), "drawable", getPackageName()));
            button.setTag(model);
            button.setOnClickListener(this);
            button.setPadding(2,2,2,2);
            button.setBackgroundResource(R.drawable.cell_shape);
            row.addView(button);
            for (int j = 1; j <= 9; j++){
                Log.d("KombinResim",i + " - " + j);
                // The pair search accepts either order, so cells (i, j) and (j, i) show the same
                // combination. Every pair from 1 to 9 needs an entry, because the result is used
                // at once.
                KombinModel kModel = findKombinByPair(i,j);
                button = new ImageButton(this);
                button.setImageResource(getResources().getIdentifier(kModel.getResim().trim().toLowerCase(), "drawable", getPackageName()));
                button.setTag(kModel);
                button.setOnClickListener(this);
                button.setPadding(2,2,2,2);
                button.setBackgroundResource(R.drawable.cell_shape);
                row.addView(button);
            }

            tableKombinler.addView(row);
        }
        tableKombinler.setStretchAllColumns(true);
    }

    /**
     * Writes a header row of an empty cell and five tier labels, then one row per level with its
     * five tier values.
     */
    public void populateSanslar(){
        TableLayout.LayoutParams layoutParams
                = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        tableSanslar.setLayoutParams(layoutParams);
        row = new TableRow(this);
        row.setPadding(0,0,0,0);
        textView = new TextView(this);
        textView.setPadding(2,2,2,2);
        row.addView(textView);
        textView = new TextView(this);
        textView.setPadding(2,2,2,2);
        textView.setText("TIER 1");
        textView.setTextColor(getResources().getColor(R.color.color1));
        row.addView(textView);
        textView = new TextView(this);
        textView.setPadding(2,2,2,2);
        textView.setText("TIER 2");
        textView.setTextColor(getResources().getColor(R.color.color2));
        row.addView(textView);
        textView = new TextView(this);
        textView.setPadding(2,2,2,2);
        textView.setText("TIER 3");
        textView.setTextColor(getResources().getColor(R.color.color3));
        row.addView(textView);
        textView = new TextView(this);
        textView.setPadding(2,2,2,2);
        textView.setText("TIER 4");
        textView.setTextColor(getResources().getColor(R.color.color4));
        row.addView(textView);
        textView = new TextView(this);
        textView.setPadding(2,2,2,2);
        textView.setText("TIER 5");
        textView.setTextColor(getResources().getColor(R.color.color5));
        row.addView(textView);

        tableSanslar.addView(row);

        // Reads exactly indexes 9 down to 0, so sanslar needs at least ten entries, and index 9 is
        // shown at the top.
        for (int i = 9; i >= 0; i--){
            row = new TableRow(this);
            row.setPadding(0,0,0,0);
            // Index 9 is odd, so the first data row is dark.
            if(i % 2 == 1){
                row.setBackgroundColor(getResources().getColor(R.color.colorSiyah));
            }
            else{
                row.setBackgroundColor(getResources().getColor(R.color.colorGri));
            }
            SansModel model = GameData.tumVeriler.getSanslar().get(i);
            textView = new TextView(this);
            // The level column gets more left padding (15) than the tier columns (5).
            textView.setPadding(15,4,4,4);
            textView.setText(model.getSeviye());
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);
            textView = new TextView(this);
            textView.setPadding(5,4,4,4);
            textView.setText(model.getAsama1());
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);
            textView = new TextView(this);
            textView.setPadding(5,4,4,4);
            textView.setText(model.getAsama2());
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);
            textView = new TextView(this);
            textView.setPadding(5,4,4,4);
            textView.setText(model.getAsama3());
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);
            textView = new TextView(this);
            textView.setPadding(5,4,4,4);
            textView.setText(model.getAsama4());
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);
            textView = new TextView(this);
            textView.setPadding(5,4,4,4);
            textView.setText(model.getAsama5());
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);

            tableSanslar.addView(row);
        }
        tableSanslar.setStretchAllColumns(true);
    }

    /**
     * Uses the same reversed walk and colour rule as populateExp, over the seri list.
     */
    public void populateSeri(){
        TableLayout.LayoutParams layoutParams
                = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        tableSeri.setLayoutParams(layoutParams);
        for (int i = GameData.tumVeriler.getSeri().size(); i > 0; i--){
            row = new TableRow(this);
            row.setPadding(0,0,0,0);
            if(i % 2 == 1){
                row.setBackgroundColor(getResources().getColor(R.color.colorSiyah));
            }
            else{
                row.setBackgroundColor(getResources().getColor(R.color.colorGri));
            }
            DegerModel model = GameData.tumVeriler.getSeri().get(i-1);
            textView = new TextView(this);
            textView.setPadding(5,4,4,4);
            textView.setText(model.getAd());
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);

            textView = new TextView(this);
            textView.setPadding(5,4,4,4);
            // Each value is followed by a space and the altin string resource.
            textView.setText(model.getAciklama() + " " + getResources().getString(R.string.altin));
            textView.setTextColor(getResources().getColor(R.color.colorAcikGiri));
            row.addView(textView);



            tableSeri.addView(row);
        }
        tableSeri.setStretchAllColumns(true);
    }

    // material IDs in the combination list are offset by 10
    public KombinModel findKombinByPair(int id1, int id2){

        id1 += 10;
        id2 += 10;

        // Example: the pair (1, 3) looks for IDs 11 and 13 and accepts either 11/13 or 13/11 as
        // malzemeID/digerID. The first match wins, and null means no entry exists.
        for(int i = 0; i < GameData.tumVeriler.getKombinler().size(); i++){
            KombinModel m = GameData.tumVeriler.getKombinler().get(i);
            if((m.getMalzemeID() == id1 && m.getDigerID()== id2) ||
                    (m.getMalzemeID() == id2 && m.getDigerID() == id1)){
                return m;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only buttons given a model tag register this listener, because the tag is used at once.
        // Because the class comparison is exact, a subclass of either model opens no dialog.
        if (view.getTag().getClass() == MalzemeModel.class) {

            MalzemeModel malzeme = ((MalzemeModel) view.getTag());
            MalzemeDialog dialog = new MalzemeDialog();
            // The dialog gets its model and this activity through public fields before show, and
            // the model's name becomes the fragment tag.
            dialog.malzeme = malzeme;
            dialog.context = this;
            dialog.show(getSupportFragmentManager(), malzeme.getAd());

        } else if (view.getTag().getClass() == KombinModel.class ) {

            KombinModel kombin = ((KombinModel) view.getTag());
            KombinDialog dialog = new KombinDialog();
            dialog.kombin = kombin;
            dialog.context = this;
            dialog.show(getSupportFragmentManager(), kombin.getAd());

        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arac);

        // Each table is looked up just before its populate call, because every populate method
        // starts by setting layout params on its table field.
        tableKombinler = findViewById(R.id.tabloKombinler);
        populateKombinler();
        tableSanslar = findViewById(R.id.tabloSanslar);
        populateSanslar();
        tableExp = findViewById(R.id.tabloExp);
        populateExp();
        tableSeri = findViewById(R.id.tabloSeri);
        populateSeri();
        adView= findViewById(R.id.adView);
        // The banner request goes out only after all four tables are built.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
