package com.dorlenia.basebean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlenia.basebean.resp.RespUserLevel;

/**
 * One row of the level list: item type 1 is the title row, 2 a level row.
 */
public class UserLevelEntity implements MultiItemEntity {

    private int itemType;
    private RespUserLevel.LevelInfoBean levelInfo;

    public UserLevelEntity(int itemType) {
        this.itemType = itemType;
    }

    public UserLevelEntity(int itemType, RespUserLevel.LevelInfoBean levelInfo) {
        this.itemType = itemType;
        this.levelInfo = levelInfo;
    }

    public int getItemType() {
        return itemType;
    }

    public RespUserLevel.LevelInfoBean getLevelInfo() {
        return levelInfo;
    }
}
