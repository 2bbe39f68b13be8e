/*
 * Read-only holder of one integer field, air_socre, which reads 0 when absent.
 */
package com.dorlenia.basebean.resp;

public class RespAirdrop {

    private int air_socre;

    public int getAir_socre() {
        return air_socre;
    }
}
