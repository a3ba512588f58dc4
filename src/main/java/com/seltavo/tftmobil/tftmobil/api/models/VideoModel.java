/*
 * Plain data holder for one record with an id and six string fields, among them link, tarih and
 * tarih2, each read and assigned directly by its getter and setter with no checks.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class VideoModel {
    private int videoID;
    private String ad;
    private String link;
    private String durum;
    /**
     * tarih and tarih2 are plain strings that are never parsed here, so any parsing, format check
     * or comparison of these values happens wherever they are read.
     */
    private String tarih;
    private String tarih2;
    private String yayinci;

    public VideoModel() {
    }

    public String getAd() {
        return ad;
    }

    public String getDurum() {
        return durum;
    }

    public String getLink() {
        return link;
    }

    public String getTarih() {
        return tarih;
    }

    public String getTarih2() {
        return tarih2;
    }

    public int getVideoID() {
        return videoID;
    }

    public String getYayinci() {
        return yayinci;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }

    public void setTarih2(String tarih2) {
        this.tarih2 = tarih2;
    }

    public void setVideoID(int videoID) {
        this.videoID = videoID;
    }

    public void setYayinci(String yayinci) {
        this.yayinci = yayinci;
    }
}
