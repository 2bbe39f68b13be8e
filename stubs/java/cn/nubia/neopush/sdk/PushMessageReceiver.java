package cn.nubia.neopush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the nubia NeoPush SDK (not served), a push service: the receiver base class. There
 * is no push service here; onReceive dispatches a broadcast to the callback named by its
 * EXTRA_TYPE extra, with the message(s) in the matching extras. The callbacks do nothing unless
 * overridden.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_TYPE = "neopush_type";
    public static final String EXTRA_COMMAND = "neopush_command";
    public static final String EXTRA_MESSAGE = "neopush_message";
    public static final String EXTRA_MESSAGES = "neopush_messages";
    public static final String EXTRA_TOPICS = "neopush_topics";

    public static final int TYPE_REGISTER_RESULT = 1;
    public static final int TYPE_COMMAND_RESULT = 2;
    public static final int TYPE_NOTIFICATION_CLICK = 3;
    public static final int TYPE_PASS_THROUGH = 4;
    public static final int TYPE_TOPICS_RESULT = 5;

    private Context context;

    /** The context of the broadcast being handled. */
    public Context getContext() {
        return context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (intent == null) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case TYPE_REGISTER_RESULT: {
                Serializable command = intent.getSerializableExtra(EXTRA_COMMAND);
                if (command instanceof NeoPushCommandMessage) {
                    onReceiveRegisterResult((NeoPushCommandMessage) command);
                }
                break;
            }
            case TYPE_COMMAND_RESULT: {
                Serializable command = intent.getSerializableExtra(EXTRA_COMMAND);
                if (command instanceof NeoPushCommandMessage) {
                    onCommandResult((NeoPushCommandMessage) command);
                }
                break;
            }
            case TYPE_NOTIFICATION_CLICK: {
                Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
                if (message instanceof NeoPushMessage) {
                    onNotificationMessageClick((NeoPushMessage) message);
                }
                break;
            }
            case TYPE_PASS_THROUGH: {
                Serializable messages = intent.getSerializableExtra(EXTRA_MESSAGES);
                if (messages instanceof ArrayList) {
                    onReceivePassThroughMessage((List<NeoPushMessage>) messages);
                }
                break;
            }
            case TYPE_TOPICS_RESULT: {
                ArrayList<String> topics = intent.getStringArrayListExtra(EXTRA_TOPICS);
                if (topics != null) {
                    onReceiveTopicsResult(topics);
                }
                break;
            }
            default:
                break;
        }
    }

    public void onReceiveRegisterResult(NeoPushCommandMessage commandMessage) {
    }

    public void onCommandResult(NeoPushCommandMessage commandMessage) {
    }

    public void onNotificationMessageClick(NeoPushMessage message) {
    }

    public void onReceivePassThroughMessage(List<NeoPushMessage> messages) {
    }

    public void onReceiveTopicsResult(List<String> topics) {
    }
}
