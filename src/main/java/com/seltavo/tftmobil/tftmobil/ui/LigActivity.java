/*
 * Looks up TFT ranked data from the Riot API through Retrofit and shows it either as a league
 * ladder or as one player's rank panel. The league button reads region and tier from the spinners
 * and calls fetchLeagueList, which fills the ListView sorted by league points. The summoner button
 * calls searchSummoner, whose success chains into fetchLeagueEntries to fill the panel. A
 * successful flow hides the other's view, so the list and the panel are not shown together. State
 * shared across flows sits in GameData: the API key loaded at start, the region in bolge, and
 * leagueItem, which hands the found player to OyuncuActivity.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.api.models.DegerModel;
import com.seltavo.tftmobil.tftmobil.api.models.LeagueEntryDTO;
import com.seltavo.tftmobil.tftmobil.api.models.LeagueItemDTO;
import com.seltavo.tftmobil.tftmobil.api.models.LeagueListDTO;
import com.seltavo.tftmobil.tftmobil.api.models.SummonerDTO;
import com.seltavo.tftmobil.tftmobil.adapter.LeagueAdapter;
import com.seltavo.tftmobil.tftmobil.data.remote.ApiClient;
import com.seltavo.tftmobil.tftmobil.data.remote.TftApiService;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LigActivity extends AppCompatActivity {
    TextView summonerNameText;
    TextView tierText;
    TextView lpText;
    TextView winLossText;
    ImageView tierImage;
    LinearLayout summonerInfoLayout;
    Button leagueButton;
    Button summonerButton;
    Spinner regionSpinner;
    Spinner tierSpinner;
    ListView leagueList;
    LeagueListDTO leagueData ;
    EditText summonerNameInput;
    /**
     * Default used until the league button first copies the spinner selections into region and
     * queue.
     */
    String region = "tr1";
    String leagueApiPath = ".api.riotgames.com/tft/league/v1/";
    String queue= "challenger";
    /**
     * Set by a successful searchSummoner and read by fetchLeagueEntries and the panel click; null
     * before the first successful search.
     */
    SummonerDTO summoner;
    /**
     * Only the first entry of the player's list is kept.
     */
    LeagueEntryDTO leagueEntry;

    /**
     * Maps upper-case tier strings to badge drawables; a tier matching none of the nine cases
     * leaves the previously shown image in place.
     */
    private void showTierImage(String tier){
        if(tier.equals("CHALLENGER")){
            tierImage.setImageResource(R.drawable.derecechallenger);
        }else if(tier.equals("GRANDMASTER")){
            tierImage.setImageResource(R.drawable.derecegrandmaster);
        }else if(tier.equals("MASTER")) {
            tierImage.setImageResource(R.drawable.derecemaster);
        }else if(tier.equals("DIAMOND")) {
            tierImage.setImageResource(R.drawable.dereceelmas);
        }else if(tier.equals("PLATINUM")) {
            tierImage.setImageResource(R.drawable.dereceplat);
        }else if(tier.equals("GOLD")) {
            tierImage.setImageResource(R.drawable.derecealtin);
        }else if(tier.equals("SILVER")) {
            tierImage.setImageResource(R.drawable.derecegumus);
        }else if(tier.equals("BRONZE")) {
            tierImage.setImageResource(R.drawable.derecebronz);
        }else if(tier.equals("IRON")) {
            tierImage.setImageResource(R.drawable.derecedemir);
        }
    }

    /**
     * The typed name goes into the base URL path as one encoded segment. A successful lookup
     * chains into fetchLeagueEntries, which needs summoner to be set first.
     */
    private void searchSummoner(){
        // A new Retrofit service is built per search because the region and player name are part
        // of the base URL, not call parameters; the key is the only argument passed to
        // getSummoner.
        TftApiService tftApiService = ApiClient.createWithBaseUrl("https://"+ GameData.bolge+".api.riotgames.com/tft/summoner/v1/summoners/by-name/"+Uri.encode(summonerNameInput.getText().toString())+"/").create(TftApiService.class);
        Call<SummonerDTO> call= tftApiService.getSummoner(GameData.riotApiKey);
        call.enqueue(new Callback<SummonerDTO>() {
            @Override
            public void onResponse(Call<SummonerDTO> call, Response<SummonerDTO> response) {

                // Non-2xx replies end in the else branch with a not-found toast and leave summoner
                // unchanged; transport errors go to onFailure instead.
                if(response.isSuccessful()){
                    summoner = response.body();
                    fetchLeagueEntries();
                }else{
                    try{
                        Toast.makeText(LigActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();

                    }catch (Exception ex){
                        Toast.makeText(LigActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }


            @Override
            public void onFailure(Call<SummonerDTO> call, Throwable t) {
                Toast.makeText(LigActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void setupSpinners(){
        // Spinner items come straight from string arrays, and their text is later used unchanged
        // as the host prefix (region) and as the league path segment (tier), so the array entries
        // must be valid API values.
        ArrayAdapter<String> regionAdapter = new ArrayAdapter<>(LigActivity.this, R.layout.custom_spinner, getResources().getStringArray(R.array.bolgeler));
        regionAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        regionSpinner.setAdapter(regionAdapter);

        ArrayAdapter<String> tierAdapter = new ArrayAdapter<>(LigActivity.this, R.layout.custom_spinner, getResources().getStringArray(R.array.dereceler));
        tierAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        tierSpinner.setAdapter(tierAdapter);
    }

    /**
     * Every request sends GameData.riotApiKey, so this runs first in onCreate. GameData.tumVeriler must
     * already be loaded. If several entries are named "Api", the last one wins.
     */
    private void loadApiKey()
    {
            for (int i = 0; i < GameData.tumVeriler.getDiger().size(); i++) {
                DegerModel item = GameData.tumVeriler.getDiger().get(i);
                if(item.getAd().equals("Api")){
                    GameData.riotApiKey = item.getAciklama();
                }
            }
    }

    private void fetchLeagueList()
    {

        TftApiService tftApiService = ApiClient.createWithBaseUrl("https://"+region+leagueApiPath+queue+"/").create(TftApiService.class);

        Call<LeagueListDTO> call= tftApiService.getLeagueList(GameData.riotApiKey);

        call.enqueue(new Callback<LeagueListDTO>() {
            @Override
            public void onResponse(Call<LeagueListDTO> call, Response<LeagueListDTO> response) {

                if(response.isSuccessful()){
                    leagueData = response.body();
                    // Sorting happens in place on the list inside the response body, which the
                    // adapter then displays directly.
                    if(leagueData.getEntries().size()>0){
                        // Highest league points first
                        Collections.sort(leagueData.getEntries(), new Comparator<LeagueItemDTO>() {
                            @Override
                            public int compare(LeagueItemDTO item1, LeagueItemDTO item2) {
                                // For entries with 900 and 1200 LP, compare returns
                                // 1200.compareTo(900), a positive value, so the 900 LP entry is
                                // placed after.
                                return Integer.valueOf(item2.getLeaguePoints()).compareTo(Integer.valueOf(item1.getLeaguePoints()));
                            }
                        });
                    }
                    // The adapter is built even when the ladder is empty, which replaces any
                    // earlier rows with none.
                    LeagueAdapter leagueAdapter = new LeagueAdapter(LigActivity.this, leagueData.getEntries());
                    leagueList.setAdapter(leagueAdapter);

                }else{
                    try{
                        Toast.makeText(LigActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();

                    }catch (Exception ex){
                        Toast.makeText(LigActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }
                }



            @Override
            public void onFailure(Call<LeagueListDTO> call, Throwable t) {
                // Unlike the other calls, this failure shows a fixed connectivity message instead
                // of the exception text.
                Toast.makeText(LigActivity.this, "İnternet bağlantınızı kontrol ediniz.", Toast.LENGTH_SHORT).show();
            }

        });
    }

    public void fetchLeagueEntries()
    {

        // Needs summoner from a successful searchSummoner; its id is placed in the base URL path
        // together with GameData.bolge.
        TftApiService tftApiService = ApiClient.createWithBaseUrl("https://"+GameData.bolge+".api.riotgames.com/tft/league/v1/entries/by-summoner/"+summoner.getId()+"/").create(TftApiService.class);
        Call<List<LeagueEntryDTO>> call= tftApiService.getLeagueEntries(GameData.riotApiKey);

        call.enqueue(new Callback<List<LeagueEntryDTO>>() {

            @Override
            public void onResponse(Call<List<LeagueEntryDTO>> call, Response<List<LeagueEntryDTO>> response) {

                if(response.isSuccessful()){
                    // A successful reply can still be an empty list; when it is not, only the
                    // first entry is displayed.
                    if(response.body().size()>0){
                        leagueEntry=response.body().get(0);
                        summonerNameText.setText(leagueEntry.getSummonerName());
                        // Tier and rank are joined with a space, so GOLD and II give "GOLD II".
                        tierText.setText(leagueEntry.getTier() + " " + leagueEntry.getRank());
                        lpText.setText(leagueEntry.getLeaguePoints() + " LP");
                        winLossText.setText("Wins : "+leagueEntry.getWins() + "   Losses : "+leagueEntry.getLosses());
                        showTierImage(leagueEntry.getTier());
                        // The panel replaces the ladder here; the league button reverses this.
                        leagueList.setVisibility(View.GONE);
                        summonerInfoLayout.setVisibility(View.VISIBLE);

                    }else
                    {
                        // The panel would show the previous player but open this one.
                        summonerInfoLayout.setVisibility(View.GONE);
                        Toast.makeText(LigActivity.this, "Oyuncuya ait TFT derece bilgisi bulunamadı.", Toast.LENGTH_LONG).show();
                    }

                }else{
                    try{
                        Toast.makeText(LigActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();

                    }catch (Exception ex){
                        Toast.makeText(LigActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }

            }


            @Override
            public void onFailure(Call<List<LeagueEntryDTO>> call, Throwable t) {
                Toast.makeText(LigActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }

        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lig);

        loadApiKey();

        summonerInfoLayout = findViewById(R.id.linearOyuncuBilgileri);
        // Hidden until fetchLeagueEntries shows a ranked entry.
        summonerInfoLayout.setVisibility(View.GONE);
        summonerNameInput = findViewById(R.id.editTxtOyuncuAdi);
        summonerNameText = findViewById(R.id.txtOyuncuAraAd);
        tierText = findViewById(R.id.txtOyuncuAraDerece);
        lpText = findViewById(R.id.txtOyuncuAraLP);
        winLossText = findViewById(R.id.txtOyuncuAraWin);
        tierImage= findViewById(R.id.imgOyuncuAraDerece);
        leagueList= findViewById(R.id.listLig);
        regionSpinner = findViewById(R.id.spinnerBolge);
        tierSpinner= findViewById(R.id.spinnerDerece);
        leagueButton = findViewById(R.id.btnLigGetir);
        summonerButton= findViewById(R.id.btnOyuncuGetir);
        setupSpinners();

        leagueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spinner selections are read only at click time, so changing a spinner has no
                // effect until the next button press.
                region = regionSpinner.getSelectedItem().toString();
                queue = tierSpinner.getSelectedItem().toString();
                // searchSummoner and fetchLeagueEntries read GameData.bolge rather than the
                // field, so both are updated.
                GameData.bolge = region;
                fetchLeagueList();
                // The list is shown before the reply arrives, so old rows stay visible until the
                // new adapter is set.
                leagueList.setVisibility(View.VISIBLE);
                summonerInfoLayout.setVisibility(View.GONE);
            }
        });

        summonerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the region is read; the tier spinner does not affect a player search.
                region = regionSpinner.getSelectedItem().toString();
                GameData.bolge = region;
                searchSummoner();
            }
        });

        // The panel only becomes visible after a summoner is found, so summoner is set here.
        // OyuncuActivity receives the id and name through GameData.leagueItem, not through
        // intent extras.
        summonerInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent oyuncuIntent = new Intent(LigActivity.this, OyuncuActivity.class);
                LeagueItemDTO leagueItem = new LeagueItemDTO();
                // The name comes from the summoner lookup, not from leagueEntry.
                leagueItem.setSummonerId(summoner.getId());
                leagueItem.setSummonerName(summoner.getName());
                GameData.leagueItem=leagueItem;
                startActivity(oyuncuIntent);
            }
        });

    }

}
