/*
 * Plain data holder for one record with a numeric id, a season id, paired plain and EN text
 * fields, image strings and numeric stat fields, plus nested lists that link it to
 * SampiyonTurModel and SampiyonKombinModel entries. Every private field has a getter and a setter
 * that read or assign it directly, with no checks or conversions, so values come back exactly as
 * stored. The only constructor takes the id and gives every other field a fixed starting value, so
 * any code that builds an instance must supply the id. Lists pass by reference in both directions,
 * so a caller that edits a returned list edits this object's list.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SampiyonModel {
    private int sampiyonID;
    private int sezonID;
    private String ad;
    private String adEN;
    private String resim;
    private String buyukResim;
    private int altin;
    private int mana;
    private int manaBaslangis;
    /**
     * saglik1, saglik2 and saglik3 are three independent floats; nothing here ties them together
     * or keeps them in any order, and the same holds for hasar1 to hasar3 below.
     */
    private float saglik1;
    private float saglik2;
    private float saglik3;
    private float hasar1;
    private float hasar2;
    private float hasar3;
    private int menzil;
    private int zirh;
    private float atakHizi;
    private int kritik;
    private int buyuDirenci;
    private String ultiAdi;
    private String ultiAdiEN;
    private String ultiResmi;
    private String ultiAciklamasi;
    private String ultiAciklamasiEN;
    private String durum;
    private String asama;
    private String sondurum;
    private String yama;
    private String yamaEN;

    /**
     * These two list fields start with a capital letter while their accessors are getSampiyonTur
     * and getSampiyonKombin, so anything that maps by field name sees the capitalised form and
     * anything that maps by accessor name sees the lower-case form; renaming either side breaks
     * that match.
     */
    private List<SampiyonTurModel> SampiyonTur;
    private List<SampiyonKombinModel> SampiyonKombin;

    /**
     * kombin is public and has no getter or setter, so other code reads and writes it directly;
     * the constructor leaves it null.
     */
    public List<KombinModel> kombin;

    public String getAd() {
        return ad;
    }

    public String getAdEN() {
        return adEN;
    }

    public int getAltin() {
        return altin;
    }

    public String getAsama() {
        return asama;
    }

    public float getAtakHizi() {
        return atakHizi;
    }

    public int getBuyuDirenci() {
        return buyuDirenci;
    }

    public String getBuyukResim() {
        return buyukResim;
    }

    public String getDurum() {
        return durum;
    }

    public float getHasar1() {
        return hasar1;
    }

    public float getHasar2() {
        return hasar2;
    }

    public float getHasar3() {
        return hasar3;
    }

    public int getKritik() {
        return kritik;
    }

    public int getMana() {
        return mana;
    }

    public int getManaBaslangis() {
        return manaBaslangis;
    }

    public int getMenzil() {
        return menzil;
    }

    public String getResim() {
        return resim;
    }

    public float getSaglik1() {
        return saglik1;
    }

    public float getSaglik2() {
        return saglik2;
    }

    public float getSaglik3() {
        return saglik3;
    }

    public int getSampiyonID() {
        return sampiyonID;
    }

    /**
     * Returns the stored list itself, not a copy, and on a newly constructed object it is null
     * until setSampiyonKombin assigns a list.
     */
    public List<SampiyonKombinModel> getSampiyonKombin() {
        return SampiyonKombin;
    }

    public List<SampiyonTurModel> getSampiyonTur() {
        return SampiyonTur;
    }

    public int getSezonID() {
        return sezonID;
    }

    public String getSondurum() {
        return sondurum;
    }

    public String getUltiAciklamasi() {
        return ultiAciklamasi;
    }

    public String getUltiAciklamasiEN() {
        return ultiAciklamasiEN;
    }

    public String getUltiAdi() {
        return ultiAdi;
    }

    public String getUltiAdiEN() {
        return ultiAdiEN;
    }

    public String getUltiResmi() {
        return ultiResmi;
    }

    public String getYama() {
        return yama;
    }

    public String getYamaEN() {
        return yamaEN;
    }

    public int getZirh() {
        return zirh;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setAdEN(String adEN) {
        this.adEN = adEN;
    }

    public void setAltin(int altin) {
        this.altin = altin;
    }

    public void setAsama(String asama) {
        this.asama = asama;
    }

    public void setAtakHizi(float atakHizi) {
        this.atakHizi = atakHizi;
    }

    public void setBuyuDirenci(int buyuDirenci) {
        this.buyuDirenci = buyuDirenci;
    }

    public void setBuyukResim(String buyukResim) {
        this.buyukResim = buyukResim;
    }

    public void setDurum(String durum) {
        this.durum = durum;

    }

    public void setHasar1(float hasar1) {
        this.hasar1 = hasar1;
    }

    public void setHasar2(float hasar2) {
        this.hasar2 = hasar2;
    }

    public void setHasar3(float hasar3) {
        this.hasar3 = hasar3;
    }

    public void setKritik(int kritik) {
        this.kritik = kritik;
    }

    public void setMana(int mana) {
        this.mana = mana;
    }

    public void setManaBaslangis(int manaBaslangis) {
        this.manaBaslangis = manaBaslangis;
    }

    public void setMenzil(int menzil) {
        this.menzil = menzil;
    }

    public void setResim(String resim) {
        this.resim = resim;
    }

    public void setSaglik1(float saglik1) {
        this.saglik1 = saglik1;
    }

    public void setSaglik2(float saglik2) {
        this.saglik2 = saglik2;
    }

    public void setSaglik3(float saglik3) {
        this.saglik3 = saglik3;
    }

    public void setSampiyonID(int sampiyonID) {
        this.sampiyonID = sampiyonID;
    }

    /**
     * Stores the given list by reference, with no copy and no null check, so passing null removes
     * the link.
     */
    public void setSampiyonKombin(List<SampiyonKombinModel> sampiyonKombin) {
        SampiyonKombin = sampiyonKombin;
    }

    public void setSampiyonTur(List<SampiyonTurModel> sampiyonTur) {
        SampiyonTur = sampiyonTur;
    }

    public void setSezonID(int sezonID) {
        this.sezonID = sezonID;
    }

    public void setSondurum(String sondurum) {
        this.sondurum = sondurum;
    }

    public void setUltiAciklamasi(String ultiAciklamasi) {
        this.ultiAciklamasi = ultiAciklamasi;
    }

    public void setUltiAciklamasiEN(String ultiAciklamasiEN) {
        this.ultiAciklamasiEN = ultiAciklamasiEN;
    }

    public void setUltiAdi(String ultiAdi) {
        this.ultiAdi = ultiAdi;
    }

    public void setUltiAdiEN(String ultiAdiEN) {
        this.ultiAdiEN = ultiAdiEN;
    }

    public void setUltiResmi(String ultiResmi) {
        this.ultiResmi = ultiResmi;
    }

    public void setYama(String yama) {
        this.yama = yama;
    }

    public void setYamaEN(String yamaEN) {
        this.yamaEN = yamaEN;
    }

    public void setZirh(int zirh) {
        this.zirh = zirh;
    }


    /**
     * Every string field starts as an empty string and every number as zero, so a text getter on a
     * fresh object does not return null unless a setter later stores null.
     */
    public SampiyonModel(int sampiyonID) {
        this.sampiyonID = sampiyonID;
        sezonID = 0;
        ad = "";
        adEN = "";
        resim = "";
        buyukResim = "";
        altin = 0;
        mana = 0;
        manaBaslangis = 0;
        saglik1 = 0;
        saglik2 = 0;
        saglik3 = 0;
        hasar1 = 0;
        hasar2 = 0;
        hasar3 = 0;
        menzil = 0;
        zirh = 0;
        atakHizi = 0;
        kritik = 0;
        buyuDirenci = 0;
        ultiAdi = "";
        ultiAdiEN = "";
        ultiResmi = "";
        ultiAciklamasi = "";
        ultiAciklamasiEN = "";
        durum = "";
        asama = "";
        sondurum = "";
        yama = "";
        yamaEN = "";
        // The lists start as null, not as empty lists, so a caller that loops over getSampiyonTur
        // or getSampiyonKombin on a new object gets a NullPointerException unless it checks first.
        SampiyonTur = null;
        SampiyonKombin = null;
        kombin = null;
    }

}
