package com.pelrorio.namechild.utils;

import java.util.function.Supplier;

public class ThreadUtils {
    /**
     * Logs a debug message prefixed with the calling thread's name; the message is only built
     * when debug logging is on.
     */
    public static void logLazy(String tag, Supplier<String> message) {
        LogUtils.debug(tag, () -> "[" + Thread.currentThread().getName() + "] " + message.get());
    }
}
