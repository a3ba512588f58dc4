/*
 * Retrofit interface whose calls fall into two groups. The five with a blank path and an api_key
 * query run against whatever full endpoint their Retrofit was built with. The other three use
 * relative paths resolved against the base URL.
 */
package com.seltavo.tftmobil.tftmobil.data.remote;

import com.seltavo.tftmobil.tftmobil.api.models.GeriBildirimModel;
import com.seltavo.tftmobil.tftmobil.api.models.LeagueEntryDTO;
import com.seltavo.tftmobil.tftmobil.api.models.LeagueListDTO;
import com.seltavo.tftmobil.tftmobil.api.models.MatchDTO;
import com.seltavo.tftmobil.tftmobil.api.models.SummonerDTO;
import com.seltavo.tftmobil.tftmobil.api.models.TumVerilerModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface TftApiService {

    /**
     * A path of a single space resolves to the base URL itself, so each endpoint needs its own
     * Retrofit from createWithBaseUrl. The key is then appended as an api_key query parameter.
     */
    @GET(" ")
    public Call<SummonerDTO> getSummoner(@Query("api_key") String key);


    @GET(" ")
    public Call<LeagueListDTO> getLeagueList(@Query("api_key") String key);

    @GET(" ")
    public Call<List<LeagueEntryDTO>> getLeagueEntries(@Query("api_key") String key);

    @GET(" ")
    public Call<List<String>> getMatchIds(@Query("api_key") String key, @Query("count") int count);

    @GET(" ")
    public Call<MatchDTO> getMatch(@Query("api_key") String key);

    @GET("sampiyon/liste")
    Call<TumVerilerModel> getChampionList();

    @POST("sampiyon/GeriBildirim")
    Call<String> sendFeedback(@Body GeriBildirimModel model);

    @Multipart
    @POST("form/ResimEkle")
    Call<String> uploadImage(@Part MultipartBody.Part file, @Part("aciklama") RequestBody description);
}
