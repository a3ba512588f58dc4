/*
 * Shows a player's matches, newest first, each with level, placement, duration, date and two
 * horizontal lists of the units and traits used. The constructor sorts the given list in place by
 * game time, and each bind sorts that match's trait list in place before handing it to a
 * TraitAdapter, so both sorts change the caller's data too. Units go to a ChampionAdapter in their
 * given order.
 */
package com.seltavo.tftmobil.tftmobil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.ParticipantDTO;
import com.seltavo.tftmobil.tftmobil.api.models.TraitDTO;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

public class MatchAdapter  extends BaseAdapter {

    private List<ParticipantDTO> matches;
    private Context context;
    private LayoutInflater inflater;

    public MatchAdapter(Context context, List<ParticipantDTO> matches) {

        if(matches.size()>0){
            Collections.sort(matches, new Comparator<ParticipantDTO>() {
                @Override
                public int compare(ParticipantDTO p1, ParticipantDTO p2) {
                    // Comparing p2 to p1 sorts descending: times 2000 and 1000 put the 2000 match
                    // at index 0.
                    return Long.valueOf(p2.getGame_datetime()).compareTo(Long.valueOf(p1.getGame_datetime()));
                }
            });
        }

        this.context = context;
        this.matches = matches;
    }

    @Override
    public int getCount() {
        return matches.size();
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
            convertView = inflater.inflate(R.layout.satirmac, null);
        }

        TextView txtLevel = convertView.findViewById(R.id.txtMacLevel);
        TextView txtPosition = convertView.findViewById(R.id.txtMacSira);
        TextView txtSure = convertView.findViewById(R.id.txtMacSure);
        TextView txtTarih = convertView.findViewById(R.id.txtMacTarih);
        RecyclerView listChampion = convertView.findViewById(R.id.listeMacSampiyon);
        RecyclerView listSinif = convertView.findViewById(R.id.listeMacSinif);

        ParticipantDTO match = matches.get(position);

        Date gameDate = new Date(match.getGame_datetime());
        // Game length is treated as seconds and scaled to milliseconds, so 125.5 becomes 125500.
        Float flt = new Float(match.getGame_length()*1000f);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // UTC keeps the local offset out of a value that is a duration; 125500 ms prints as 02:05,
        // and since only minutes and seconds are shown, 3725 seconds also prints 02:05.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        String duration = sdf.format(new Date(flt.longValue()));

        // The match date is formatted in the device's default time zone, unlike the duration.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy' 'HH:mm");

        txtLevel.setText(context.getResources().getString(R.string.seviye) + " : " + match.getLevel());
        txtPosition.setText(match.getPlacement()+"");
        txtSure.setText(context.getResources().getString(R.string.macsuresi) +
                " : " + duration);
        txtTarih.setText(dateFormat.format(gameDate));

        // Each bind sets a new layout manager and adapter on both inner lists, so a recycled row
        // shows only the current match's units and traits.
        listChampion.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        listChampion.setAdapter(new ChampionAdapter(this.context, match.getUnits()));

        listSinif.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        // class style göre çalışması gerekli
        if(match.getTraits().size()>0){
            Collections.sort(match.getTraits(), new Comparator<TraitDTO>() {
                @Override
                public int compare(TraitDTO p1, TraitDTO p2) {
                    // Styles are compared as text in descending order, so 3 comes before 1, but
                    // multi-digit values order by characters and 9 would come before 10.
                    return String.valueOf(p2.getStyle()).compareTo(String.valueOf(p1.getStyle()));
                }
            });
        }
        listSinif.setAdapter(new TraitAdapter(this.context, match.getTraits()));


        return convertView;
    }
}
