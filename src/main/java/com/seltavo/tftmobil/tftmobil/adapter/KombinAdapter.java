/*
 * Builds a detailed row for each combination: its image, localized name, description and patch
 * note, the two component images, and a grid of the champions that belong to it. The selected
 * image given to the constructor decides how the two component slots are filled. The champion grid
 * is filled by matching the combination's champion ids against the shared champion list in
 * GameData.tumVeriler, and each bind creates a fresh SampiyonAdapter for it.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonKombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class KombinAdapter extends BaseAdapter {
    private List<KombinModel> kombins;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Image name the rows are built around; the value "bos" is handled as a separate case when the
     * component slots are filled.
     */
    private String selectedImage = "";

    public KombinAdapter(Context context, List<KombinModel> kombins, String image) {
        this.context = context;
        this.kombins = kombins;
        this.selectedImage = image;
    }

    @Override
    public int getCount() {
        return kombins.size();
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
        if (inflater == null) {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.satirkombin, null);
        }
        
        // id ler burada
        ImageView resim = convertView.findViewById(R.id.satirKombinResim);
        ImageView resim1 = convertView.findViewById(R.id.satirKombinResimTemel);
        ImageView resim2 = convertView.findViewById(R.id.satirKombinResimTemel2);
        TextView kombinAdi = convertView.findViewById(R.id.satirKombinAd);
        TextView kombinAciklama = convertView.findViewById(R.id.satirKombinAciklama);
        TextView kombinYama = convertView.findViewById(R.id.satirKombinYama);

        KombinModel kombin = kombins.get(position);

        // Drawable names are matched after trimming and lowercasing, so a model value " Kilic "
        // finds the drawable kilic.
        int resID = context.getResources().getIdentifier(kombin.getResim().trim().toLowerCase(),
                "drawable", context.getPackageName());

        resim.setImageResource(resID);

        if(GameData.durum.equals("tr")) {
            kombinAdi.setText(kombin.getAd());
            kombinAciklama.setText(kombin.getAciklama());
            // A missing patch note leaves the text empty and shrinks it to size 1 so the field
            // takes almost no space. A present note sets size 13 again, which a recycled row needs
            // after it showed an empty one.
            if (kombin.getYama() != null) {
                kombinYama.setText(kombin.getYama());
                kombinYama.setTextSize(13);
            } else {
                kombinYama.setText("");
                kombinYama.setTextSize(1);
            }

        }else{
            kombinAdi.setText(kombin.getAdEN());
            kombinAciklama.setText(kombin.getAciklamaEN());
            if (kombin.getYamaEN() != null) {
                kombinYama.setText(kombin.getYamaEN());
                kombinYama.setTextSize(13);
            } else {
                kombinYama.setText("");
                kombinYama.setTextSize(1);
            }
        }

        // Only the exact status "Buff" gets color2; any other status, including a differently
        // cased one, gets color7.
        if(kombin.getSonDurum().equals("Buff")){
            kombinYama.setTextColor(context.getResources().getColor(R.color.color2));
        } else {
            kombinYama.setTextColor(context.getResources().getColor(R.color.color7));
        }

        int res;

        // With "bos" the second slot shows the combination's malzeme1; otherwise it shows the
        // selected image itself.
        if(selectedImage.equals("bos")){
            res = context.getResources().getIdentifier(kombin.getMalzeme1().getResim().trim().toLowerCase(),
                    "drawable", context.getPackageName());

            resim2.setImageResource(res);

        }else{
            res = context.getResources().getIdentifier(selectedImage.trim().toLowerCase(),
                    "drawable", context.getPackageName());

            resim2.setImageResource(res);
        }



        // The first slot shows the component that is not the selected one: with selectedImage
        // "kilic" and a malzeme image "kilic" it shows malzeme1, otherwise malzeme. With "bos",
        // malzeme normally differs, so slot one shows malzeme and slot two malzeme1. This check
        // compares the raw strings, while the lookups trim and lowercase them.
        if(kombin.getMalzeme().getResim().equals(selectedImage)){
            res = context.getResources().getIdentifier(kombin.getMalzeme1().getResim().trim().toLowerCase(),
                    "drawable", context.getPackageName());
            resim1.setImageResource(res);
        }else{
            res = context.getResources().getIdentifier(kombin.getMalzeme().getResim().trim().toLowerCase(),
                    "drawable", context.getPackageName());
            resim1.setImageResource(res);
        }

        GridView gridView = convertView.findViewById(R.id.satirKombinSampiyonlar);

        List<SampiyonModel> kombintekiSampiyonlar = new ArrayList<>();

        // Champions are collected in GameData.tumVeriler order, not in the combination's order.
        // The break adds each champion at most once, even when the combination lists it twice.
        for (SampiyonModel si:GameData.tumVeriler.getSampiyonlar()
        ) {
            for (SampiyonKombinModel sk:kombin.getSampiyonKombin()
            ) {
                if(sk.getSampiyonID() == si.getSampiyonID()){
                    kombintekiSampiyonlar.add(si);
                    break;
                }
            }
        }

        // Each bind builds a new SampiyonAdapter, so the grid shows the champions of the item now
        // bound even in a recycled row.
        SampiyonAdapter adapter = new SampiyonAdapter(context, kombintekiSampiyonlar);
        gridView.setAdapter(adapter);

        return convertView;
    }
}
