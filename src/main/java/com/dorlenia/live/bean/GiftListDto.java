/*
 * Gift list answer: gifts, count choices, a give entry, energy.
 */
package com.dorlenia.live.bean;

import java.util.List;

public class GiftListDto {

    public List<GiftCountVo> gift_count_list;
    public float energy;
    public GiftCountVo give;
    public List<GiftBean> gift_list;
}
