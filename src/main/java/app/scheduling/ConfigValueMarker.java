package app.scheduling;

/**
 * Marker parameter that keeps ConfigValue's generated constructor apart from other overloads;
 * it carries no state.
 */
public final class ConfigValueMarker {
    private ConfigValueMarker() {
    }
}
