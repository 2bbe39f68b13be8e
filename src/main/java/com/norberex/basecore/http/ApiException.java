package com.norberex.basecore.http;

/**
 * 服务端业务错误
 * <p>
 * Raised by ResponseTransformers for the statuses the app reacts to globally: 301 (login expired)
 * and 506 (forced upgrade, the message holds the upgrade text). HttpObserver reads {@link #code}.
 */
public class ApiException extends RuntimeException {

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
