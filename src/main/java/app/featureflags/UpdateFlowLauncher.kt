/*
 * Feeds every shared flag update to the callback, collecting on the main dispatcher with no
 * lifecycle bound.
 */
package app.featureflags

import com.alritor.crewtracksandroid.FeatureFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateFlowLauncher(private val callback: (Any?) -> Unit) {
    suspend fun start() {
        // The callback therefore runs on the main thread.
        withContext(Dispatchers.Main) {
            FeatureFlag
                .updateFlow
                .collect(
                    FlagCollector(callback)
                )
        }
    }
}
