/*
 * Process-wide mutable state held in public static fields, read and written directly by the
 * activities and by DataLookup. It holds the loaded data, the current summoner and league entry,
 * the selected team and champion, lists, and assorted string settings. tumVeriler stays null until
 * something assigns it, and the screens shown check it before use.
 */
package com.seltavo.tftmobil.tftmobil.helper;

import com.seltavo.tftmobil.tftmobil.api.models.LeagueItemDTO;
import com.seltavo.tftmobil.tftmobil.api.models.MalzemeModel;
import com.seltavo.tftmobil.tftmobil.api.models.SampiyonModel;
import com.seltavo.tftmobil.tftmobil.api.models.SummonerDTO;
import com.seltavo.tftmobil.tftmobil.api.models.TakimModel;
import com.seltavo.tftmobil.tftmobil.api.models.TumVerilerModel;
import com.seltavo.tftmobil.tftmobil.api.models.TurModel;

import java.util.ArrayList;
import java.util.List;

public class GameData {
    public static String durum = "bos";
    public static SummonerDTO summoner;
    public static LeagueItemDTO leagueItem;
    public static TumVerilerModel tumVeriler;
    public static TakimModel takim;
    public static SampiyonModel sampiyon;
    public static List<TurModel> turler;
    /**
     * Starts as an empty list, unlike turler, which stays null until it is assigned.
     */
    public static List<MalzemeModel> malzemeler = new ArrayList<>();
    public static String resimEki = "";
    public static String googleApiKey = "YOUR_GOOGLE_API_KEY";
    public static String riotApiKey = "YOUR_RIOT_API_KEY";
    public static String adUnitId = "YOUR_AD_UNIT_ID";
    public static String bolge = "tr1";
    public static String astroTip = "astro";
    public static String durumYeni = "yeni";
    public static String splashTip = "newsplash";

    public static String kategoriYeni = "yeni";
    public static String sonrakiYeni = "yeni";
}
