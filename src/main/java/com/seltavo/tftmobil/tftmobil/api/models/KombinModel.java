/*
 * Combination record linking two MalzemeModel objects and a list of SampiyonKombinModel rows. Its
 * text comes in four variants per value: base, EN, Shadow and ShadowEN. Gson fills it by field
 * name, so the capitalised fields Malzeme1, Malzeme and SampiyonKombin read only JSON keys spelled
 * with those exact capitals. The class just stores values: no method picks a variant, and nothing
 * checks that malzemeID and digerID agree with the nested objects.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class KombinModel {
    private int kombinID;
    /**
     * malzemeID and digerID sit beside the nested Malzeme1 and Malzeme objects, and nothing keeps
     * them in step. Setting one leaves the other as it was.
     */
    private int malzemeID;
    private int digerID;
    /**
     * The capital M matters, because Gson reads the key Malzeme1 and not malzeme1. The accessors
     * getMalzeme1 and setMalzeme1 hide this difference from callers.
     */
    private MalzemeModel Malzeme1;
    private MalzemeModel Malzeme;
    private String ad;
    private String adEN;
    private String aciklama;
    private String aciklamaEN;
    private String resim;
    private String sonDurum;
    /**
     * Each Shadow field mirrors a base field (adShadow for ad, resimShadow for resim, and so on).
     * They are filled independently, so a missing Shadow value stays null even when its base value
     * is set.
     */
    private String adShadow;
    private String adShadowEN;
    private String aciklamaShadow;
    private String aciklamaShadowEN;
    private String resimShadow;
    private String sonDurumShadow;
    private String durum;
    private String asama;
    private String yama;
    private String yamaEN;
    private String yamaShadow;
    private String yamaShadowEN;
    /**
     * Null when the input has no SampiyonKombin key. Each row carries its own kombinID, and
     * nothing here checks that it equals this object's kombinID.
     */
    private List<SampiyonKombinModel> SampiyonKombin;

    public String getAciklama() {
        return aciklama;
    }

    public String getAciklamaEN() {
        return aciklamaEN;
    }

    public String getAciklamaShadow() {
        return aciklamaShadow;
    }

    public String getAciklamaShadowEN() {
        return aciklamaShadowEN;
    }

    public String getAd() {
        return ad;
    }

    public String getAdEN() {
        return adEN;
    }

    public String getAdShadow() {
        return adShadow;
    }

    public String getAdShadowEN() {
        return adShadowEN;
    }

    public String getAsama() {
        return asama;
    }

    public int getDigerID() {
        return digerID;
    }

    public String getDurum() {
        return durum;
    }

    public int getKombinID() {
        return kombinID;
    }

    public MalzemeModel getMalzeme() {
        return Malzeme;
    }

    public MalzemeModel getMalzeme1() {
        return Malzeme1;
    }

    public int getMalzemeID() {
        return malzemeID;
    }

    public String getResim() {
        return resim;
    }

    public String getResimShadow() {
        return resimShadow;
    }

    public List<SampiyonKombinModel> getSampiyonKombin() {
        return SampiyonKombin;
    }

    public String getSonDurum() {
        return sonDurum;
    }

    public String getSonDurumShadow() {
        return sonDurumShadow;
    }

    public String getYama() {
        return yama;
    }

    public String getYamaEN() {
        return yamaEN;
    }

    public String getYamaShadow() {
        return yamaShadow;
    }

    public String getYamaShadowEN() {
        return yamaShadowEN;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public void setAciklamaEN(String aciklamaEN) {
        this.aciklamaEN = aciklamaEN;
    }

    public void setAciklamaShadow(String aciklamaShadow) {
        this.aciklamaShadow = aciklamaShadow;
    }

    public void setAciklamaShadowEN(String aciklamaShadowEN) {
        this.aciklamaShadowEN = aciklamaShadowEN;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setAdEN(String adEN) {
        this.adEN = adEN;
    }

    public void setAdShadow(String adShadow) {
        this.adShadow = adShadow;
    }

    public void setAdShadowEN(String adShadowEN) {
        this.adShadowEN = adShadowEN;
    }

    public void setAsama(String asama) {
        this.asama = asama;
    }

    public void setDigerID(int digerID) {
        this.digerID = digerID;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }

    public void setKombinID(int kombinID) {
        this.kombinID = kombinID;
    }

    /**
     * The parameter is lower-case malzeme while the field is Malzeme, so the names differ and the
     * assignment needs no this. prefix.
     */
    public void setMalzeme(MalzemeModel malzeme) {
        Malzeme = malzeme;
    }

    public void setMalzeme1(MalzemeModel malzeme1) {
        Malzeme1 = malzeme1;
    }

    public void setMalzemeID(int malzemeID) {
        this.malzemeID = malzemeID;
    }

    public void setResim(String resim) {
        this.resim = resim;
    }

    public void setResimShadow(String resimShadow) {
        this.resimShadow = resimShadow;
    }

    public void setSampiyonKombin(List<SampiyonKombinModel> sampiyonKombin) {
        SampiyonKombin = sampiyonKombin;
    }

    public void setSonDurum(String sonDurum) {
        this.sonDurum = sonDurum;
    }

    public void setSonDurumShadow(String sonDurumShadow) {
        this.sonDurumShadow = sonDurumShadow;
    }

    public void setYama(String yama) {
        this.yama = yama;
    }

    public void setYamaEN(String yamaEN) {
        this.yamaEN = yamaEN;
    }

    public void setYamaShadow(String yamaShadow) {
        this.yamaShadow = yamaShadow;
    }

    public void setYamaShadowEN(String yamaShadowEN) {
        this.yamaShadowEN = yamaShadowEN;
    }
}
