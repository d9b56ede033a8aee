/*
 * Holds two shared composable lambda instances, each wrapping a sticky-header text function under
 * a fixed key and created once, so callers reuse one instance rather than building a new one.
 */
package app.geofence;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda stickyHeader = ComposableLambdaKt.composableLambdaInstance(-1004020261, false, StickyHeaderTextKt.getStickyHeaderText());
    public static final ComposableLambda stickyHeaderAlt = ComposableLambdaKt.composableLambdaInstance(-957130094, false, StickyHeaderTextAltKt.getStickyHeaderTextAlt());
}
