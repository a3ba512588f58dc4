/*
 * Shows the champions of one team in a grid. Each tile has the champion image, a coloured frame
 * and a small grid of the item combinations assigned to that champion. The constructor resolves
 * the team's champion IDs against GameData.tumVeriler once. getView resolves the item combinations
 * every time it binds a tile. Both lookups compare IDs with nested scans over the full game data
 * lists, and a tap on a tile opens a SampiyonDialog.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.TakimMalzemeModel;
import com.seltavo.tftmobil.tftmobil.api.models.TakimSampiyonModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;
import com.seltavo.tftmobil.tftmobil.ui.SampiyonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *Takımda şampiyonları listelemek için kullanılan adaptör sınıfı
 */
public class TakimSampiyonAdapter extends BaseAdapter
{

    private Context context;
    private List<SampiyonModel> sampiyonlar; //takımdaki şampiyonlar
    private List<TakimSampiyonModel> takimSampiyonlar; //takımdaki şampiyonların malzeme bilgileri
    private LayoutInflater inflater;


    /**
     * Order follows takimSampiyonlar, not the global list: team IDs 7 then 3 give sampiyonlar [7,
     * 3]. A team ID with no matching champion is dropped, so getCount can be less than the team
     * size. A team that lists an ID twice shows that champion twice.
     */
    public TakimSampiyonAdapter(Context context, List<TakimSampiyonModel> takimSampiyonlar)
    {
        List<SampiyonModel> s = new ArrayList<SampiyonModel>();
        for(TakimSampiyonModel ts : takimSampiyonlar)
        {
            for(SampiyonModel sa : GameData.tumVeriler.getSampiyonlar())
            {
                if(ts.getSampiyonID() == sa.getSampiyonID())
                {
                    s.add(sa);
                }
            }
        }

        this.context = context;
        sampiyonlar = s;
        this.takimSampiyonlar = takimSampiyonlar;
    }

    @Override
    public int getCount()
    {
        // Counts resolved champions, not team entries.
        return sampiyonlar.size();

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
            convertView = inflater.inflate(R.layout.satirgridsampiyonmalzeme, null);
        }

        final SampiyonModel sampiyon = sampiyonlar.get(position);
        ImageView resim = convertView.findViewById(R.id.sampiyonGridResimKucukMalzeme);
        MyGridView grid = convertView.findViewById(R.id.satirSampiyonMalzemeGrid);

        List<KombinModel> kombinler = new ArrayList<KombinModel>();
        // Used as a fallback when no team entry has this champion's ID. In that case it stays a
        // freshly built TakimSampiyonModel.
        TakimSampiyonModel takimSampiyon = new TakimSampiyonModel();

        // The first team entry with this ID wins and break stops the search there, so a duplicated
        // champion always shows the first entry's items.
        for (TakimSampiyonModel m : takimSampiyonlar)
        {
            if (sampiyon.getSampiyonID() == m.getSampiyonID())
            {
                takimSampiyon = m;
                break;
            }
        }

        // Each item entry adds every kombin with the same KombinID. An entry list holding the same
        // KombinID twice shows that combination twice, and an ID missing from tumVeriler adds
        // nothing.
        for (TakimMalzemeModel takimMalzeme : takimSampiyon.getTakimMalzeme())
        {
            for (KombinModel kombin : GameData.tumVeriler.getKombinler())
            {
                if (takimMalzeme.getKombinID() == kombin.getKombinID())
                {
                    kombinler.add(kombin);
                }
            }

        }

        // A new KombinSmallAdapter on each bind stops a recycled tile from keeping the previous
        // champion's items.
        KombinSmallAdapter adapterM = new KombinSmallAdapter(context, kombinler);
        grid.setAdapter(adapterM);

        resim.setImageResource(context.getResources().getIdentifier(sampiyon.getResim()+ GameData.resimEki,"drawable", context.getPackageName()));

        RelativeLayout arka = convertView.findViewById(R.id.layoutResim2);

        arka.setPadding(2,2,2,2);

        // Altin values 1 to 5 and 7 choose their own colour. Every other value uses colorPrimary.
        if (sampiyon.getAltin() == 1)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color1));
        }
        else if (sampiyon.getAltin() == 2)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color2));
        }
        else if (sampiyon.getAltin() == 3)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color3));
        }
        else if (sampiyon.getAltin() == 4)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color4));
        }
        else if (sampiyon.getAltin() == 5)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color5));
        }
        else if (sampiyon.getAltin() == 7)
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.color7));
        }
        else
        {
            arka.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // The listener is on the whole tile. The context is cast to FragmentActivity for its
        // fragment manager, so it must be one.
        convertView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                SampiyonDialog d = new SampiyonDialog();
                d.sampiyon = sampiyon;
                d.context = context;
                d.packageName = context.getPackageName();
                d.show(((FragmentActivity) context).getSupportFragmentManager(), sampiyon.getAd());
            }
        });

        return convertView;

    }
}
