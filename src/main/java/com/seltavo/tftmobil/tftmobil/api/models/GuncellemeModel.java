/*
 * Bean holding an int id, three text pairs (ad, aciklama and url, each beside an EN twin) and
 * tarih. Each value is stored and returned exactly as set, with no conversion.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class GuncellemeModel {
    private int guncellemeID;
    private String ad;
    private String adEN;
    private String aciklama;
    private String aciklamaEN;
    /**
     * No check is made that url or urlEN holds a well-formed link; null and empty text pass
     * straight through the setters.
     */
    private String url;
    private String urlEN;
    /**
     * Kept as a raw String, so nothing here parses tarih or checks its format; getTarih returns
     * whatever text arrived.
     */
    private String tarih;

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

    public int getGuncellemeID() {
        return guncellemeID;
    }

    public String getTarih() {
        return tarih;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlEN() {
        return urlEN;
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

    public void setGuncellemeID(int guncellemeID) {
        this.guncellemeID = guncellemeID;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlEN(String urlEN) {
        this.urlEN = urlEN;
    }
}
