/*
 * Rebinds a flag to each emitted LDClient.
 */
package app.featureflags

import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.flow.FlowCollector

class ClientCollector(private val flag: FeatureFlag2<*>) : FlowCollector<LDClient> {
    override suspend fun emit(value: LDClient) {
        // Detach from the old client before swapping, then reattach on the new one.
        flag.unregisterChangeListener()
        flag.client = value
        flag.registerChangeListener()
    }

}
