/*
 * Lists league entries as ranked rows with summoner name, league points, wins and losses, and
 * opens OyuncuActivity for a tapped player. Rank numbers come from list position, so the list must
 * already be in the wanted order. The tapped entry reaches the activity through the shared
 * GameData.leagueItem field rather than the intent.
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
import com.seltavo.tftmobil.tftmobil.api.models.LeagueItemDTO;
import com.seltavo.tftmobil.tftmobil.helper.GameData;
import com.seltavo.tftmobil.tftmobil.ui.OyuncuActivity;

import java.util.List;

public class LeagueAdapter  extends BaseAdapter {

        private List<LeagueItemDTO> leagueEntries;
        private Context context;
        private LayoutInflater inflater;

        public LeagueAdapter(Context context, List<LeagueItemDTO> leagueEntries) {
            this.context = context;
            this.leagueEntries = leagueEntries;
        }

        @Override
        public int getCount() {
            return leagueEntries.size();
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
                convertView = inflater.inflate(R.layout.satirlig, null);
            }

            TextView txtposition = convertView.findViewById(R.id.txtLigOyuncuAdi);
            TextView txtlp = convertView.findViewById(R.id.txtLigPuan);
            TextView txtLigWin = convertView.findViewById(R.id.txtLigWin);
            TextView txtLigLoss = convertView.findViewById(R.id.txtLigLoss);

            final LeagueItemDTO entry = leagueEntries.get(position);

            // Rank is position plus one, so the first row reads "1. " followed by the summoner
            // name.
            txtposition.setText((position+1) + ". " +entry.getSummonerName());
            // Appending an empty string turns the points into text; a plain int would select the
            // setText overload that expects a string resource id.
            txtlp.setText(entry.getLeaguePoints()+"");
            txtLigWin.setText("W : " + entry.getWins());
            txtLigLoss.setText("L : " + entry.getLosses());

            // Wins always get color2 and losses color7, the same pair KombinAdapter uses for Buff
            // and other statuses.
            txtLigWin.setTextColor(context.getResources().getColor(R.color.color2));
            txtLigLoss.setTextColor(context.getResources().getColor(R.color.color7));

            // The listener captures the final entry of this bind, so a recycled row opens the
            // player it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, OyuncuActivity.class);
                    // The player is handed over through the static GameData.leagueItem, not an
                    // Intent extra, and is set before the activity starts.
                    GameData.leagueItem = entry;
                    context.startActivity(i);
                }
            });

            return convertView;
        }
    }
