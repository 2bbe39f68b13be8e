package com.dorlenia.live.websocket;

/**
 * State of a WebSocket connection, as WebSocketHandler's listener callbacks set it.
 */
public enum ConnectStatus {
    Connecting,
    Open,
    Closing,
    Closed,
    Canceled
}
