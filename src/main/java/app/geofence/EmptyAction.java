/*
 * Shared callback that does nothing and returns Unit, passed to clockIn as the follow-up when no
 * further step is needed.
 */
package app.geofence;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public static final EmptyAction instance = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
