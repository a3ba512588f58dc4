/*
 * Builds one row of the satirkombin layout for each KombinModel in the list it is given. getView
 * finds three drawables by name, one for the kombin and one for each of its two malzemeler. It
 * picks the Turkish or EN texts from GameData.durum. It then fills a nested MyGridView with those
 * champions of GameData.tumVeriler whose IDs appear in the kombin's SampiyonKombin links. The
 * constructor keeps a reference to the list rather than a copy, so getCount reports the list's
 * size at the time of each call. GameData.tumVeriler must already be loaded before the first row
 * is drawn, because getView reads it without a check.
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
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonKombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for a champion's list of KombinModel. Each row shows the kombin's images, its
 * localized texts and a grid of the sampiyonlar linked to it.
 */
public class SampiyonKombinAdapter extends BaseAdapter
{
    /**
     * Used to get the inflater and the resources, and to supply the package name for each drawable
     * lookup.
     */
    private Context context;
    /**
     * Each position maps to exactly one row, and both getCount and getView read this list
     * directly.
     */
    private List<KombinModel> kombinler;
    private LayoutInflater inflater;

    public SampiyonKombinAdapter(Context context, List<KombinModel> kombinler)
    {
        this.context = context;
        this.kombinler = kombinler;
    }

    @Override
    public int getCount()
    {
        return kombinler.size();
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
        // The inflater is fetched once, on first use, and reused for every row.
        if (inflater == null)
        {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // Recycled rows are rebound in full below, so every view must be set on each call or the
        // previous row's data shows through.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.satirkombin, null);
        }

        ImageView resim = convertView.findViewById(R.id.satirKombinResim);
        ImageView resimTemel = convertView.findViewById(R.id.satirKombinResimTemel);
        ImageView resimTemel2 = convertView.findViewById(R.id.satirKombinResimTemel2);
        TextView ad = convertView.findViewById(R.id.satirKombinAd);
        TextView aciklama = convertView.findViewById(R.id.satirKombinAciklama);

        final KombinModel kombin = kombinler.get(position);

        // Drawables are looked up by trimmed, lowercased name; getIdentifier returns 0 when
        // nothing matches.
        resim.setImageResource(context.getResources().getIdentifier(kombin.getResim().trim().toLowerCase(),"drawable", context.getPackageName()));

        // Only "tr" picks the Turkish fields; every other language value falls back to the EN
        // fields.
        if (GameData.durum.equals("tr"))
        {
            ad.setText(kombin.getAd());
            aciklama.setText(kombin.getAciklama());
        }
        else
        {
            ad.setText(kombin.getAdEN());
            aciklama.setText(kombin.getAciklamaEN());
        }


        // Malzeme1 goes to the first base slot here.
        resimTemel.setImageResource(context.getResources().getIdentifier(kombin.getMalzeme1().getResim().trim().toLowerCase(),"drawable", context.getPackageName()));
        // getMalzeme1() and getMalzeme() are both dereferenced here, and so are their getResim()
        // values, with no null check, so every kombin shown needs both malzemeler.
        resimTemel2.setImageResource(context.getResources().getIdentifier(kombin.getMalzeme().getResim().trim().toLowerCase(),"drawable", context.getPackageName()));

        MyGridView sampiyonlar = convertView.findViewById(R.id.satirKombinSampiyonlar);
        // A new list is built on every call, so a recycled row never keeps the champions of the
        // position it showed before.
        List<SampiyonModel> kombintekiSampiyonlar = new ArrayList<SampiyonModel>();

        // The outer loop runs over GameData, so grid order follows the GameData list. The break
        // adds each sampiyon at most once, even if its ID repeats in the kombin.
        for (SampiyonModel s : GameData.tumVeriler.getSampiyonlar())
        {
            for (SampiyonKombinModel sk : kombin.getSampiyonKombin())
            {
                // Example: with GameData champions in the order 3, 7, 9 and kombin links 9, 3, 9,
                // the grid shows 3 and then 9, each only once.
                if(sk.getSampiyonID() == s.getSampiyonID())
                {
                    kombintekiSampiyonlar.add(s);
                    break;
                }
            }
        }


        // A new SampiyonAdapter is set on every call. It replaces whatever adapter the recycled
        // row's grid held, so old cells cannot stay.
        SampiyonAdapter adapter = new SampiyonAdapter(context,kombintekiSampiyonlar);
        sampiyonlar.setAdapter(adapter);

        return convertView;

    }
}
