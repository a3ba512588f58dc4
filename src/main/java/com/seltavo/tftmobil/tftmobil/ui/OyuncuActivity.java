/*
 * Shows one player's ranked entry and recent matches by chaining calls to the Riot Games API.
 * onCreate starts loadLeague. Its success fills the header and calls loadSummoner, whose success
 * stores the player in GameData.summoner and calls loadMatchIds, which sets the routing region and
 * then calls loadMatch once per returned ID. Match replies arrive in any order and are collected
 * in GameData.summoner.maclar. When received plus failed matches equal the number of IDs,
 * loadMatchData pulls this player's results into macVerileri and fills the list. A failure at any
 * step shows a toast and stops the chain.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.adapter.MatchAdapter;
import com.seltavo.tftmobil.tftmobil.api.models.LeagueEntryDTO;
import com.seltavo.tftmobil.tftmobil.api.models.MatchDTO;
import com.seltavo.tftmobil.tftmobil.api.models.ParticipantDTO;
import com.seltavo.tftmobil.tftmobil.api.models.SummonerDTO;
import com.seltavo.tftmobil.tftmobil.data.remote.ApiClient;
import com.seltavo.tftmobil.tftmobil.data.remote.TftApiService;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OyuncuActivity extends AppCompatActivity {

    TextView nameView, tierView, lpView, winsView;
    ImageView tierImage;
    /**
     * The first entry from the league reply, kept after the header is filled.
     */
    LeagueEntryDTO leagueEntry;

    /**
     * Each known tier string maps to its badge; a tier that matches none of them leaves the image
     * as it was.
     */
    private void setRankImage(String tier) {
        if (tier.equals("CHALLENGER"))
            tierImage.setImageResource(R.drawable.derecechallenger);
        else if (tier.equals("GRANDMASTER"))
            tierImage.setImageResource(R.drawable.derecegrandmaster);
        else if (tier.equals("MASTER"))
            tierImage.setImageResource(R.drawable.derecemaster);
        else if (tier.equals("DIAMOND"))
            tierImage.setImageResource(R.drawable.dereceelmas);
        else if (tier.equals("PLATINUM"))
            tierImage.setImageResource(R.drawable.dereceplat);
        else if (tier.equals("GOLD"))
            tierImage.setImageResource(R.drawable.derecealtin);
        else if (tier.equals("SILVER"))
            tierImage.setImageResource(R.drawable.derecegumus);
        else if (tier.equals("BRONZE"))
            tierImage.setImageResource(R.drawable.derecebronz);
        else if (tier.equals("IRON"))
            tierImage.setImageResource(R.drawable.derecedemir);
    }

    ListView matchList;

    public void loadMatchData() {

        // Each match lists every participant, so the one whose puuid equals the player's is picked
        // out.
        for (int i = 0; i < GameData.summoner.maclar.size(); i++) {
            MatchDTO mac = GameData.summoner.maclar.get(i);

            for (int a = 0; a < mac.getInfo().getParticipants().size(); a++) {

                ParticipantDTO participant = mac.getInfo().getParticipants().get(a);
                if (participant.getPuuid().equals(GameData.summoner.getPuuid())) {
                    // The time and length belong to the match info rather than the participant, so
                    // they are copied onto the participant object that MatchAdapter receives.
                    participant.setGame_datetime(mac.getInfo().getGame_datetime());
                    participant.setGame_length(mac.getInfo().getGame_length());

                    GameData.summoner.macVerileri.add(participant);
                }
            }
        }

        // This runs once all matches are accounted for, so the list is built from the full set.
        // Its order is the order in which replies arrived, not the order of the IDs.
        matchList = findViewById(R.id.listMac);
        MatchAdapter adapter = new MatchAdapter(this, GameData.summoner.macVerileri);
        matchList.setAdapter(adapter);
    }

    /**
     * Must be set by loadMatchIds before loadMatch runs, because each match URL starts with it.
     */
    String region = "europe";

    /**
     * Matches answered with an error status, or with no readable reply. Together with the received
     * matches, this count decides when all matches are accounted for.
     */
    int failedMatchCount = 0;
    /**
     * Sent with the API key to getMatchIds; the completion check counts the IDs actually returned,
     * not this value.
     */
    int matchCount = 10;

    public void loadMatch(String matchID) {
        Log.d("mac", matchID);
        // A new Retrofit client is built for each match because the match ID is part of the base
        // URL.
        Retrofit retrofit = ApiClient.createWithBaseUrl("https://" + region + ".api.riotgames.com/tft/match/v1/matches/" + matchID + "/");

        TftApiService service = retrofit.create(TftApiService.class);
        Call<MatchDTO> call = service.getMatch(GameData.riotApiKey);

        call.enqueue(new Callback<MatchDTO>() {
            @Override
            public void onResponse(Call<MatchDTO> call, Response<MatchDTO> response) {
                if (response.isSuccessful()) {
                    GameData.summoner.maclar.add(response.body());
                    // Every requested match has been received or counted as failed
                    if (GameData.summoner.maclar.size() + failedMatchCount == GameData.summoner.macListesi.size()) {
                        loadMatchData();
                    }
                } else {
                    try {
                        // The failed count is raised before the check below, so a match that
                        // errors still lets the last reply trigger loadMatchData. For example,
                        // with 10 IDs, 8 received and 2 failed give 8 + 2 = 10, and whichever
                        // reply comes last calls loadMatchData.
                        failedMatchCount++;
                        Toast.makeText(OyuncuActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(OyuncuActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if (GameData.summoner.maclar.size() + failedMatchCount == GameData.summoner.macListesi.size()) {
                        loadMatchData();
                    }
                }
            }

            @Override
            public void onFailure(Call<MatchDTO> call, Throwable t) {
                // A network error or an unreadable reply counts as failed too.
                failedMatchCount++;
                Toast.makeText(OyuncuActivity.this, "İnternet bağlantınızı kontrol ediniz.", Toast.LENGTH_SHORT).show();
                if (GameData.summoner.maclar.size() + failedMatchCount == GameData.summoner.macListesi.size()) {
                    loadMatchData();
                }
            }
        });
    }

    public void loadMatchIds() {
        // Match data is served by regional routing, not by platform
        if (GameData.bolge.equals("NA1") || GameData.bolge.equals("BR1") || GameData.bolge.equals("LA1") ||
                GameData.bolge.equals("LA2") || GameData.bolge.equals("OC1")) {
            // For example, "NA1" gives americas and "KR" gives asia, while any other value, such
            // as "EUW1", falls through to europe.
            region = "americas";
        } else if (GameData.bolge.equals("KR") || GameData.bolge.equals("JP1")) {
            region = "asia";
        } else {
            region = "europe";
        }

        Retrofit retrofit = ApiClient.createWithBaseUrl("https://" + region + ".api.riotgames.com/tft/match/v1/matches/by-puuid/" + GameData.summoner.getPuuid() + "/ids/");

        TftApiService service = retrofit.create(TftApiService.class);
        Call<List<String>> call = service.getMatchIds(GameData.riotApiKey, matchCount);

        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    Log.d("mac", "marclar geldi");
                    // IDs are appended to macListesi, and its size is the target of the completion
                    // check in loadMatch.
                    GameData.summoner.macListesi.addAll(response.body());

                    // All match requests are started at once. An empty ID list starts none, so
                    // loadMatchData is never reached.
                    for (int i = 0; i < GameData.summoner.macListesi.size(); i++) {
                        loadMatch(GameData.summoner.macListesi.get(i));
                    }

                    Log.d("test", "islemler");

                } else {
                    try {
                        Toast.makeText(OyuncuActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(OyuncuActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Toast.makeText(OyuncuActivity.this, "İnternet bağlantınızı kontrol ediniz.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadLeague() {

        // League entries are served per platform, so GameData.bolge itself is the host prefix,
        // unlike the regional routing used for matches.
        Retrofit retrofit = ApiClient.createWithBaseUrl("https://" + GameData.bolge + ".api.riotgames.com/tft/league/v1/entries/by-summoner/" + GameData.leagueItem.getSummonerId() + "/");

        TftApiService service = retrofit.create(TftApiService.class);
        Call<List<LeagueEntryDTO>> call = service.getLeagueEntries(GameData.riotApiKey);

        call.enqueue(new Callback<List<LeagueEntryDTO>>() {
            @Override
            public void onResponse(Call<List<LeagueEntryDTO>> call, Response<List<LeagueEntryDTO>> response) {
                // An empty list, a player with no rank, counts as not found.
                if (response.isSuccessful() && response.body().size() > 0) {
                    // Only the first league entry is shown.
                    leagueEntry = response.body().get(0);
                    nameView.setText(leagueEntry.getSummonerName());
                    // Tier and rank are joined with a space, so GOLD and II give "GOLD II", and 75
                    // points show as "75 LP".
                    tierView.setText(leagueEntry.getTier() + " " + leagueEntry.getRank());
                    lpView.setText(leagueEntry.getLeaguePoints() + " LP");
                    winsView.setText("Wins : " + leagueEntry.getWins() + "   Losses : " + leagueEntry.getLosses());
                    setRankImage(leagueEntry.getTier());
                    // The summoner lookup starts only after a league entry is found, so a player
                    // with no rank gets no match history.
                    loadSummoner();
                } else {
                    try {
                        Toast.makeText(OyuncuActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(OyuncuActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<LeagueEntryDTO>> call, Throwable t) {
                // Here the exception's own message is shown instead of the fixed connection text
                // used by the other calls.
                Toast.makeText(OyuncuActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadSummoner() {
        Log.d("mac", "verileri getir");
        // The name is URI-encoded because it becomes a path segment; a space, for example, turns
        // into %20.
        Retrofit retrofit = ApiClient.createWithBaseUrl("https://" + GameData.bolge + ".api.riotgames.com/tft/summoner/v1/summoners/by-name/" + Uri.encode(GameData.leagueItem.getSummonerName()) + "/");

        TftApiService service = retrofit.create(TftApiService.class);
        Call<SummonerDTO> call = service.getSummoner(GameData.riotApiKey);

        call.enqueue(new Callback<SummonerDTO>() {
            @Override
            public void onResponse(Call<SummonerDTO> call, Response<SummonerDTO> response) {
                if (response.isSuccessful()) {
                    Log.d("mac", "verileri getir calisti");
                    // loadMatchIds and the match callbacks read GameData.summoner afterwards, so
                    // this assignment must come before the call below.
                    GameData.summoner = response.body();
                    loadMatchIds();
                } else {
                    try {
                        Toast.makeText(OyuncuActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(OyuncuActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SummonerDTO> call, Throwable t) {
                Toast.makeText(OyuncuActivity.this, "İnternet bağlantınızı kontrol ediniz.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyuncu);

        nameView = findViewById(R.id.txtOyuncuAd);
        tierView = findViewById(R.id.txtOyuncuDerece);
        lpView = findViewById(R.id.txtOyuncuLP);
        winsView = findViewById(R.id.txtOyuncuWin);
        tierImage = findViewById(R.id.imgOyuncuDerece);

        loadLeague();
    }
}
