/*
 * Carries a player's three identifiers together with three lists that outside code fills. Nothing
 * here links the lists to each other or keeps their lengths equal.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * A summoner as answered by the game's summoner endpoint. The three public lists are not part of
 * that answer: the player screen fills them (match ids, then the matches, then this player's own
 * participant entry of each match), so they start empty.
 */
@Keep
public class SummonerDTO {
    private String id;
    private String puuid;
    private String name;

    /**
     * These lists are public and created when the object is built. Callers append to them
     * directly, and the lists are never null unless someone assigns null.
     */
    public List<MatchDTO> maclar = new ArrayList<>();
    public List<String> macListesi = new ArrayList<>();
    public List<ParticipantDTO> macVerileri = new ArrayList<>();

    public SummonerDTO() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPuuid() {
        return puuid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }
}
