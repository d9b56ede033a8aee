/*
 * Each call builds a new RumEventContext from the scope's base settings and the core's
 * dependencies, with a SessionSupplier passed through v_2.
 */
package rum.feature

import androidx.camera.core.impl.v_2
import sessions.SessionSupplier
import events.RumEventContext

internal class ScopedEventFactory(private val scope: FeatureScope) : () -> Any {
    override fun invoke(): Any = RumEventContext(
        scope.settings.base,
        v_2(SessionSupplier(scope.core.dependencies())),
        scope.core.dependencies()
    )
}
