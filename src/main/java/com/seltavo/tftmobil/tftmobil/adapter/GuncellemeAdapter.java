/*
 * Lists update entries, showing each one's name and description in Turkish or English according to
 * GameData.durum, and opens GuncellemeDetayActivity when a row is tapped. The url of the chosen
 * language is picked while the row is bound and is sent to the activity as the "url" extra, so the
 * detail screen gets the page that matches the language shown.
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
import com.seltavo.tftmobil.tftmobil.api.models.GuncellemeModel;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.ui.GuncellemeDetayActivity;

import java.util.List;

public class GuncellemeAdapter extends BaseAdapter {
    private List<GuncellemeModel> updates;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Scratch value rewritten on every getView call; it holds the url of the row bound last, not
     * of any particular row.
     */
    private String selectedUrl = "";

    public GuncellemeAdapter(Context context, List<GuncellemeModel> updates) {
        this.context = context;
        this.updates = updates;
    }

    @Override
    public int getCount() {
        return updates.size();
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
            convertView = inflater.inflate(R.layout.satirguncelleme, null);
        }

        TextView guncellemeAd = convertView.findViewById(R.id.txtGuncellemeAd);
        TextView guncellemeAciklama = convertView.findViewById(R.id.txtGuncellemeAciklama);

        GuncellemeModel guncelleme = updates.get(position);

        // The url follows the same language choice as the text, so with "tr" a row opens the
        // Turkish url and with any other value it opens the English one.
        if(GameData.durum.equals("tr")){
            selectedUrl = guncelleme.getUrl();
            // Türkçü
            guncellemeAd.setText(guncelleme.getAd());
            guncellemeAciklama.setText(guncelleme.getAciklama());
        }else{
            selectedUrl = guncelleme.getUrlEN();
            guncellemeAd.setText(guncelleme.getAdEN());
            guncellemeAciklama.setText(guncelleme.getAciklamaEN());

        }

        // Each row keeps the url it was bound with.
        final String url = selectedUrl;

        // Tıkladıklarını alacak sistem.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GuncellemeDetayActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
