package app.featureflags

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value of FeatureFlag.updateFlow to [callback].
 */
class FlagCollector(private val callback: (Any?) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        callback(value)
    }
}
