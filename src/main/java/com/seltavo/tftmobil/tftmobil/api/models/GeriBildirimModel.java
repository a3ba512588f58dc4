/*
 * Feedback payload that TftApiService.sendFeedback posts as its request body. The Gson converter
 * turns it into a JSON object keyed by the field names ad, eposta, bildirim and firebaseID.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class GeriBildirimModel {
    private String ad;
    private String eposta;
    private String bildirim;
    private String firebaseID;

    /**
     * The only constructor, so every instance gets all four values up front; nulls pass through,
     * and Gson by default leaves null fields out of the JSON it writes.
     */
    public GeriBildirimModel(String ad, String eposta, String bildirim, String firebaseID) {
        this.ad = ad;
        this.eposta = eposta;
        this.bildirim = bildirim;
        this.firebaseID = firebaseID;
    }

    public String getAd() {
        return ad;
    }

    public String getBildirim() {
        return bildirim;
    }

    public String getEposta() {
        return eposta;
    }

    public String getFirebaseID() {
        return firebaseID;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setBildirim(String bildirim) {
        this.bildirim = bildirim;
    }

    public void setEposta(String eposta) {
        this.eposta = eposta;
    }

    public void setFirebaseID(String firebaseID) {
        this.firebaseID = firebaseID;
    }
}
