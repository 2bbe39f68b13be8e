package com.dorlenia.common.zip.exception;

import java.io.IOException;

/**
 * Reading zip data failed.
 */
public class ZipException extends IOException {

    public ZipException(String message) {
        super(message);
    }

    public ZipException(Throwable cause) {
        super(cause);
    }
}
