/*
 * Mutable bean with an int id and three strings, reachable only through its getters and setters.
 * @Keep keeps the class and its members through code shrinking, so a reflective mapper such as
 * Gson still finds each field under its declared name.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class DegerModel {
    private int degerID;
    private String tur;
    private String ad;
    private String aciklama;

    public String getAciklama() {
        return aciklama;
    }

    public String getAd() {
        return ad;
    }

    public int getDegerID() {
        return degerID;
    }

    public String getTur() {
        return tur;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setDegerID(int degerID) {
        this.degerID = degerID;
    }

    public void setTur(String tur) {
        this.tur = tur;
    }
}
