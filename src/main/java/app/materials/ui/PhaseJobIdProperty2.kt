/*
 * Gives read and write access to Phase.job_id through a property reference object.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to Phase.job_id
internal object PhaseJobIdProperty2 :
    MutablePropertyReference1Impl(Phase::class.java, "job_id", "getJob_id()I", 0) {
    override fun get(instance: Any?): Any? {
        return (instance as Phase).job_id
    }

    /**
     * Narrows any Number with toInt. A non-Number value, or an instance that is not a Phase,
     * throws ClassCastException.
     */
    override fun set(instance: Any?, value: Any?) {
        (instance as Phase).job_id = (value as Number).toInt()
    }
}
