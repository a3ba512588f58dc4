/*
 * Holds one league list as a mutable bean: LeagueItemDTO entries plus leagueId, name, quene and
 * tier strings, each with a plain getter and setter.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Keeps the Android shrinker from removing or renaming this class and its members.
 */
@Keep
public class LeagueListDTO {
    /**
     * Stored and returned by reference without copying; null until set.
     */
    private List<LeagueItemDTO> entries;

    private String leagueId;

    private String name;

    private String quene;

    private String tier;

    public List<LeagueItemDTO> getEntries() {
        return entries;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getName() {
        return name;
    }

    public String getQuene() {
        return quene;
    }

    public String getTier() {
        return tier;
    }

    public void setEntries(List<LeagueItemDTO> entries) {
        this.entries = entries;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuene(String quene) {
        this.quene = quene;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }
}
