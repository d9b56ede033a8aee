/*
 * Exposes Phase's job_id as a mutable property reference for query helpers. It reads the field by
 * casting the receiver to Phase, and writes any Number after converting it with toInt.
 */
package app.navdrawer

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PhaseJobIdProperty
    : MutablePropertyReference1Impl(Phase::class.java, "job_id", "getJob_id()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Phase).job_id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Phase).job_id = (value as Number).toInt()
    }
}
