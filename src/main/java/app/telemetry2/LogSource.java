package app.telemetry2;

/**
 * Origin of a log entry (e.g. NETWORK, SOURCE, CONSOLE, LOGGER).
 */
public enum LogSource {
    NETWORK,
    SOURCE,
    CONSOLE,
    LOGGER,
    /**
     * Inserting a source above these would shift their ordinals.
     */
    AGENT,
    WEBVIEW
}
