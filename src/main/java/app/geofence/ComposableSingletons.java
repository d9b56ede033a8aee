package app.geofence;

import w0.s_2;

/**
 * Singleton composable lambdas for the sticky list headers; the int is the fixed group key.
 */
public abstract class ComposableSingletons {
    public static final s_2 stickyHeader = new s_2(false, -1004020261, StickyHeaderText.INSTANCE);
    public static final s_2 stickyHeaderAlt = new s_2(false, -957130094, StickyHeaderTextAlt.INSTANCE);
}
