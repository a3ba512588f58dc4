/*
 * Plain data holder for one record with an id, a season id, plain and EN text pairs, an icon
 * string, a kombinID and two nested lists: TurSayiModel rows, and SampiyonTurModel links back to
 * SampiyonModel. Every field has a getter and a setter that read or assign it directly, with no
 * checks. The empty constructor sets nothing, so strings and lists start null and ints start zero
 * until they are filled.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TurModel {
    private int turID;
    private String ad;
    private String adEN;
    private String turu;
    private int sezonID;
    private String yama;
    private String yamaEN;
    private String simge;
    private String aciklama;
    private String aciklamaEN;
    /**
     * kombinID is a plain int with no object attached. Zero is the default value, so a zero alone
     * cannot tell whether the value was ever set.
     */
    private int kombinID;
    private String durum;
    private String asama;
    /**
     * The field is spelled sonDurum here but sondurum in SampiyonModel, so code that maps by field
     * name treats the two as different keys.
     */
    private String sonDurum;

    /**
     * Both list fields start with a capital letter while their accessors are getTurSayi and
     * getSampiyonTur. A SampiyonTurModel can hold a TurModel again through its Tur field, so code
     * that walks these lists without a stopping rule can return to objects it has already visited.
     */
    private List<TurSayiModel> TurSayi;
    private List<SampiyonTurModel> SampiyonTur;

    public TurModel() {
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

    public String getAsama() {
        return asama;
    }

    public String getDurum() {
        return durum;
    }

    public int getKombinID() {
        return kombinID;
    }

    public List<SampiyonTurModel> getSampiyonTur() {
        return SampiyonTur;
    }

    public int getSezonID() {
        return sezonID;
    }

    public String getSimge() {
        return simge;
    }

    public String getSonDurum() {
        return sonDurum;
    }

    public int getTurID() {
        return turID;
    }

    public List<TurSayiModel> getTurSayi() {
        return TurSayi;
    }

    public String getTuru() {
        return turu;
    }

    public String getYama() {
        return yama;
    }

    public String getYamaEN() {
        return yamaEN;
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

    public void setAsama(String asama) {
        this.asama = asama;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }

    public void setKombinID(int kombinID) {
        this.kombinID = kombinID;
    }

    public void setSampiyonTur(List<SampiyonTurModel> sampiyonTur) {
        SampiyonTur = sampiyonTur;
    }

    public void setSezonID(int sezonID) {
        this.sezonID = sezonID;
    }

    public void setSimge(String simge) {
        this.simge = simge;
    }

    public void setSonDurum(String sonDurum) {
        this.sonDurum = sonDurum;
    }

    public void setTurID(int turID) {
        this.turID = turID;
    }

    public void setTurSayi(List<TurSayiModel> turSayi) {
        TurSayi = turSayi;
    }

    public void setTuru(String turu) {
        this.turu = turu;
    }

    public void setYama(String yama) {
        this.yama = yama;
    }

    public void setYamaEN(String yamaEN) {
        this.yamaEN = yamaEN;
    }
}
