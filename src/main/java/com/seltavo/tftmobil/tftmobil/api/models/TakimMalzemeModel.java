/*
 * Plain data holder for one row with its own id and two foreign ids, takimSampiyonID and kombinID,
 * stored only as plain ints with no object references, each read and assigned directly by its
 * getter and setter.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class TakimMalzemeModel {
    private int takimMalzemeID;
    private int takimSampiyonID;
    private int kombinID;

    public TakimMalzemeModel() {
    }

    public int getKombinID() {
        return kombinID;
    }

    public int getTakimMalzemeID() {
        return takimMalzemeID;
    }

    public int getTakimSampiyonID() {
        return takimSampiyonID;
    }

    public void setKombinID(int kombinID) {
        this.kombinID = kombinID;
    }

    public void setTakimMalzemeID(int takimMalzemeID) {
        this.takimMalzemeID = takimMalzemeID;
    }

    public void setTakimSampiyonID(int takimSampiyonID) {
        this.takimSampiyonID = takimSampiyonID;
    }
}
