/*
 * A plain holder for one player's id, name, points and record, with a no-argument constructor and
 * bean accessors. Unlike LeagueEntryDTO, it has no tier or rank fields, so anything showing those
 * must get them elsewhere.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

/**
 * One player of a league list (LeagueListDTO.entries). Also built by hand to hand a found
 * summoner over to the player screen.
 */
@Keep
public class LeagueItemDTO {
    /**
     * When the object is built by hand, this field and the others keep null or 0 until their
     * setters run. A reader must not expect more than was set.
     */
    private String summonerId;
    private String summonerName;
    /**
     * The three counters are primitives, so they start at 0.
     */
    private int leaguePoints;
    private int wins;
    private int losses;

    public LeagueItemDTO() {
    }

    public int getLeaguePoints() {
        return leaguePoints;
    }

    public int getLosses() {
        return losses;
    }

    public String getSummonerId() {
        return summonerId;
    }

    public String getSummonerName() {
        return summonerName;
    }

    public int getWins() {
        return wins;
    }

    public void setLeaguePoints(int leaguePoints) {
        this.leaguePoints = leaguePoints;
    }

    public void setLosses(int losses) {
        this.losses = losses;
    }

    public void setSummonerId(String summonerId) {
        this.summonerId = summonerId;
    }

    public void setSummonerName(String summonerName) {
        this.summonerName = summonerName;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }
}
