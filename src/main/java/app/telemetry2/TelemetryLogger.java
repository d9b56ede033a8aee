/*
 * Declares the logging surface an implementation must supply: HTTP requests, keyed values,
 * context, user actions, general and source-tagged messages, and errors. Most methods also take a
 * map of extra attributes, and the enums HttpMethod, LogSource and UserActionType fix the
 * categorical arguments.
 */
package app.telemetry2;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Core contract for reporting runtime state, errors, and user actions.
 */
public interface TelemetryLogger {

    /**
     * The method arrives as a HttpMethod constant, and the inputs map carries the request's extra
     * values.
     */
    void logHttpRequest(@NotNull String name, @NotNull HttpMethod httpMethod, @NotNull String details, @NotNull Map<String, ? extends Object> inputs);

    void logValue(@NotNull Object key, @NotNull String value, @NotNull Map<String, ? extends Object> attributes);
    void attachContext(@NotNull Map<String, ? extends Object> attributes, @NotNull Object data);

    void recordUserActionDetails(@NotNull UserActionType actionType, @NotNull String screenName, @NotNull Map<String, ? extends Object> params);

    void recordUserAction(@NotNull UserActionType actionType, @NotNull String targetId, @NotNull Map<String, ? extends Object> metadata);

    /**
     * Its parameters carry no nullness annotations, and severity is a boxed Integer, so callers
     * may pass null for any of them.
     */
    void logDetailed(String message, Integer severityLevel, String exceptionType, LogSource source, String route, String method, Map<String, ? extends Object> attributes);

    void logMessage(@NotNull String tag, @NotNull String message, @NotNull String details, @NotNull Map<String, ?> additionalInfo);

    void logError(@NotNull String message, @NotNull Integer severityLevel, @NotNull String exceptionType, @NotNull LogSource source, @NotNull Throwable throwable, @NotNull Map<String, ?> attributes);

   TelemetryInitializer _getInternal();

    Map<String, ?> getAttributes();

    /**
     * Requires a LinkedHashMap rather than any Map, so callers must pass that concrete type.
     */
    void recordUserActionAttributes(UserActionType actionType, LinkedHashMap<String, ?> attributes);

    void logSourceMessage(String message, LogSource source, String details, Map<String, ?> attributes);

    /**
     * Pairs a source with a Throwable but, unlike logError, has no severity or exception-type
     * string.
     */
    void logSourceError(String message, LogSource source, Throwable throwable, Map<String, ?> attributes);

}
