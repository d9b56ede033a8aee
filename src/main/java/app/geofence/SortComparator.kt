package app.geofence

import kotlin.jvm.functions.Function1
import app.ui.compose3.DocumentDetails

/** Compares by [primary] first; [mode] selects how ties are broken, or how compared values are selected. */
class SortComparator(val primary: Comparator<*>, secondary: Any, mode: Int) : Comparator<Any> {
    val secondary: Any

    // Selects which comparison compare() performs
    val mode: Int
    /**
     * Every branch casts o1 and o2 unchecked, so a mode must only be used with matching element
     * and key types or compare() throws ClassCastException.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        when (mode) {
            0 -> {
                var diff = (primary as Comparator<Any>).compare(o1, o2)
                // ties are broken by the lowercased job code
                if (diff == 0) {
                    // Lowercasing makes the tie-break ignore case, so job codes differing only in
                    // case compare equal here.
                    val code1: String = (o1 as GeofenceJobData).jobCode.lowercase()
                    val code2: String = (o2 as GeofenceJobData).jobCode.lowercase()
                    diff = (secondary as Comparator<String>).compare(code1, code2)
                }
                return diff
            }

            1 -> {
                var diff = (primary as Comparator<Any>).compare(o1, o2)
                // ties are broken by the lowercased job code
                if (diff == 0) {
                    val code1: String = (o1 as GeofenceJobData).jobCode.lowercase()
                    val code2: String = (o2 as GeofenceJobData).jobCode.lowercase()
                    diff = (secondary as Comparator<String>).compare(code1, code2)
                }
                return diff
            }

            2 -> {
                var diff = (primary as Comparator<Any>).compare(o1, o2)
                // ties are broken by the lowercased job code
                if (diff == 0) {
                    val code1: String = (o1 as GeofenceJobData).jobCode.lowercase()
                    val code2: String = (o2 as GeofenceJobData).jobCode.lowercase()
                    diff = (secondary as Comparator<String>).compare(code1, code2)
                }
                return diff
            }

            3 -> {
                var diff = (primary as Comparator<Any>).compare(o1, o2)
                // ties are broken by the entries' nodes
                if (diff == 0) {
                    // These casts succeed only for DocumentDetails values; in this mode the secondary
                    // comparator receives the nodes, which may be null.
                    o1 as DocumentDetails
                    o2 as DocumentDetails
                    val node1: Any? = o1.node
                    val node2: Any? = o2.node
                    diff = (secondary as Comparator<Any>).compare(node1, node2)
                }
                return diff
            }

            else -> {
                // Any other mode treats secondary as a key extractor: both values are mapped
                // through it and only primary compares the results, with no tie-break.
                val secondaryLambda1: Function1<Any?, Any?> = secondary as Function1<Any?, Any?>
                val v1: Any? = secondaryLambda1.invoke(o1)
                val v2: Any? = secondaryLambda1.invoke(o2)
                return (primary as Comparator<Any>).compare(v1, v2)
            }
        }
    }

    init {
        this.secondary = secondary
        this.mode = mode
    }
}
