/*
 * Plain data holder for one link row that joins a SampiyonModel and a TurModel, holding both of
 * their numeric ids and, optionally, the full objects. Getters and setters read and assign the
 * fields directly with no checks. Nothing keeps sampiyonID in step with the id inside Sampiyon, or
 * turID in step with the id inside Tur, so code that sets one must also set the other.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class SampiyonTurModel {
    private int sampiyonTurID;
    private String durum;
    private int sampiyonID;
    private int turID;
    private TurModel Tur;
    private SampiyonModel Sampiyon;

    public SampiyonTurModel() {
    }

    public String getDurum() {
        return durum;
    }

    public SampiyonModel getSampiyon() {
        return Sampiyon;
    }

    public int getSampiyonID() {
        return sampiyonID;
    }

    public int getSampiyonTurID() {
        return sampiyonTurID;
    }

    public TurModel getTur() {
        return Tur;
    }

    public int getTurID() {
        return turID;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }

    public void setSampiyon(SampiyonModel sampiyon) {
        Sampiyon = sampiyon;
    }

    public void setSampiyonID(int sampiyonID) {
        this.sampiyonID = sampiyonID;
    }

    public void setSampiyonTurID(int sampiyonTurID) {
        this.sampiyonTurID = sampiyonTurID;
    }

    public void setTur(TurModel tur) {
        Tur = tur;
    }

    public void setTurID(int turID) {
        this.turID = turID;
    }


}
