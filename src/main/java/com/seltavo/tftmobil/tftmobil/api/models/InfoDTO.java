/*
 * Per-match details that MatchDTO nests under its info key. Gson fills it by matching the
 * snake_case field names to JSON keys, so renaming a field leaves it at its default with no error.
 */
package com.seltavo.tftmobil.tftmobil.api.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class InfoDTO {
    /**
     * A long, so values beyond the int limit of 2,147,483,647 fit without overflow.
     */
    private long game_datetime;
    private float game_length;
    private String game_version;
    /**
     * Stays null rather than empty when the input has no participants key, so callers must check
     * for null before iterating.
     */
    private List<ParticipantDTO> participants;
    private int queue_id;
    private int tft_set_number;

    public long getGame_datetime() {
        return game_datetime;
    }

    public float getGame_length() {
        return game_length;
    }

    public String getGame_version() {
        return game_version;
    }

    public List<ParticipantDTO> getParticipants() {
        return participants;
    }

    public int getQueue_id() {
        return queue_id;
    }

    public int getTft_set_number() {
        return tft_set_number;
    }

    public void setGame_datetime(long game_datetime) {
        this.game_datetime = game_datetime;
    }

    public void setGame_length(float game_length) {
        this.game_length = game_length;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public void setParticipants(List<ParticipantDTO> participants) {
        this.participants = participants;
    }

    public void setQueue_id(int queue_id) {
        this.queue_id = queue_id;
    }

    public void setTft_set_number(int tft_set_number) {
        this.tft_set_number = tft_set_number;
    }
}
