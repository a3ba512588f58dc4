/*
 * Feeds a list view with one row per galaxy entry, inflating or reusing a row view and filling its
 * name, description and image on each getView call. Text comes from the Turkish or English getters
 * depending on the shared GameData.durum value, and the image is found by building a drawable name
 * from the entry's id. The list is held by reference, not copied, so getCount and getView see
 * later changes made to it.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.GalaksiModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

import java.util.List;

/**
 * Binds each GalaksiModel to a satirgalaksi row, with Turkish or English text chosen by
 * GameData.durum.
 */
public class GalaksiAdapter extends BaseAdapter {
   private List<GalaksiModel> galaxies;
   private Context context;
   private LayoutInflater inflater;


    public GalaksiAdapter(Context context, List<GalaksiModel> galaxies) {
        this.context = context;
        this.galaxies = galaxies;
    }

    @Override
    public int getCount() {
        return galaxies.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched on first use and kept for every later row.
        if (inflater == null) {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // A recycled row is reused as it is; its text and image are all set again below, so
        // nothing from its previous item is meant to remain.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.satirgalaksi, null);
        }

        TextView galaksiAd = convertView.findViewById(R.id.txtGalaksiAd);
        TextView galaksiAciklama = convertView.findViewById(R.id.txtGalaksiAciklama);
        ImageView imgGalaksi = convertView.findViewById(R.id.imageGalaksi);

        GalaksiModel galaksi = galaxies.get(position);

        // Only the exact value "tr" selects Turkish; every other language falls back to English.
        // GameData.durum must not be null here.
        if(GameData.durum.equals("tr")){
            // Türkçü
            galaksiAd.setText(galaksi.getAd());
            galaksiAciklama.setText(galaksi.getAciklama());
        }else{
            // İngilizce
            galaksiAd.setText(galaksi.getAdEN());
            galaksiAciklama.setText(galaksi.getAciklamaEN());
        }

        // Resmi ayarlamaya çalışıyoruz.
        try {
            // The drawable name is "galaksi" followed by the id, so id 3 looks up a drawable named
            // galaksi3 in this package.
            int resID = context.getResources().getIdentifier("galaksi" + galaksi.getGalaksiID(),
                    "drawable", context.getPackageName());

            imgGalaksi.setImageResource(resID);
        }catch (Exception exc){
            System.out.println("Something went wrong.");
        }


        return convertView;
    }
}
