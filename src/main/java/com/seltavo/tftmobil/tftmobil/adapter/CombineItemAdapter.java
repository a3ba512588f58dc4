/*
 * Shows component items with a selection count and keeps GameData.malzemeler in step with those
 * counts. Each tap updates the item model and the shared list, refreshes the count label, then
 * asks the hosting MalzemeBirlestirActivity to recompute combinations for that item. The context
 * must therefore be that activity.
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
import com.seltavo.tftmobil.tftmobil.api.models.MalzemeModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.ui.MalzemeBirlestirActivity;

import java.util.List;

public class CombineItemAdapter extends BaseAdapter {
    //Attributes
    private LayoutInflater inflater;
    private Context context;
    private List<MalzemeModel> items;

    public CombineItemAdapter(Context context, List<MalzemeModel> items) {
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
        if(view == null) vw = inflater.inflate(R.layout.satirmalzemebirlestir,null);
        ImageView itemImg = vw.findViewById(R.id.satirMalzemeResim);
        final TextView countText = vw.findViewById(R.id.satirMalzemeSayi);
        final MalzemeModel item = items.get(i);
        // The image name is trimmed of surrounding whitespace before the drawable lookup. The
        // label shows the model's stored count, so a recycled cell displays the value of the item
        // it now holds.
        itemImg.setImageResource(context.getResources().getIdentifier(item.getResim().trim(), "drawable", context.getPackageName()));
        countText.setText(item.getSayi()+"");

        //Set item clicked
        vw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap moves the count through 0, 1, 2 and back to 0. Every tap that raises
                // the count adds one entry to GameData.malzemeler.
                item.setSayi(item.getSayi()+1);

                // Wrapping from 2 to 0 makes two removals, one for each entry added on the way up.
                // Taps reaching 1 and 2 added two entries, and the third tap removes both.
                if(item.getSayi()>2){
                    item.setSayi(0);
                    GameData.malzemeler.remove(item);
                    GameData.malzemeler.remove(item);
                }else GameData.malzemeler.add(item);

                // The label and the shared list are updated before the activity is called, so
                // findCombinations sees the new state.
                countText.setText(item.getSayi()+"");
                ((MalzemeBirlestirActivity)context).findCombinations(item);
            }
        });

        return vw;
    }
}
