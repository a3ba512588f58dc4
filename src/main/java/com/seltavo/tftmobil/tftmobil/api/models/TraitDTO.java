/*
 * Plain data holder with a name and four int fields whose snake_case names, such as num_units and
 * tier_current, appear unchanged in both the fields and the accessor names; the getters and
 * setters read and assign the fields directly.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

@Keep
public class TraitDTO {
    private String name;
    private int num_units;
    private int style;
    /**
     * tier_current and tier_total are independent ints; nothing here checks that tier_current
     * stays between zero and tier_total.
     */
    private int tier_current;
    private int tier_total;

    public TraitDTO() {
    }

    public String getName() {
        return name;
    }

    public int getNum_units() {
        return num_units;
    }

    public int getStyle() {
        return style;
    }

    public int getTier_current() {
        return tier_current;
    }

    public int getTier_total() {
        return tier_total;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum_units(int num_units) {
        this.num_units = num_units;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTier_current(int tier_current) {
        this.tier_current = tier_current;
    }

    public void setTier_total(int tier_total) {
        this.tier_total = tier_total;
    }
}
