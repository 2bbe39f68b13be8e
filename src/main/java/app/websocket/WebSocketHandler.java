/*
 * Wraps one OkHttp WebSocket behind a lazily created shared instance that also acts as its own
 * listener. Callers set the URL and optionally a callback, then call connect. OkHttp's listener
 * methods update the volatile status and forward each event to the callback when one is set. send
 * writes only while status is Open, and disconnect detaches the callback before cancelling and
 * closing the socket.
 */
package app.websocket;

import android.util.Log;

import androidx.annotation.Nullable;

import com.dorlenia.live.websocket.ConnectStatus;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import log.Logger2;

public final class WebSocketHandler extends WebSocketListener {
    public OkHttpClient client;
    public WebSocket socket;
    public volatile ConnectStatus status;
    public String url;
    /**
     * Double-checked locking relies on this field being volatile, so another thread never sees a
     * partly built instance.
     */
    public static volatile WebSocketHandler instance = null;
    public WebSocketCallback callback;

    public static WebSocketHandler getInstance() {
        if (instance == null) {
            synchronized (WebSocketHandler.class) {
                if (instance == null) {
                    instance = new WebSocketHandler();
                }
            }
        }
        return instance;
    }

    public WebSocketHandler() {
        client = new OkHttpClient.Builder().build();
    }

    public void cancel() {
        WebSocket current = socket;
        if (current != null) {
            current.cancel();
        }
    }

    public void close() {
        WebSocket current = socket;
        if (current != null) {
            current.close(1000, null);
        }
    }

    /**
     * setUrl must be called first. Status stays Connecting until onOpen or onFailure changes it.
     */
    public void connect() {
        Request request = new Request.Builder().url(url).build();
        status = ConnectStatus.Connecting;
        socket = client.newWebSocket(request, this);
    }

    public ConnectStatus getStatus() {
        return status;
    }

    /**
     * Reuses the previous socket's request and does nothing if connect was never called. Status is
     * left unchanged.
     */
    public void reconnect() {
        WebSocket current = socket;
        if (current != null) {
            Request request = current.request();
            socket = client.newWebSocket(request, this);
        }
    }

    /**
     * The callback is cleared first so that events raised by cancel and close are not forwarded.
     */
    public void disconnect(){
        clearCallback();
        cancel();
        close();
    }

    public void clearCallback(){
        callback = null;
    }

    public void send(String message) {
        // Messages sent while connecting or after closing are dropped without notice.
        if (socket != null && getStatus() == ConnectStatus.Open) {
            Logger2.info("WebSocketHandler ", "send: " + message);
            socket.send(message);
        }
    }

    public void setCallback(WebSocketCallback callback) {
        this.callback = callback;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Logger2.info("WebSocketHandler ", "onClosed");
        status = ConnectStatus.Closed;
        // Each listener copies callback into a local, so a concurrent clearCallback between the
        // null check and the call cannot cause a null dereference.
        WebSocketCallback current = callback;
        if (current != null) {
            current.onClosed();
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Logger2.info("WebSocketHandler ", "onClosing");
        status = ConnectStatus.Closing;
        WebSocketCallback current = callback;
        if (current != null) {
            current.onClosing();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        Logger2.error("WebSocketHandler ", "onFailure: \n" + Log.getStackTraceString(t));
        // Any failure, including one while connecting, leaves status Canceled.
        status = ConnectStatus.Canceled;
        WebSocketCallback current = callback;
        if (current != null) {
            current.onFailure(t);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Incoming messages leave status unchanged and are logged in full before being forwarded.
        Logger2.info("WebSocketHandler ", "onMessage(text): " + text);
        WebSocketCallback current = callback;
        if (current != null) {
            current.onTextMessage(text);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Logger2.info("WebSocketHandler ", "onOpen");
        status = ConnectStatus.Open;
        WebSocketCallback current = callback;
        if (current != null) {
            current.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        Logger2.info("WebSocketHandler ", "onMessage(bytes): " + bytes);
        WebSocketCallback current = callback;
        if (current != null) {
            current.onBytesMessage(bytes);
        }
    }
}
