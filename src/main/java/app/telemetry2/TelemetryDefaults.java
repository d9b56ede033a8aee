package app.telemetry2;

/**
 * The companion object of TelemetryInitializer, built once when that class loads; it holds no
 * state of its own.
 */
public final class TelemetryDefaults {
    public TelemetryDefaults(Object marker) {
    }
}
