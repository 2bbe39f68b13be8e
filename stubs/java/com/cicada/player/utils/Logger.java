package com.cicada.player.utils;

import android.content.Context;

/*
 * Stand-in for the Aliyun (Cicada) player SDK's native log switch (not served). There is no
 * native player, so the settings are only kept.
 */
public class Logger {
    private static Logger instance;

    private boolean consoleLog;
    private LogLevel logLevel = LogLevel.AF_LOG_LEVEL_INFO;

    public enum LogLevel {
        AF_LOG_LEVEL_NONE,
        AF_LOG_LEVEL_FATAL,
        AF_LOG_LEVEL_ERROR,
        AF_LOG_LEVEL_WARNING,
        AF_LOG_LEVEL_INFO,
        AF_LOG_LEVEL_DEBUG,
        AF_LOG_LEVEL_TRACE
    }

    public static synchronized Logger getInstance(Context context) {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void enableConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
