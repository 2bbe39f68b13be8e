/*
 * Holds three public string fields for an energy amount, its description and button text.
 */
package com.dorlenia.basebean.resp;

public class RespAirEnergy {

    public String energy_desc;
    public String energy;
    public String btn_desc;
}
