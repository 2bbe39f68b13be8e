package cn.nubia.neopush.sdk;

import java.io.Serializable;

/*
 * Stand-in for the nubia NeoPush SDK (not served): a pushed message.
 */
public class NeoPushMessage implements Serializable {
    private final String content;

    public NeoPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "NeoPushMessage{content=" + content + "}";
    }
}
