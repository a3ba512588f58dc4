/*
 * Holds one unit from a match record: a character id string, an int star level and a list of
 * numeric item ids. It has bean accessors and no logic.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One champion a participant fielded in a match: its id, star level and item ids.
 */
@Keep
public class UnitDTO {
    private String character_id;
    private int tier;
    /**
     * Stays null until setItems runs. A unit that never receives items therefore has null here,
     * not an empty list.
     */
    private List<Integer> items;

    public UnitDTO() {
    }

    public String getCharacter_id() {
        return character_id;
    }

    public List<Integer> getItems() {
        return items;
    }

    public int getTier() {
        return tier;
    }

    public void setCharacter_id(String character_id) {
        this.character_id = character_id;
    }

    public void setItems(List<Integer> items) {
        this.items = items;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }
}
