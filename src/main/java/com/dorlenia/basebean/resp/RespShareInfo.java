/*
 * Holds score, prise_score and energy as ints that read 0 when never set, plus an energy_desc
 * text.
 */
package com.dorlenia.basebean.resp;

public class RespShareInfo {

    private int score;
    private int prise_score;
    private int energy;
    private String energy_desc;

    public int getScore() {
        return score;
    }

    public int getPrise_score() {
        return prise_score;
    }

    public int getEnergy() {
        return energy;
    }

    public String getEnergy_desc() {
        return energy_desc;
    }
}
