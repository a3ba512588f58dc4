/*
 * Plain data holder for one row under a TurModel, tied to it by turID, that holds a minSayi and
 * maxSayi range, plain and EN description text and an int style, each read and assigned directly
 * by its getter and setter.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class TurSayiModel {
    private int turSayiID;
    private int turID;
    /**
     * minSayi and maxSayi are set separately with no check, so nothing stops minSayi from being
     * greater than maxSayi; code that tests a count against this row cannot rely on that order.
     */
    private int minSayi;
    private int maxSayi;
    private String aciklama;
    private String aciklamaEN;
    private int style;

    public TurSayiModel() {
    }

    public String getAciklama() {
        return aciklama;
    }

    public String getAciklamaEN() {
        return aciklamaEN;
    }

    public int getMaxSayi() {
        return maxSayi;
    }

    public int getMinSayi() {
        return minSayi;
    }

    public int getStyle() {
        return style;
    }

    public int getTurID() {
        return turID;
    }

    public int getTurSayiID() {
        return turSayiID;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public void setAciklamaEN(String aciklamaEN) {
        this.aciklamaEN = aciklamaEN;
    }

    public void setMaxSayi(int maxSayi) {
        this.maxSayi = maxSayi;
    }

    public void setMinSayi(int minSayi) {
        this.minSayi = minSayi;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTurID(int turID) {
        this.turID = turID;
    }

    public void setTurSayiID(int turSayiID) {
        this.turSayiID = turSayiID;
    }
}
