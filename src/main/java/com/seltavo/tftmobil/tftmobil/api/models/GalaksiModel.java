/*
 * Bean holding an int id, a durum string and two text pairs, each base value beside an EN twin (ad
 * with adEN, aciklama with aciklamaEN). No method here picks one twin over the other.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class GalaksiModel {
    /**
     * Stays 0 when the input leaves it out, and a caller cannot tell that from a real id of 0.
     */
    private int galaksiID;
    private String ad;
    private String adEN;
    private String aciklama;
    private String aciklamaEN;
    private String durum;

    public String getDurum() {
        return durum;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }

    public String getAciklama() {
        return aciklama;
    }

    public String getAciklamaEN() {
        return aciklamaEN;
    }

    public String getAd() {
        return ad;
    }

    public String getAdEN() {
        return adEN;
    }

    public int getGalaksiID() {
        return galaksiID;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public void setAciklamaEN(String aciklamaEN) {
        this.aciklamaEN = aciklamaEN;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setAdEN(String adEN) {
        this.adEN = adEN;
    }

    public void setGalaksiID(int galaksiID) {
        this.galaksiID = galaksiID;
    }
}
