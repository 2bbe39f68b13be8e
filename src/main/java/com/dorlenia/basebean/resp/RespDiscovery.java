/*
 * Carries a list of RespBanner entries, readable only through its getter.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespDiscovery {

    private List<RespBanner> bannerList;

    public List<RespBanner> getBannerList() {
        return bannerList;
    }
}
