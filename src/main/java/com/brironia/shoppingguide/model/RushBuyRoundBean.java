/*
 * Gson fills one of these from each element of the ddq/rounds list. With no setters, an absent key
 * leaves the text fields null and is_current 0.
 */
package com.brironia.shoppingguide.model;

import java.io.Serializable;

/**
 * A rush-buy (ddq) round: its key for the goods request, its time and state as the strip shows
 * them, and whether the server counts it as the current round.
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    private String status_show;
    private int is_current;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getStatus_show() {
        return status_show;
    }

    public int getIs_current() {
        return is_current;
    }
}
