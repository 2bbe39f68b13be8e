/*
 * Wraps a list of RespFavoritesData entries behind a single getter.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespFavoritesList {

    private List<RespFavoritesData> list;

    public List<RespFavoritesData> getList() {
        return list;
    }
}
