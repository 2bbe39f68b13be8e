package com.dorlenia.common.zip.exception;

import java.io.IOException;

/**
 * Error while reading zip data.
 */
public class ZipException extends IOException {

    public ZipException(Throwable cause) {
        super(cause);
    }
}
