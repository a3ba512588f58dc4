/*
 * Lists the count thresholds of one class. Each row shows getMinSayi in a box coloured by the
 * threshold's style, next to its description. GameData.durum picks the plain or EN description,
 * and the inflater is created on first use and then reused.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.TurSayiModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

import java.util.List;

public class TurSayiAdapter extends BaseAdapter
{

    private Context context;
    private List<TurSayiModel> turSayilar;
    private LayoutInflater inflater;

    public TurSayiAdapter(Context context, List<TurSayiModel> turSayiList)
    {
        this.context = context;
        this.turSayilar = turSayiList;
    }

    @Override
    public int getCount()
    {
        return turSayilar.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null for every position. getView reads turSayilar directly.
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
            convertView = inflater.inflate(R.layout.satirtursayi, null);
        }


        TextView aciklama = convertView.findViewById(R.id.satirTurSayiAciklama);
        TextView turSayisi = convertView.findViewById(R.id.satirTurSayisi);


        final TurSayiModel turSayi = turSayilar.get(position);

        // Appending "" turns the value into a String for setText. An int passed to setText
        // directly would be read as a string resource ID.
        turSayisi.setText(turSayi.getMinSayi() + "");


        // Styles 1 to 4 map to sinif1 through sinif4. Any other style sets no background here, so
        // the box keeps the background it already had, either from the layout or from a recycled
        // row.
        if (turSayi.getStyle() == 1)
        {
            turSayisi.setBackgroundColor(context.getResources().getColor(R.color.sinif1));
        }
        else if (turSayi.getStyle() == 2)
        {
            turSayisi.setBackgroundColor(context.getResources().getColor(R.color.sinif2));

        }
        else if (turSayi.getStyle() == 3)
        {
            turSayisi.setBackgroundColor(context.getResources().getColor(R.color.sinif3));

        }
        else if (turSayi.getStyle() == 4)
        {
            turSayisi.setBackgroundColor(context.getResources().getColor(R.color.sinif4));

        }

        // The plain description is used when GameData.durum equals "tr", and the EN one otherwise.
        if (GameData.durum.equals("tr"))
        {
            aciklama.setText(turSayi.getAciklama());
        }
        else
        {
            aciklama.setText(turSayi.getAciklamaEN());
        }

        return convertView;
    }
}
