/*
 * An image and a text for the start screen plus action_type and link, all read-only Strings.
 */
package com.dorlenia.basebean.resp;

public class RespStartScreen {

    private String action_type;
    private String txt;
    private String img;
    private String link;

    /**
     * action_type goes together with link; see getLink.
     */
    public String getAction_type() {
        return action_type;
    }

    public String getTxt() {
        return txt;
    }

    public String getImg() {
        return img;
    }

    /**
     * What the ad opens: passed with action_type to ILoginService.goDetailNavigation.
     */
    public String getLink() {
        return link;
    }
}
