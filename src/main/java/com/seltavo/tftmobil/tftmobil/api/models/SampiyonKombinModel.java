/*
 * Join row pairing a sampiyonID with a kombinID under its own sampiyonKombinID. KombinModel holds
 * a list of these, and nothing here checks that the ids point to existing records.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class SampiyonKombinModel {
    private int sampiyonKombinID;
    private int sampiyonID;
    private int kombinID;

    public int getKombinID() {
        return kombinID;
    }

    public int getSampiyonID() {
        return sampiyonID;
    }

    public int getSampiyonKombinID() {
        return sampiyonKombinID;
    }

    public void setKombinID(int kombinID) {
        this.kombinID = kombinID;
    }

    public void setSampiyonID(int sampiyonID) {
        this.sampiyonID = sampiyonID;
    }

    public void setSampiyonKombinID(int sampiyonKombinID) {
        this.sampiyonKombinID = sampiyonKombinID;
    }
}
