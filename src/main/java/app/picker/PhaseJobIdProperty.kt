/*
 * Wraps Phase.job_id as a mutable property reference object whose get and set cast the receiver to
 * Phase.
 */
package app.picker

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhaseJobIdProperty : MutablePropertyReference1Impl(
    Phase::class.java, "job_id", "getJob_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Phase).job_id

    /**
     * Any Number is narrowed with toInt, so a Long such as 7L is stored as 7.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Phase).job_id = (value as Number).toInt()
    }
}
