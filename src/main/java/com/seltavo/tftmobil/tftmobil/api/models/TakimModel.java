/*
 * Plain data holder for one record with an id, plain and EN names, two status strings and a list
 * of TakimSampiyonModel entries. Each field is read and assigned directly by its getter and
 * setter, with no checks.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TakimModel {
    private int takimID;
    private String ad;
    private String adEN;
    private String durum;
    private String asama;

    /**
     * The list field starts with a capital letter while its accessors are getTakimSampiyon and
     * setTakimSampiyon. It starts null because the empty constructor sets nothing, and the getter
     * returns the stored list itself, not a copy.
     */
    private List<TakimSampiyonModel> TakimSampiyon;

    public TakimModel() {
    }

    public String getAd() {
        return ad;
    }

    public String getAdEN() {
        return adEN;
    }

    public String getAsama() {
        return asama;
    }

    public String getDurum() {
        return durum;
    }

    public int getTakimID() {
        return takimID;
    }

    public List<TakimSampiyonModel> getTakimSampiyon() {
        return TakimSampiyon;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setAdEN(String adEN) {
        this.adEN = adEN;
    }

    public void setAsama(String asama) {
        this.asama = asama;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }

    public void setTakimID(int takimID) {
        this.takimID = takimID;
    }

    public void setTakimSampiyon(List<TakimSampiyonModel> takimSampiyon) {
        TakimSampiyon = takimSampiyon;
    }
}
