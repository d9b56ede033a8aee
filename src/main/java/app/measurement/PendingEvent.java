/*
 * Immutable holder pairing an event name with its timestamp and an enabled flag.
 */
package app.measurement;

public final class PendingEvent {
    public final long timestamp;
    public final String name;
    public final boolean enabled;

    public PendingEvent(long timestamp, String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
