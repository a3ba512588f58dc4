/*
 * Plain data holder with an id, five string fields asama1 to asama5, an int sira and a string
 * seviye, each read and assigned directly by its getter and setter with no checks.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class SansModel {
    private int sansID;
    /**
     * The five asama values are separate fields, not a list, so code that wants them in order must
     * call getAsama1 through getAsama5 one by one; a sixth value would need a new field and a new
     * accessor pair.
     */
    private String asama1;
    private String asama2;
    private String asama3;
    private String asama4;
    private String asama5;
    private int sira;
    private String seviye;

    public SansModel() {
    }

    public String getAsama1() {
        return asama1;
    }

    public String getAsama2() {
        return asama2;
    }

    public String getAsama3() {
        return asama3;
    }

    public String getAsama4() {
        return asama4;
    }

    public String getAsama5() {
        return asama5;
    }

    public int getSansID() {
        return sansID;
    }

    public String getSeviye() {
        return seviye;
    }

    public int getSira() {
        return sira;
    }

    public void setAsama1(String asama1) {
        this.asama1 = asama1;
    }

    public void setAsama2(String asama2) {
        this.asama2 = asama2;
    }

    public void setAsama3(String asama3) {
        this.asama3 = asama3;
    }

    public void setAsama4(String asama4) {
        this.asama4 = asama4;
    }

    public void setAsama5(String asama5) {
        this.asama5 = asama5;
    }

    public void setSansID(int sansID) {
        this.sansID = sansID;
    }

    public void setSeviye(String seviye) {
        this.seviye = seviye;
    }

    public void setSira(int sira) {
        this.sira = sira;
    }
}
