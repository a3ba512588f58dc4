/*
 * Holds three companion values that Gson fills by reflection, matching each JSON key to the field
 * of the same name; ParticipantDTO exposes the result through getCompanion.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class CompanionDTO {
    private String content_ID;
    private int skin_ID;
    private String species;

    public String getContent_ID() {
        return content_ID;
    }

    public int getSkin_ID() {
        return skin_ID;
    }

    public String getSpecies() {
        return species;
    }

    public void setContent_ID(String content_ID) {
        this.content_ID = content_ID;
    }

    public void setSkin_ID(int skin_ID) {
        this.skin_ID = skin_ID;
    }

    public void setSpecies(String species) {
        this.species = species;
    }
}
