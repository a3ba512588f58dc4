/*
 * Fills a compact list or grid with one image per combination, reusing recycled rows and resolving
 * each image by name from the app's drawables. Besides the list it keeps only a lazily fetched
 * inflater.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.KombinModel;

import java.util.List;

public class KombinSmallAdapter extends BaseAdapter {
    private List<KombinModel> kombins;
    private Context context;
    private LayoutInflater inflater;

    public KombinSmallAdapter(Context context, List<KombinModel> kombins) {
        this.context = context;
        this.kombins = kombins;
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
            convertView = inflater.inflate(R.layout.satirkombinkucuk, null);
        }

        // Id Lerimiz burada -->

        ImageView resim = convertView.findViewById(R.id.satirkombinkucukresim);
        
        KombinModel kombin = kombins.get(position);

        // getIdentifier returns 0 when no drawable has the trimmed, lowercased name, so the image
        // shown depends on model names matching drawable file names.
        int id = context.getResources().getIdentifier(kombin.getResim().trim().toLowerCase(),
                "drawable", context.getPackageName());

        resim.setImageResource(id);


        return convertView;
    }
}
