/*
 * A data holder for one league entry, with no logic. It has a no-argument constructor and a plain
 * getter and setter for each field. @Keep keeps the class and its members when code shrinking
 * runs.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

/**
 * One league entry of a summoner (entries by summoner id): tier, rank, points and record.
 */
@Keep
public class LeagueEntryDTO {
    private String summonerName;
    private String tier;
    private String rank;
    /**
     * This is an int, so it reads 0 until setLeaguePoints runs, which is the same as a real score
     * of zero.
     */
    private int leaguePoints;
    /**
     * wins and losses are stored exactly as set. Nothing here derives a total or a ratio from
     * them.
     */
    private int wins;
    private int losses;

    public LeagueEntryDTO() {
    }

    public int getLeaguePoints() {
        return leaguePoints;
    }

    public int getLosses() {
        return losses;
    }

    public String getRank() {
        return rank;
    }

    public String getSummonerName() {
        return summonerName;
    }

    public String getTier() {
        return tier;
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

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSummonerName(String summonerName) {
        this.summonerName = summonerName;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }
}
