package cn.nubia.neopush.sdk;

import java.io.Serializable;

/*
 * Stand-in for the nubia NeoPush SDK (not served): the result of a push command such as
 * "register_app", "set_alias" or "set_topic".
 */
public class NeoPushCommandMessage implements Serializable {
    private final String command;
    private final boolean result;
    private final String reason;

    public NeoPushCommandMessage(String command, boolean result, String reason) {
        this.command = command;
        this.result = result;
        this.reason = reason;
    }

    public String getCommand() {
        return command;
    }

    public boolean isResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "NeoPushCommandMessage{command=" + command + ", result=" + result + ", reason=" + reason + "}";
    }
}
