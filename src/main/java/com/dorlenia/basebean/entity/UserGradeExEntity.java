package com.dorlenia.basebean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlenia.basebean.resp.RespUserLevel;

/**
 * One row of the score event list: item type 1 is the title row, 2 a score event row.
 */
public class UserGradeExEntity implements MultiItemEntity {

    private int itemType;
    private RespUserLevel.ScoreEventBean scoreEvent;

    public UserGradeExEntity(int itemType) {
        this.itemType = itemType;
    }

    public UserGradeExEntity(int itemType, RespUserLevel.ScoreEventBean scoreEvent) {
        this.itemType = itemType;
        this.scoreEvent = scoreEvent;
    }

    public int getItemType() {
        return itemType;
    }

    public RespUserLevel.ScoreEventBean getScoreEvent() {
        return scoreEvent;
    }
}
