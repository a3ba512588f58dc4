/*
 * One player's entry in a match, held in the participants list of InfoDTO. It carries a companion
 * object, trait and unit lists, and numeric results. Gson fills it by the snake_case field names,
 * so a key missing from the JSON leaves its field at 0, 0.0 or null. game_length and game_datetime
 * repeat fields of the same names in InfoDTO, and nothing ties the two copies together.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ParticipantDTO {
    private CompanionDTO companion;
    /**
     * A float, so both whole and fractional JSON numbers map here. Above 16,777,216 (2^24), a
     * float can no longer hold every whole number exactly.
     */
    private float game_length;
    private int level;
    private long game_datetime;
    private int last_round;
    private int gold_left;
    private int placement;
    private int players_eliminated;
    private String puuid;
    private float time_eliminated;
    private int total_damage_to_players;
    /**
     * traits and units are null, not empty, when their keys are missing, so callers must check
     * before iterating.
     */
    private List<TraitDTO> traits;
    private List<UnitDTO> units;

    public CompanionDTO getCompanion() {
        return companion;
    }

    public long getGame_datetime() {
        return game_datetime;
    }

    public float getGame_length() {
        return game_length;
    }

    public int getGold_left() {
        return gold_left;
    }

    public int getLast_round() {
        return last_round;
    }

    public int getLevel() {
        return level;
    }

    public int getPlacement() {
        return placement;
    }

    public int getPlayers_eliminated() {
        return players_eliminated;
    }

    public String getPuuid() {
        return puuid;
    }

    public float getTime_eliminated() {
        return time_eliminated;
    }

    public int getTotal_damage_to_players() {
        return total_damage_to_players;
    }

    public List<TraitDTO> getTraits() {
        return traits;
    }

    public List<UnitDTO> getUnits() {
        return units;
    }

    public void setCompanion(CompanionDTO companion) {
        this.companion = companion;
    }

    public void setGame_datetime(long game_datetime) {
        this.game_datetime = game_datetime;
    }

    public void setGame_length(float game_length) {
        this.game_length = game_length;
    }

    public void setGold_left(int gold_left) {
        this.gold_left = gold_left;
    }

    public void setLast_round(int last_round) {
        this.last_round = last_round;
    }


    public void setLevel(int level) {
        this.level = level;
    }


    public void setPlacement(int placement) {
        this.placement = placement;
    }

    public void setPlayers_eliminated(int players_eliminated) {
        this.players_eliminated = players_eliminated;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }

    public void setTime_eliminated(float time_eliminated) {
        this.time_eliminated = time_eliminated;
    }

    public void setTotal_damage_to_players(int total_damage_to_players) {
        this.total_damage_to_players = total_damage_to_players;
    }

    public void setTraits(List<TraitDTO> traits) {
        this.traits = traits;
    }

    public void setUnits(List<UnitDTO> units) {
        this.units = units;
    }
}
