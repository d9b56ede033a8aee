/*
 * Holds an event source and offers a static helper that passes a provider's current value to a
 * hash combiner.
 */
package app.crashlytics;

import events.EventSource;
import providers.ValueProvider;
import support.HashCombiner;

public final class ListenerSetup {
    public final EventSource source;

    public ListenerSetup(EventSource source) {
        this.source = source;
    }

    public static void setupListener(BaseRealm realm, ValueProvider provider) {
        HashCombiner.combine(provider.get());
        throw null;
    }
}
