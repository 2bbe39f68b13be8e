package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

/*
 * Stand-in for the Aliyun player SDK (not served): a player for URL sources.
 */
public interface AliPlayer extends IPlayer {

    void setDataSource(UrlSource source);
}
