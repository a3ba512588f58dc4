/*
 * Plain data holder for one row that ties a sampiyonID into a TakimModel through takimID, with an
 * int konum and a nested list of TakimMalzemeModel rows; the getters and setters read and assign
 * the fields directly.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TakimSampiyonModel {
    private int takimSampiyonID;
    private int takimID;
    private int sampiyonID;
    private int konum;

    /**
     * Starts null because the empty constructor sets nothing. Each TakimMalzemeModel in it carries
     * its own takimSampiyonID, and nothing here checks that this id equals the id of this row.
     */
    private List<TakimMalzemeModel> TakimMalzeme;

    public TakimSampiyonModel() {
    }

    public int getKonum() {
        return konum;
    }

    public int getSampiyonID() {
        return sampiyonID;
    }

    public int getTakimID() {
        return takimID;
    }

    public List<TakimMalzemeModel> getTakimMalzeme() {
        return TakimMalzeme;
    }

    public int getTakimSampiyonID() {
        return takimSampiyonID;
    }

    public void setKonum(int konum) {
        this.konum = konum;
    }

    public void setSampiyonID(int sampiyonID) {
        this.sampiyonID = sampiyonID;
    }

    public void setTakimID(int takimID) {
        this.takimID = takimID;
    }

    public void setTakimMalzeme(List<TakimMalzemeModel> takimMalzeme) {
        TakimMalzeme = takimMalzeme;
    }

    public void setTakimSampiyonID(int takimSampiyonID) {
        this.takimSampiyonID = takimSampiyonID;
    }
}
