/*
 * Receives the connection events and messages that WebSocketHandler forwards from its socket.
 */
package app.websocket;

import okio.ByteString;

public interface WebSocketCallback {

    void onBytesMessage(ByteString message);

    void onTextMessage(String message);

    void onOpen();

    void onClosing();

    void onClosed();

    void onFailure(Throwable t);
}
