/*
 * Item record whose name, description, image and yama each come in four variants: base, EN, Shadow
 * and ShadowEN. It also holds two ids, durum, asama and a sayi counter, and KombinModel nests two
 * of these objects. Gson fills the fields by name through reflection, and @Keep preserves those
 * names through shrinking. Nothing here chooses a variant; a caller reads whichever getter it
 * needs.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class MalzemeModel {
    private int malzemeID;
    /**
     * A plain int that is 0 when absent from the input, so an absent value looks the same as a
     * real 0.
     */
    private int sezonID;
    private String ad;
    private String adEN;
    private String aciklama;
    private String aciklamaEN;
    private String resim;
    /**
     * Shadow fields are set independently of their base counterparts, so either one can be null
     * while the other holds text.
     */
    private String adShadow;
    private String adShadowEN;
    private String aciklamaShadow;
    private String aciklamaShadowEN;
    private String resimShadow;
    private String durum;
    private String asama;
    private String yama;
    private String yamaEN;
    private String yamaShadow;
    private String yamaShadowEN;
    /**
     * Starts at 0 from the field initialiser. Gson builds the object through the implicit no-arg
     * constructor, which runs that initialiser, so a missing sayi key leaves 0. After that,
     * setSayi is the only way the value changes.
     */
    private int sayi=0;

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

    public String getDurum() {
        return durum;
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

    public int getSayi() {
        return sayi;
    }

    public int getSezonID() {
        return sezonID;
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

    public void setDurum(String durum) {
        this.durum = durum;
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

    public void setSayi(int sayi) {
        this.sayi = sayi;
    }

    public void setSezonID(int sezonID) {
        this.sezonID = sezonID;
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
