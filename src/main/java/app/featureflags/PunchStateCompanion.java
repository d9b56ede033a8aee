package app.featureflags;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of PunchState; the states are looked up through PunchState.map.
 */
public final class PunchStateCompanion {
    public PunchStateCompanion(DefaultConstructorMarker marker) {
    }
}
