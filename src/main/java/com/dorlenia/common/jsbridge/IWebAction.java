package com.dorlenia.common.jsbridge;

/**
 * Receives the actions an H5 page sends through the bridge that the screen itself must carry out
 * (pick a picture, share, add a calendar notice ...).
 */
public interface IWebAction {

    /**
     * @param name the action name, e.g. "GENERAL_SHARE"
     * @param data the action's params as a JSON text
     */
    void action(String name, String data);
}
