package com.dorlenia.common.event;

/**
 * Event for a praise on content: content id, praise type and action (0 praise, 1 cancel).
 */
public class PraiseEvent {

    public int praiseType;
    public String contentId;
    public int actionType;
}
