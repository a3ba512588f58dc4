/*
 * Shows one SampiyonModel in a dialog: title, ultimate name, text and picture, stats, range icon,
 * splash picture, patch note, and grids of its kombins and turs. The caller sets sampiyon, context
 * and packageName; after a recreation onCreateDialog rebuilds them from the saved champion id and
 * the activity. Filling happens only when GameData.tumVeriler is loaded, and then bindViews must
 * run first because it assigns kombinGrid and turGrid, which bindKombinler and bindTurler use.
 * Text comes from the Turkish getters when GameData.durum is "tr" and from the English ones
 * otherwise.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.SampiyonKombinAdapter;
import com.seltavo.tftmobil.tftmobil.adapter.TurAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonKombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class SampiyonDialog extends AppCompatDialogFragment {

    View dialogView;
    MyGridView kombinGrid, turGrid;
    TextView baslik, ulti, ultiBaslik, saglik, hasar, atakHizi, mana, manaB, zirh, buyu, dps, yama;
    ImageView splashImage, ultiImage, menzilImage;
    public SampiyonModel sampiyon;
    public String packageName;
    public Context context;
    ImageButton closeButton;
    private String selectedMalzeme = "bos";

    /**
     * Builds the list in the champion's own link order: for each link it scans every TurModel and
     * adds all with that id, so a tur linked twice appears twice.
     */
    private void bindTurler(){
        List<TurModel> sampiyonTurleri = new ArrayList<>();
        for(int i = 0; i < sampiyon.getSampiyonTur().size(); i++){
            for(int j=0; j<GameData.tumVeriler.getTurler().size(); j++){
                TurModel t = GameData.tumVeriler.getTurler().get(j);
                if(t.getTurID() == sampiyon.getSampiyonTur().get(i).getTurID()){
                    sampiyonTurleri.add(t);
                }
            }
        }

        TurAdapter adapter = new TurAdapter(context,sampiyonTurleri);
        turGrid.setAdapter(adapter);
    }

    /**
     * Walks the kombins in GameData order and, with no break, adds a kombin once per matching
     * link; for example a kombin linked twice to this champion appears twice in the grid.
     */
    private void bindKombinler(){
        List<KombinModel> sampiyonKombinleri = new ArrayList<>();
        for(KombinModel kombin : GameData.tumVeriler.getKombinler()){
            for(SampiyonKombinModel model : sampiyon.getSampiyonKombin()){
                if(model.getKombinID() == kombin.getKombinID()){
                    sampiyonKombinleri.add(kombin);
                }
            }
        }// Sampiyonun kombinlerini buradan ayırabiliyoruz
        SampiyonKombinAdapter adapter = new SampiyonKombinAdapter(context, sampiyonKombinleri);
        kombinGrid.setAdapter(adapter);
    }

    /**
     * Looks up every view into the fields first, because the rest of this method and both grid
     * binders write to them.
     */
    private void bindViews(){
        closeButton = dialogView.findViewById(R.id.btnCloseSampiyonDetay);
        baslik = dialogView.findViewById(R.id.txtSampiyonDetayBaslik);
        splashImage = dialogView.findViewById(R.id.sampiyonDetaySplash);
        ultiImage = dialogView.findViewById(R.id.sampiyonDetayUltiResim);
        ulti = dialogView.findViewById(R.id.sampiyonDetayUlti);
        ultiBaslik = dialogView.findViewById(R.id.sampiyonDetayUltiBaslik);
        mana = dialogView.findViewById(R.id.sampiyonDetayMana);
        manaB = dialogView.findViewById(R.id.sampiyonDetayManaB);
        saglik = dialogView.findViewById(R.id.sampiyonDetaySaglik);
        menzilImage = dialogView.findViewById(R.id.sampiyonDetayMenzil);
        hasar = dialogView.findViewById(R.id.sampiyonDetayHasar);
        atakHizi = dialogView.findViewById(R.id.sampiyonDetayAtakHizi);
        zirh = dialogView.findViewById(R.id.sampiyonDetayZirh);
        dps = dialogView.findViewById(R.id.sampiyonDetayDPS);
        buyu = dialogView.findViewById(R.id.sampiyonDetayBuyu);
        kombinGrid = dialogView.findViewById(R.id.sampiyonDetayKombinler);
        turGrid = dialogView.findViewById(R.id.sampiyonDetayTurler);
        yama = dialogView.findViewById(R.id.sampiyonDetayYama);


        // Only the exact value "Buff" switches the patch text to color2.
        if(sampiyon.getSondurum().equals("Buff")){
            yama.setTextColor(getResources().getColor(R.color.color2));
        }

        if(GameData.durum.equals("tr")){
            baslik.setText(sampiyon.getAd());

            ulti.setText(sampiyon.getUltiAciklamasi());
            ultiBaslik.setText(sampiyon.getUltiAdi());
            if(sampiyon.getYama() != null) {
                yama.setText(sampiyon.getYama());
            }
            else{
                // Shrunk to 1sp rather than removed, so an absent patch note keeps its slot in the
                // layout.
                yama.setTextSize(1);
            }

        }
        else{
            baslik.setText(sampiyon.getAdEN());

            ulti.setText(sampiyon.getUltiAciklamasiEN());
            ultiBaslik.setText(sampiyon.getUltiAdiEN());
            if(sampiyon.getYamaEN() != null) {
                yama.setText(sampiyon.getYamaEN());
            }
            else{
                yama.setTextSize(1);
            }
        }

        // Appending "" turns the value into text; if the getter returns an int, passing it alone
        // would pick the setText overload that takes a resource id.
        mana.setText(sampiyon.getMana() + "");
        manaB.setText(sampiyon.getManaBaslangis() + "");
        // Three values joined by slashes, e.g. 500, 900 and 1620 show as "500/900/1620".
        saglik.setText(sampiyon.getSaglik1() + "/" + sampiyon.getSaglik2() + "/" + sampiyon.getSaglik3());
        hasar.setText(sampiyon.getHasar1() + "/" + sampiyon.getHasar2() + "/" + sampiyon.getHasar3());
        atakHizi.setText(sampiyon.getAtakHizi() + "");
        zirh.setText(sampiyon.getZirh() + "");
        buyu.setText(sampiyon.getBuyuDirenci() + "");
        // The range picks a drawable by suffix, e.g. a menzil of 2 looks up "mesafe2"; these names
        // are used as stored, without trimming or lowercasing, and resolve against packageName.
        menzilImage.setImageResource(getResources().getIdentifier("mesafe" + sampiyon.getMenzil(), "drawable", packageName));
        ultiImage.setImageResource(getResources().getIdentifier(sampiyon.getUltiResmi(), "drawable", packageName));
        splashImage.setImageResource(getResources().getIdentifier(sampiyon.getBuyukResim(), "drawable", packageName));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no champion nothing is saved, and a later restore then reads getInt's default of 0
        // for the id.
        if (sampiyon != null) {
            outState.putInt("sampiyonID", sampiyon.getSampiyonID());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // When the system recreates the dialog, e.g. on rotation, the fields come back from the saved id.
        if (savedInstanceState != null) {
            sampiyon = DataLookup.findSampiyonById(savedInstanceState.getInt("sampiyonID"));
            context = getActivity();
            // packageName is restored along with context because bindViews resolves drawables
            // against it.
            packageName = getActivity().getPackageName();
        }

        // Inflated with no parent; the AlertDialog supplies the container through setView.
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_sampiyon, null);

            // When GameData.tumVeriler is null, the layout is shown unfilled and the close button gets
            // no listener.
            if (GameData.tumVeriler != null) {
                bindViews();
                bindKombinler();
                bindTurler();
            }
        builder.setView(dialogView);

        return builder.create();
    }
}
