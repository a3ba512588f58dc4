/*
 * Plain data holder that gathers in one object a list for each record type (GuncellemeModel,
 * SansModel, DegerModel in three lists, TurModel, SampiyonModel, KombinModel, TakimModel,
 * GalaksiModel, MalzemeModel, VideoModel) along with scalar values such as minVersionCode,
 * bakimAktif and onizlemeAktif. Each getter returns its field as stored, and each list getter
 * returns the list itself, not a copy. The class declares no constructor, so it gets the implicit
 * no-argument one, and lists start null and flags start false until they are assigned.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TumVerilerModel {
    private List<GuncellemeModel> guncellemeler;
    /**
     * minVersionCode, bakimAktif, bakimAciklama, onizlemeAktif and onizlemeBaslik have getters but
     * no setters, so outside code can only read them. They stay zero, false or null unless
     * something assigns the fields without going through a setter.
     */
    private int minVersionCode;
    private boolean bakimAktif;
    private String bakimAciklama;
    private boolean onizlemeAktif;
    private String onizlemeBaslik;
    private List<SansModel> sanslar;
    /**
     * seri, diger and exp all hold DegerModel entries, so the field they came from is the only
     * thing that tells their entries apart.
     */
    private List<DegerModel> seri;
    private List<DegerModel> diger;
    private List<DegerModel> exp;
    private List<TurModel> turler;
    private List<SampiyonModel> sampiyonlar;
    private List<KombinModel> kombinler;
    private List<TakimModel> takimlar;
    private List<GalaksiModel> galaksi;
    private List<MalzemeModel> malzemeler;
    private List<VideoModel> videolar;

    public List<GuncellemeModel> getGuncellemeler() {
        return guncellemeler;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public boolean getBakimAktif() {
        return bakimAktif;
    }

    public boolean getOnizlemeAktif() {
        return onizlemeAktif;
    }

    public String getOnizlemeBaslik() {
        return onizlemeBaslik;
    }

    public List<SansModel> getSanslar() {
        return sanslar;
    }

    public List<DegerModel> getSeri() {
        return seri;
    }

    public List<DegerModel> getDiger() {
        return diger;
    }

    public List<DegerModel> getExp() {
        return exp;
    }

    public List<TurModel> getTurler() {
        return turler;
    }

    public List<SampiyonModel> getSampiyonlar() {
        return sampiyonlar;
    }

    public List<KombinModel> getKombinler() {
        return kombinler;
    }

    public List<TakimModel> getTakimlar() {
        return takimlar;
    }

    public List<GalaksiModel> getGalaksi() {
        return galaksi;
    }

    public List<MalzemeModel> getMalzemeler() {
        return malzemeler;
    }

    public List<VideoModel> getVideolar() {
        return videolar;
    }

    public String getBakimAciklama() {
        return bakimAciklama;
    }

    public void setSanslar(List<SansModel> sanslar) {
        this.sanslar = sanslar;
    }

    public void setSeri(List<DegerModel> seri) {
        this.seri = seri;
    }

    public void setDiger(List<DegerModel> diger) {
        this.diger = diger;
    }

    public void setExp(List<DegerModel> exp) {
        this.exp = exp;
    }

    public void setTurler(List<TurModel> turler) {
        this.turler = turler;
    }

    public void setSampiyonlar(List<SampiyonModel> sampiyonlar) {
        this.sampiyonlar = sampiyonlar;
    }

    public void setKombinler(List<KombinModel> kombinler) {
        this.kombinler = kombinler;
    }

    public void setTakimlar(List<TakimModel> takimlar) {
        this.takimlar = takimlar;
    }

    public void setGalaksi(List<GalaksiModel> galaksi) {
        this.galaksi = galaksi;
    }

    public void setMalzemeler(List<MalzemeModel> malzemeler) {
        this.malzemeler = malzemeler;
    }

    public void setVideolar(List<VideoModel> videolar) {
        this.videolar = videolar;
    }

    public void setGuncellemeler(List<GuncellemeModel> guncellemeler) {
        this.guncellemeler = guncellemeler;
    }

}
