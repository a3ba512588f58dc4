/*
 * Lists teams, one row for each TakimModel, with the team name and a nested grid of that team's
 * champions built by TakimSampiyonAdapter. GameData.durum decides which name getter is used. A tap
 * on a row stores that team in GameData.takim and opens TakimOlusturActivity, which receives no
 * Intent extras.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.TakimModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.helper.MyGridView;
import com.seltavo.tftmobil.tftmobil.ui.TakimOlusturActivity;

import java.util.List;

public class TakimAdapter extends BaseAdapter
{
    /**
     * Must be a context that can start activities, because row taps call startActivity on it.
     */
    private Context context;
    private List<TakimModel> takimlar;
    private LayoutInflater inflater;

    public TakimAdapter(Context context, List<TakimModel> takimlar)
    {
        this.context = context;
        this.takimlar = takimlar;
    }

    @Override
    public int getCount()
    {
        return takimlar.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null for every position. Rows read takimlar directly by position.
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
            // A new row is inflated only when there is no recycled row. The name, grid adapter and
            // click listener below are all set again for every position.
            convertView = inflater.inflate(R.layout.satirtakim, null);
        }

        TextView takimAdi = convertView.findViewById(R.id.satirTakimAd);
        final MyGridView grid = convertView.findViewById(R.id.satirTakimGridSampiyon);


        final TakimModel takim = takimlar.get(position);

        // The plain name is shown when GameData.durum equals "tr", and the EN name for any other
        // value.
        if (GameData.durum.equals("tr"))
        {
            takimAdi.setText(takim.getAd());
        }
        else
        {
            takimAdi.setText(takim.getAdEN());
        }


        // A new TakimSampiyonAdapter is built on every bind, including for recycled rows, so the
        // nested grid always matches the team at this position.
        grid.setAdapter(new TakimSampiyonAdapter(context, takim.getTakimSampiyon()));

        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The team is handed over through the static GameData.takim rather than
                // Intent extras, so it must be set before startActivity.
                GameData.takim = takim;
                Intent i = new Intent(context, TakimOlusturActivity.class);
                (context).startActivity(i);
            }
        });


        return convertView;
    }
}
