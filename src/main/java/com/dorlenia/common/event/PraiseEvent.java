package com.dorlenia.common.event;

/**
 * Posted on the event bus after a praise (like) request succeeds, so that every list showing the
 * content can update its praise state and count.
 */
public class PraiseEvent {
    /** Id of the content (or comment) that was praised. */
    public String contentId;
    /** 37 when a comment was praised, 0 (unset) for content. */
    public int praiseType;
    /** 0 praise, otherwise the praise was withdrawn. */
    public int actionType;
}
