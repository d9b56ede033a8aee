/*
 * Feeds each shared flag update to the callback while the owner's lifecycle is at least the given
 * state.
 */
package app.featureflags

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alritor.crewtracksandroid.FeatureFlag

class LifecycleFlagCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val callback: (Any?) -> Unit
) {
    suspend fun start() {
        // Collection is cancelled below that state and restarted when the lifecycle reaches it
        // again.
        owner.repeatOnLifecycle(state) {
            FeatureFlag
                .updateFlow
                .collect(
                    FlagCollector(callback)
                )
        }
    }
}
