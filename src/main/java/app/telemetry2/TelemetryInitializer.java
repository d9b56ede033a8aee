package app.telemetry2;

public final class TelemetryInitializer {
    // The companion instance is created when this class loads.
    static {
        // The new instance is not kept in any field of this class.
        new TelemetryDefaults(null);
    }
}
