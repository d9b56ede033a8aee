/*
 * Rebinds the given flag to every LDClient the shared client flow emits, suspending while
 * collecting.
 */
package app.featureflags

import com.alritor.crewtracksandroid.FeatureFlag

class LdClientFlowCollector(private val flagBase: FeatureFlag2<*>) {
    suspend fun start() {
        FeatureFlag
            .ldClientFlow
            .collect(
                ClientCollector(flagBase)
            )
    }
}
