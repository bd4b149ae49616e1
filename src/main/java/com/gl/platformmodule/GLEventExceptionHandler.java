package com.gl.platformmodule;

import java.util.HashMap;

/**
 * Reports an uncaught exception to the event collector, then hands it to the handler that was in
 * place before.
 */
public class GLEventExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public GLEventExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("thread", thread.getName());
        params.put("exception", throwable.toString());
        GLEventAggregator.onEvent("app_crash", params);
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, throwable);
    }
}
