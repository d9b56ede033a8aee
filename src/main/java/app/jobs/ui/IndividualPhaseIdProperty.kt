package app.jobs.ui

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for IndividualProduction.phase_id; the receiver must be an
 * IndividualProduction.
 */
internal object IndividualPhaseIdProperty : MutablePropertyReference1Impl(
    IndividualProduction::class.java,
    "phase_id",
    "getPhase_id()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as IndividualProduction).phase_id

    /**
     * Any Number is accepted and narrowed with toInt.
     */
    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as IndividualProduction).phase_id = (value as Number).toInt()
    }
}
