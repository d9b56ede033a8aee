/*
 * Exposes IndividualProduction.phase_id as a mutable property reference, reading it in get and
 * writing it in set.
 */
package app.ui

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

object IndividualProductionPhaseIdReference : MutablePropertyReference1Impl(IndividualProduction::class.java, "phase_id", "getPhase_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as IndividualProduction).phase_id
    /**
     * Casting to Number before toInt lets any numeric box be stored, e.g. 4L becomes 4.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as IndividualProduction).phase_id = (value as Number).toInt()
    }
}
