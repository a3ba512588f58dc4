/*
 * Shows one image cell per MalzemeModel, using the drawable named by the item's trimmed image
 * name. A tapped item is handed to the hosting MalzemeActivity through showMalzeme, so the context
 * must be that activity, since the click casts it.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.MalzemeModel;
import com.seltavo.tftmobil.tftmobil.ui.MalzemeActivity;

import java.util.List;

public class ItemAdapter extends BaseAdapter {
    //Attributes
    private LayoutInflater inflater;
    private List<MalzemeModel> items;
    private Context context;

    public ItemAdapter(Context context, List<MalzemeModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(inflater == null) inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vw = view;
        // A recycled cell is reused as it is. Only its image and click listener are replaced, so
        // the listener always refers to the item now shown.
        if(view == null) vw = inflater.inflate(R.layout.satirmalzeme,null);
        ImageView itemImg = vw.findViewById(R.id.satirMalzemeResim);
        final MalzemeModel item = items.get(i);
        //Set item image by name
        itemImg.setImageResource(context.getResources().getIdentifier(item.getResim().trim(), "drawable", context.getPackageName()));


        //Set item on click
        vw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MalzemeActivity)context).showMalzeme(item);
            }
        });

        return vw;
    }
}
