/*
 * Builds Retrofit instances that log each HTTP exchange and convert bodies with Gson.
 * createDefault targets the backend named by a system property. createWithBaseUrl targets any
 * given URL after pointed optionally rewrites a Riot API host. Each call makes a new OkHttpClient
 * and Retrofit and stores the latest one in a shared static field.
 */
package com.seltavo.tftmobil.tftmobil.data.remote;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;

    /**
     * The system property tftmobil.backend points the backend elsewhere (the stand-in in stubs/);
     * tftmobil.riot sends https://{x}.api.riotgames.com/ to its address with {x} kept in the path.
     */
    private static String pointed(String url) {
        String riot = System.getProperty("tftmobil.riot");
        // With property value P, a base URL on host euw1 under the Riot API domain becomes P
        // followed by euw1/ and the original path. URLs on other hosts pass through unchanged, and
        // so does every URL when the property is unset.
        return riot == null ? url : url.replaceFirst("^https://([^./]+)\\.api\\.riotgames\\.com/", riot + "$1/");
    }


    public static Retrofit createDefault() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Retrofit rejects a base URL whose path lacks a trailing slash, so the property value
        // must end in one.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("tftmobil.backend", "http://backend.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }

    public static Retrofit createWithBaseUrl(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(pointed(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }

}
