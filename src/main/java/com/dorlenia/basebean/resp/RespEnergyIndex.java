/*
 * Carries a single energy value, kept as a String rather than a number.
 */
package com.dorlenia.basebean.resp;

public class RespEnergyIndex {

    private String energy;

    public String getEnergy() {
        return energy;
    }
}
