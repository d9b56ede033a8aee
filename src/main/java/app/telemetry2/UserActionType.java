package app.telemetry2;

/**
 * Enum representing standard user interaction types.
 */
public enum UserActionType {
    /**
     * Appending new types keeps existing ordinals; inserting one shifts them.
     */
    TAP,
    SCROLL,
    SWIPE,
    CLICK,
    BACK,
    CUSTOM
}
