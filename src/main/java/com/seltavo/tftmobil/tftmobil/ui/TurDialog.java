/*
 * Builds an AlertDialog around the dialog_tur layout for one TurModel. onCreateDialog first
 * restores tur and context if the system is recreating the dialog. It then inflates the view and
 * calls populate, which fills that view. populate turns the trait's SampiyonTur links into
 * champions through DataLookup and gives them, along with the count tiers, to two adapters. The
 * only state kept across recreation is the simge written in onSaveInstanceState.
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
import com.seltavo.tftmobil.tftmobil.adapter.ChampionGridAdapter;
import com.seltavo.tftmobil.tftmobil.adapter.TurSayiAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonTurModel;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;
import com.seltavo.tftmobil.tftmobil.helper.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * One trait's dialog: its icon, name, description, champions and count tiers. The caller must set
 * tur and context before the dialog is shown.
 */
public class TurDialog extends AppCompatDialogFragment {

    /**
     * Set in onCreateDialog before populate runs. populate reads every child view from it.
     */
    View dialogView;
    public TurModel tur;
    /**
     * The caller provides this on the first show. After recreation it is replaced by
     * getActivity().
     */
    public Context context;

    private void populate(){
        ImageView turResim = dialogView.findViewById(R.id.imgTur);
        TextView turAd = dialogView.findViewById(R.id.txtTurAd);
        TextView turAciklama = dialogView.findViewById(R.id.txtTurAciklama);
        MyGridView sampiyonGrid = dialogView.findViewById(R.id.gvTurSampiyon);
        MyListView sayiList = dialogView.findViewById(R.id.lvTurSayi);

        // simge is used as the drawable name exactly as stored, without trimming or lowercasing. A
        // name with no match resolves to id 0.
        turResim.setImageResource(context.getResources().getIdentifier(tur.getSimge(), "drawable", context.getPackageName()));

        // Any language other than "tr" falls back to the EN fields.
        if(GameData.durum.equals("tr")){
            turAd.setText(tur.getAd());
            turAciklama.setText(tur.getAciklama());
        }
        else{
            turAd.setText(tur.getAdEN());
            turAciklama.setText(tur.getAciklamaEN());
        }

        List<SampiyonModel> sampiyonlar = new ArrayList<>();
        // Example: links to 4, 99 and 4, where findSampiyonById returns null for 99, give a grid
        // showing champion 4 twice. Null results are dropped and duplicates are kept.
        for(SampiyonTurModel sampiyonTur : tur.getSampiyonTur()){
            SampiyonModel sampiyon = DataLookup.findSampiyonById(sampiyonTur.getSampiyonID());
            if(sampiyon != null){
                sampiyonlar.add(sampiyon);
            }
        }
        sampiyonGrid.setAdapter(new ChampionGridAdapter(context, sampiyonlar));
        sayiList.setAdapter(new TurSayiAdapter(context, tur.getTurSayi()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only simge is saved, and recreation looks the trait up by it. If two traits share a
        // simge, the dialog comes back as whichever one findTurBySimge returns.
        outState.putString("simge", tur.getSimge());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

        // When the system recreates the dialog, e.g. on rotation, the fields come back from the saved simge.
        if (savedInstanceState != null) {
            tur = DataLookup.findTurBySimge(savedInstanceState.getString("simge"));
            context = getActivity();
        }

        // Null parent, as the dialog has no container at inflation time.
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_tur, null);

        // Must run after dialogView is inflated and after tur and context are set, because
        // populate dereferences all three.
        populate();

        builder.setView(dialogView);

        return builder.create();
    }
}
