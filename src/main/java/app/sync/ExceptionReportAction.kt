/*
 * Applies one small action to its argument, picked by kind, using the captured text. Most kinds
 * add text under a fixed key to a Crashlytics KeyValueBuilder and return Unit; kinds 4 and 5
 * instead read a Crew and return its crew_name, falling back to text when the crew or its name is
 * null.
 */
package app.sync

import com.alritor.crewtracksandroid.models.Crew
import com.google.firebase.crashlytics.KeyValueBuilder

class ExceptionReportAction(val text: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val p1 = p1 as KeyValueBuilder?
                p1!!.key("idMap", text)
            }
            1 -> {
                val p1 = p1 as KeyValueBuilder?
                p1!!.key("Changes to write", text)
            }
            2 -> {
                val p1 = p1 as KeyValueBuilder?
                p1!!.key("class_name", text)
            }
            3 -> {
                // Unlike the other builder kinds, a null argument fails here at the cast rather
                // than at a null assertion; either way the call throws before any key is added.
                val p1 = p1 as KeyValueBuilder
                p1.key("response-body", text)
            }
            4 -> {
                val p1 = p1 as Crew?
                return p1?.crew_name ?: text
            }
            5 -> {
                val p1 = p1 as Crew?
                return p1?.crew_name ?: text
            }
            6 -> {
                val p1 = p1 as KeyValueBuilder?
                p1!!.key("url", text)
            }
            7 -> {
                val p1 = p1 as KeyValueBuilder?
                p1!!.key("url", text)
            }
            else -> {
                val p1 = p1 as KeyValueBuilder?
                p1!!.key("url", text)
            }
        }
        return Unit
    }
}
