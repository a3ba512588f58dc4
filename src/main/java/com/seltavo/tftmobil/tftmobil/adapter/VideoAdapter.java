/*
 * Lists videos with their title, publisher and date, one row for each VideoModel. A tap on a row
 * opens VideoDetayActivity. The tapped video's fields are sent as Intent extras rather than
 * through shared static state, so the detail screen gets everything it needs from the Intent.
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
import com.seltavo.tftmobil.tftmobil.api.models.VideoModel;
import com.seltavo.tftmobil.tftmobil.ui.VideoDetayActivity;

import java.util.List;

public class VideoAdapter extends BaseAdapter
{

    private Context context;
    private List<VideoModel> videolar;
    private LayoutInflater inflater;

    public VideoAdapter(Context context, List<VideoModel> videolar)
    {
        this.context = context;
        this.videolar = videolar;
    }

    @Override
    public int getCount()
    {
        return videolar.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null for every position. Rows read videolar directly.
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
            convertView = inflater.inflate(R.layout.satirvideo, null);
        }

        TextView ad = convertView.findViewById(R.id.txtVideoAd);
        TextView yayinci = convertView.findViewById(R.id.txtVideoYayinci);
        TextView tarih = convertView.findViewById(R.id.txtVideoTarih);

        final VideoModel video = videolar.get(position);

        ad.setText(video.getAd());
        yayinci.setText(video.getYayinci());
        // getTarih2 is the date shown in the row and also the value sent as the "tarih" extra, so
        // the list and the detail screen show the same date.
        tarih.setText(video.getTarih2());

        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The keys "link", "ad", "yayinci" and "tarih" must match the ones the receiving
                // activity reads. Renaming a key here requires the same change there.
                Intent i = new Intent(context, VideoDetayActivity.class);
                i.putExtra("link", video.getLink());
                i.putExtra("ad", video.getAd());
                i.putExtra("yayinci", video.getYayinci());
                i.putExtra("tarih", video.getTarih2());

                context.startActivity(i);
            }
        });


        return convertView;
    }
}
