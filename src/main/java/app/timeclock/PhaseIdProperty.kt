/*
 * Exposes `phase_id` of an IndividualProduction as a mutable property reference; `set` accepts any
 * Number and stores its `toInt()` value, so a Long or Double is narrowed.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhaseIdProperty : MutablePropertyReference1Impl(IndividualProduction::class.java, "phase_id", "getPhase_id()I", 0) {
    override fun get(`receiver`: Any?): Any? {
        return (receiver as IndividualProduction).phase_id
    }
    override fun set(`receiver`: Any?, `value`: Any?) {
        (receiver as IndividualProduction).phase_id = (value as Number).toInt()
    }
}
