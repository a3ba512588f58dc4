/*
 * Looks up a player's ranked TFT standing through the Riot Games API and shows it on screen. A tap
 * on the search button copies the chosen region from the spinner into GameData.bolge. Then
 * searchSummoner requests the player by the typed name; on success it stores the result in
 * summoner and chains into loadLeagueEntry. That method asks for the player's league entries in
 * the same region and fills the name, tier, LP and win/loss views from the first entry. The two
 * requests run asynchronously one after the other, and each failure path ends in a Toast without
 * touching the views.
 */
package com.seltavo.tftmobil.tftmobil.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.tftmobil.tftmobil.R;
import com.seltavo.tftmobil.tftmobil.data.remote.ApiClient;
import com.seltavo.tftmobil.tftmobil.data.remote.TftApiService;
import com.seltavo.tftmobil.tftmobil.api.models.LeagueEntryDTO;
import com.seltavo.tftmobil.tftmobil.api.models.SummonerDTO;
import com.seltavo.tftmobil.tftmobil.helper.GameData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OyuncuAraActivity extends AppCompatActivity {

    EditText searchInput;
    Button searchButton;
    Spinner regionSpinner;

    // Ekranda gözükecek alanların tanımları
    TextView nameText;
    TextView tierText;
    TextView lpText;
    TextView winsText;
    ImageView tierImage;

    /**
     * Set only by a successful name lookup. loadLeagueEntry reads its id, so it must be filled
     * before that method runs.
     */
    SummonerDTO summoner; // TFT Summoner bilgileri bu alanda saklanır
    /**
     * Holds the first league entry of the last successful rank lookup and is overwritten on each
     * one.
     */
    LeagueEntryDTO leagueEntry; // TFT League Entry yani rank bilgisi bu alanda saklanır

    // Rank resimlerinin ilgili rank'ı göstermesini sağlar
    private void showTierIcon(String tier) {
        // Matches the upper-case tier strings that come with the league entry. A tier outside
        // these nine leaves whatever image was shown before.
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

    // Riot API'den oyuncu araması yapar.
    // Bulunan oyuncuya ait SummonerDTO nesnesini bir alanda saklar
    private void searchSummoner() {

        // Url örneği : https://tr1.api.riotgames.com/tft/summoner/v1/summoners/by-name/<oyuncu adı>/
        String baseUrl = "https://" + GameData.bolge + ".api.riotgames.com/tft/summoner/v1/summoners/by-name/";
        // The name becomes part of the base URL's path, so it is percent-encoded first; a name
        // typed as "Ali Veli" becomes "Ali%20Veli". The trailing slash stays because Retrofit
        // rejects a base URL that does not end in one.
        baseUrl += Uri.encode(searchInput.getText().toString()) + "/";
        // The player's name is part of the base URL, so a fresh Retrofit client is built for every
        // search instead of being reused.
        Retrofit client = ApiClient.createWithBaseUrl(baseUrl);

        TftApiService apiService = client.create(TftApiService.class);

        // Riot API'ye isteği yollayıp tepki almak için
        Call<SummonerDTO> call = apiService.getSummoner(GameData.riotApiKey);

        // Asenkron işlem yapar
        call.enqueue(new Callback<SummonerDTO>() {
            @Override
            public void onResponse(Call<SummonerDTO> call, Response<SummonerDTO> response) {
                // Any non-2xx answer, such as a name that does not exist, goes to the else branch
                // and only shows a message.
                if (response.isSuccessful()) {

                    // Tepki başarılı ise ilgili oyuncu için LeagueEntryDTO nesnesini almak için kullanılır
                    summoner = response.body();
                    // The rank request starts only from here, once summoner holds the found
                    // player, because it needs that player's id.
                    loadLeagueEntry();
                } else {
                    try {
                        Toast.makeText(OyuncuAraActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(OyuncuAraActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            // Called for network or parsing failures rather than HTTP error codes; the throwable's
            // message is shown as it is.
            @Override
            public void onFailure(Call<SummonerDTO> call, Throwable t) {

                // Tepki başarısız ise
                Toast.makeText(OyuncuAraActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Riot API'den oyuncunun TFT rank bilgilerini almak için kullanılır
    public void loadLeagueEntry() {

        // Url örneği : https://tr1.api.riotgames.com/tft/league/v1/entries/by-summoner/<summonerId>/
        String baseUrl = "https://" + GameData.bolge + ".api.riotgames.com/tft/league/v1/entries/by-summoner/";
        // Uses the id stored by searchSummoner and the region still held in GameData.bolge, so
        // both requests target the same region.
        baseUrl += summoner.getId() + "/";
        Retrofit client = ApiClient.createWithBaseUrl(baseUrl);
        TftApiService apiService = client.create(TftApiService.class);
        Call<List<LeagueEntryDTO>> call = apiService.getLeagueEntries(GameData.riotApiKey);
        call.enqueue(new Callback<List<LeagueEntryDTO>>() {
            @Override
            public void onResponse(Call<List<LeagueEntryDTO>> call, Response<List<LeagueEntryDTO>> response) {
                if (response.isSuccessful()) {
                    // A player with no ranked TFT games comes back as an empty list, which the
                    // else branch below handles.
                    if (response.body().size() > 0) {
                        // Only the first entry is shown; any further entries in the list are
                        // ignored.
                        leagueEntry = response.body().get(0); // Rank nesnesi alınır

                        // Alanlara ilgili değerler aktarılır. Yani rank bilgisi ekrana yazdırılır
                        nameText.setText(leagueEntry.getSummonerName());
                        // Joins tier and division with a space, so "GOLD" and "II" give "GOLD II".
                        tierText.setText(leagueEntry.getTier() + " " + leagueEntry.getRank());
                        // 75 league points are shown as "75 LP".
                        lpText.setText(leagueEntry.getLeaguePoints() + " LP");
                        // For 10 wins and 8 losses this reads "Wins : 10   Losses : 8".
                        winsText.setText("Wins : " + leagueEntry.getWins() + "   Losses : " + leagueEntry.getLosses());
                        showTierIcon(leagueEntry.getTier()); // Uygun rank resmi gösterilir
                    } else {
                        Toast.makeText(OyuncuAraActivity.this, "Oyuncuya ait TFT derece bilgisi bulunamadı.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        Toast.makeText(OyuncuAraActivity.this, "Bulunamadı.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(OyuncuAraActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<LeagueEntryDTO>> call, Throwable t) {
                Toast.makeText(OyuncuAraActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyuncu_ara);

        searchInput = findViewById(R.id.editTxtArama); // Arama alanı
        searchButton = findViewById(R.id.btnOyuncuAra); // Ara butonu
        regionSpinner = findViewById(R.id.spinnerOyuncuAraBolge); // Bölge alanı

        // Rank bilgilerinin yazacağı alanlar
        nameText = findViewById(R.id.txtOyuncuAraAd);
        tierText = findViewById(R.id.txtOyuncuAraDerece);
        lpText = findViewById(R.id.txtOyuncuAraLP);
        winsText = findViewById(R.id.txtOyuncuAraWin);
        tierImage = findViewById(R.id.imgOyuncuAraDerece);

        // Bölgeler spinnerı için adaptör tanımlanmış
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, R.layout.custom_spinner, this.getResources().getStringArray(R.array.bolgeler));
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown); // ekranda nasıl dursun?
        regionSpinner.setAdapter(adapter);

        // Ara butonu için click event tanımlanır
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The region is read again on every click, so changing the spinner between
                // searches affects the next request. It is kept in GameData so that both request
                // methods can build their URLs from it.
                GameData.bolge = regionSpinner.getSelectedItem().toString();
                searchSummoner();
            }
        });
    }

}
