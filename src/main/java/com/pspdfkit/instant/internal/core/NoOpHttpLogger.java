package com.pspdfkit.instant.internal.core;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP logger that discards all log messages.
 */
public final class NoOpHttpLogger implements HttpLoggingInterceptor.Logger {
    /**
     * The empty body drops every message the interceptor sends.
     */
    @Override
    public void log(String message) {
    }
}
