/*
 * Holds a single energy amount, as a float, nothing else.
 */
package com.dorlenia.live.bean;

public class RefreshEnergyDto {

    public float energy;
}
