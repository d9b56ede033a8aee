/*
 * Re-collects an upstream flow through a per-kind collector: kind 0 emits positivity booleans,
 * kind 2 drops nulls, kind 1 uses Pa.W_2, and any other kind keeps only non-empty maps.
 */
package app.actions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(val upstream: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(FilteringCollector(collector, 0))
            1 -> upstream.collect(Pa.W_2(collector))
            2 -> upstream.collect(FilteringCollector(collector, 1))
            else -> upstream.collect(FilteringCollector(collector, 3))
        }
    }
}
