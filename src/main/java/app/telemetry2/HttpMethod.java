package app.telemetry2;

/**
 * Simple enum class representing HTTP methods.
 * <p>
 * Used in logging so that method names are enforced at compile time.
 * </p>
 */

public enum HttpMethod {
    /**
     * Order is not alphabetical; ordinals follow declaration, so append new methods.
     */
    POST,
    GET,
    HEAD,
    PUT,
    DELETE,
    PATCH,
    TRACE,
    OPTIONS,
    CONNECT
}
