/*
 * Shows one KombinModel in a dialog: its picture, name, description and patch note, two component
 * pictures, and a grid of the champions linked to it. The caller sets kombin and context before
 * showing; after a recreation onCreateDialog rebuilds both from the saved kombin id and the
 * activity. onCreateDialog inflates the layout and then calls populate, which picks the Turkish
 * getters when GameData.durum is "tr" and the English ones for any other value.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.SampiyonAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonKombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class KombinDialog extends AppCompatDialogFragment {

    View dialogView;
    public KombinModel kombin;
    /**
     * "bos" is the value populate treats as no selection: with it the second slot shows
     * getMalzeme1 and the first shows getMalzeme, unless that item's picture name is itself "bos".
     */
    private String selectedMalzeme = "bos";
    public Context context;

    /**
     * Expects dialogView, kombin and context to be set; every picture is found by trimming and
     * lowercasing a name and looking it up among the package's drawables, where getIdentifier
     * gives 0 when nothing matches.
     */
    private void populate(){

        ImageView kombinResim = dialogView.findViewById(R.id.dialogKombinResim);
        ImageView kombinResimTemel = dialogView.findViewById(R.id.dialogKombinResimTemel);
        ImageView kombinResimTemel2 = dialogView.findViewById(R.id.dialogKombinResimTemel2);
        TextView kombinAd = dialogView.findViewById(R.id.dialogKombinAd);
        TextView kombinAciklama = dialogView.findViewById(R.id.dialogKombinAciklama);
        TextView kombinYama = dialogView.findViewById(R.id.dialogKombinYama);

        int kombinResID = context.getResources().getIdentifier(kombin.getResim().trim().toLowerCase(), "drawable", context.getPackageName());
        kombinResim.setImageResource(kombinResID);

        if(GameData.durum.equals("tr")){
            kombinAd.setText(kombin.getAd());
            kombinAciklama.setText(kombin.getAciklama());
            if(kombin.getYama() != null){
                kombinYama.setText(kombin.getYama());
            }
            else{
                // With no patch text the view is shrunk to 1sp instead of removed, so it keeps its
                // place in the layout but is barely visible.
                kombinYama.setTextSize(1);
            }
        }
        else{
            kombinAd.setText(kombin.getAdEN());
            kombinAciklama.setText(kombin.getAciklamaEN());
            if(kombin.getYamaEN() != null){
                kombinYama.setText(kombin.getYamaEN());
            }
            else{
                kombinYama.setTextSize(1);
            }
        }

        // Only the exact value "Buff" recolors the patch text; any other value keeps the layout's
        // color.
        if(kombin.getSonDurum().equals("Buff")){
            kombinYama.setTextColor(getResources().getColor(R.color.color2));
        }

        if(selectedMalzeme.equals("bos")){
            int temel2 = context.getResources().getIdentifier(kombin.getMalzeme1().getResim().trim().toLowerCase(), "drawable", context.getPackageName());
            kombinResimTemel2.setImageResource(temel2);
        }
        else{
            int temel2 = context.getResources().getIdentifier(selectedMalzeme.trim().toLowerCase(), "drawable", context.getPackageName());
            kombinResimTemel2.setImageResource(temel2);
        }

        // If getMalzeme's picture equals the selected name, the first slot shows getMalzeme1
        // instead, so one item is not shown twice; for example, selecting getMalzeme's picture
        // puts it in slot two and getMalzeme1's picture in slot one.
        if(kombin.getMalzeme().getResim().equals(selectedMalzeme)){
            int kombinTemel = getResources().getIdentifier(kombin.getMalzeme1().getResim().trim().toLowerCase(), "drawable", context.getPackageName());
            kombinResimTemel.setImageResource(kombinTemel);
        }
        else{
            int kombinTemel = getResources().getIdentifier(kombin.getMalzeme().getResim().trim().toLowerCase(), "drawable", context.getPackageName());
            kombinResimTemel.setImageResource(kombinTemel);
        }

        MyGridView kombinSampiyonGrid = dialogView.findViewById(R.id.dialogKombinSampiyonlar);
        List<SampiyonModel> kombintekiSampiyonlar = new ArrayList<>();

        // Champions stay in GameData order, and the break stops at the first matching link, so a
        // champion linked twice is still added once.
        for(SampiyonModel sampiyon : GameData.tumVeriler.getSampiyonlar()){
            for(SampiyonKombinModel model : kombin.getSampiyonKombin()){
                if(model.getSampiyonID() == sampiyon.getSampiyonID()){
                    kombintekiSampiyonlar.add(sampiyon);
                    break;
                }
            }
        }

        // With no match the grid gets no adapter and stays empty.
        if(kombintekiSampiyonlar.size() > 0){
            SampiyonAdapter adapter = new SampiyonAdapter(context,kombintekiSampiyonlar);
            kombinSampiyonGrid.setAdapter(adapter);
        }
        // Bileşimin içerdiği şampiyonların listesine buradan ulaşabiliyoruz.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is saved, so kombin must be set by now; onCreateDialog looks the model up
        // again from it.
        outState.putInt("kombinID", kombin.getKombinID());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

        // When the system recreates the dialog, e.g. on rotation, the fields come back from the saved id.
        if (savedInstanceState != null) {
            kombin = DataLookup.findKombinById(savedInstanceState.getInt("kombinID"));
            context = getActivity();
        }

        // Inflated with no parent because the AlertDialog supplies the container through setView.
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_kombin, null);

        // Runs after both the restore and the inflate, since populate reads kombin, context and
        // dialogView.
        populate();

        builder.setView(dialogView);

        return builder.create();
    }
}
