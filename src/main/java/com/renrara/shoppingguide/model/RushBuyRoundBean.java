package com.renrara.shoppingguide.model;

import java.io.Serializable;

/**
 * A sale round: its id, the text shown for it, its state (0 past, 1 running, 2 coming) with that
 * state's text, and current 1 for the running round.
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private int status;
    private String status_text;
    private int current;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public int getCurrent() {
        return current;
    }
}
