/*
 * Forwards upstream values downstream, transformed or dropped by kind: positivity booleans,
 * non-null values, an unwrapped O_2 result, or non-empty maps.
 */
package app.actions

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(val downstream: FlowCollector<Any?>, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Any Number becomes whether it is above zero, so 5 gives true while 0 or -3 give
            // false.
            0 -> downstream.emit((value as Number).toInt() > 0)
            // Type check left over from an inlined reified filter
            1 -> if (value is Any) downstream.emit(value)
            // Only the b2.b_2 case reaches downstream; every other case ends collection by
            // throwing.
            2 -> when (val state = value as app.datastore.O_2) {
                is b2.l_2 -> throw state.a
                is b2.j_2 -> throw state.a
                is b2.b_2 -> downstream.emit(state.a)
                is app.datastore.P_2 -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
            else -> if ((value as Map<*, *>).isNotEmpty()) downstream.emit(value)
        }
    }
}
