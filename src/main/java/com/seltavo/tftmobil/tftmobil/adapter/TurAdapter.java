/*
 * Renders one row for each TurModel. A row shows the class name, icon, description and patch note,
 * an optional item combination, a grid of the champions in the class and a list of its count
 * thresholds built by TurSayiAdapter. Texts come from the plain getters when GameData.durum equals
 * "tr" and from the EN getters otherwise. Missing texts are not hidden but shrunk to text size 1.
 * The view fields are shared across calls and point to the views of the row bound most recently.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonTurModel;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;
import com.seltavo.tftmobil.tftmobil.helper.DataLookup;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;
import com.seltavo.tftmobil.tftmobil.helper.MyListView;

import java.util.ArrayList;
import java.util.List;

public class TurAdapter extends BaseAdapter
{

    private Context context;
    private LayoutInflater inflater;
    private List<TurModel> turler;
    /**
     * These fields and kombin are overwritten on every getView call. They hold whatever the last
     * bound row used, not state for each row.
     */
    private TextView yamaText;
    private KombinModel kombin;

    private MyListView turSayiList;
    private MyGridView sampiyonGrid;
    private TextView sinifAdiText, aciklamaText;
    private ImageView sinifImage;

    public TurAdapter(Context context, List<TurModel> turler)
    {
        this.context = context;
        this.turler = turler;
    }

    @Override
    public int getCount()
    {
        return turler.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (inflater == null)
        {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.satirtur, null);
        }

        final TurModel tur = turler.get(position);

        yamaText = convertView.findViewById(R.id.satirTurYama);
        sinifAdiText = convertView.findViewById(R.id.satirSinifAdi);

        // A KombinID of 0 means no combination, so the section is set to GONE. The else branch
        // sets it VISIBLE again because a recycled row may come from a class that hid it.
        if (tur.getKombinID() == 0)
        {
            LinearLayout linearKombin;

            linearKombin = convertView.findViewById(R.id.satirLinearKombin);
            linearKombin.setVisibility(View.GONE);

        }
        else
        {
            convertView.findViewById(R.id.satirLinearKombin).setVisibility(View.VISIBLE);
            // DataLookup resolves the combination by ID. Its image, name, description and two base
            // item images are all read from the result.
            kombin = DataLookup.findKombinById(tur.getKombinID());

            ImageView resim = convertView.findViewById(R.id.satirKombinResim);
            ImageView resimTemel = convertView.findViewById(R.id.satirKombinResimTemel);
            ImageView resimTemel2 = convertView.findViewById(R.id.satirKombinResimTemel2);

            TextView ad = convertView.findViewById(R.id.satirKombinAd);
            TextView aciklama = convertView.findViewById(R.id.satirKombinAciklama);

            // Drawable names are trimmed and lowercased before getIdentifier, so a resim value of
            // " BFSword " resolves to the drawable named "bfsword".
            resim.setImageResource(context.getResources().getIdentifier(kombin.getResim().trim().toLowerCase(),"drawable", context.getPackageName()));

            if (GameData.durum.equals("tr"))
            {
                ad.setText(kombin.getAd());
                aciklama.setText(kombin.getAciklama());

                if (kombin.getYama() != null)
                {
                    yamaText.setText(kombin.getYama());
                }
                else
                {
                    yamaText.setTextSize(1);
                }
            }
            else
            {
                ad.setText(kombin.getAdEN());
                aciklama.setText(kombin.getAciklamaEN());
                if (kombin.getYamaEN() == null)
                {
                    yamaText.setTextSize(1);
                }
            }

            // Malzeme1 goes to the second base slot here, the reverse of SampiyonKombinAdapter.
            resimTemel2.setImageResource(context.getResources().getIdentifier(kombin.getMalzeme1().getResim().trim().toLowerCase(),"drawable", context.getPackageName()));
            resimTemel.setImageResource(context.getResources().getIdentifier(kombin.getMalzeme().getResim().trim().toLowerCase(),"drawable", context.getPackageName()));


        }


        aciklamaText = convertView.findViewById(R.id.satirTurAciklama);

        // The description chosen by GameData.durum sets the size: 1 when it is null, 14 otherwise.
        // Because of this, a recycled row that had been shrunk gets its normal size back.
        if((GameData.durum.equals("tr") ? tur.getAciklama() : tur.getAciklamaEN()) == null)
        {
            aciklamaText.setTextSize(1);
        }
        else
        {
            aciklamaText.setTextSize(14);
        }

        turSayiList = convertView.findViewById(R.id.satirListTurSayi);
        sampiyonGrid = convertView.findViewById(R.id.satirGridTurSampiyon);
        sinifImage = convertView.findViewById(R.id.satirTurSinifResim);


        // With a patch string the text is set and sized 13. Without one, only the size drops to 1
        // and the earlier text stays in the view.
        if (GameData.durum.equals("tr"))
        {
            sinifAdiText.setText(tur.getAd());
            aciklamaText.setText(tur.getAciklama());
            if (tur.getYama() != null)
            {
                yamaText.setText(tur.getYama());
                yamaText.setTextSize(13);
            }
            else
            {
                yamaText.setTextSize(1);
            }
        }
        else
        {
            sinifAdiText.setText(tur.getAdEN());
            aciklamaText.setText(tur.getAciklamaEN());
            if (tur.getYamaEN() != null)
            {
                yamaText.setText(tur.getYamaEN());
                yamaText.setTextSize(13);
            }
            else
            {
                yamaText.setTextSize(1);
            }
        }

        // Only the exact value "Buff" recolours the patch text; any other value gets the layout's
        // colour.
        if(tur.getSonDurum().equals("Buff"))
        {
            yamaText.setTextColor(convertView.getResources().getColor(R.color.color2));
        }
        else
        {
            yamaText.setTextColor(convertView.getResources().getColor(R.color.color7));
        }

        // getSimge is used as the drawable name exactly as given, without the trimming and
        // lowercasing applied to combination images.
        sinifImage.setImageResource(context.getResources().getIdentifier(tur.getSimge(),"drawable", context.getPackageName()));

        List<SampiyonModel> ss = new ArrayList<SampiyonModel>();
        Log.d("sampiyontur : " , "" + tur.getSampiyonTur());

        // Champions are collected in the order of getSampiyonTur. Each entry adds every champion
        // in tumVeriler with the same ID. For example, entries 4 and 9 where only 4 exists give a
        // grid of one champion.
        for (SampiyonTurModel s : tur.getSampiyonTur())
        {
            for(SampiyonModel sa : GameData.tumVeriler.getSampiyonlar())
            {
                if(s.getSampiyonID() == sa.getSampiyonID())
                {
                    ss.add(sa);
                }
            }
        }

        // New nested adapters are built on every bind, so a recycled row shows only this class's
        // champions and thresholds.
        ChampionGridAdapter adapter = new ChampionGridAdapter(context,ss);
        sampiyonGrid.setAdapter(adapter);

        Log.d("sampiyon : " , "" + ss.size());

        TurSayiAdapter adapter2 = new TurSayiAdapter(context, tur.getTurSayi());
        turSayiList.setAdapter(adapter2);

        Log.d("liste : " , "" +tur.getTurSayi().size());

        return convertView;
    }
}
