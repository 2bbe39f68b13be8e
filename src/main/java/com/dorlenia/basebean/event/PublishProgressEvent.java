package com.dorlenia.basebean.event;

/**
 * Event with the progress of a running publish: type, percent, message and whether it finished.
 */
public class PublishProgressEvent {

    public int type;
    public boolean finish;
    public int progress;
    public String message;
}
