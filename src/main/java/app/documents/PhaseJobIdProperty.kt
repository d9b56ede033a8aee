package app.documents

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference to Phase.job_id. Both accessors cast the receiver, so a receiver of any other
 * type throws.
 */
object PhaseJobIdProperty : MutablePropertyReference1Impl(Phase::class.java, "job_id", "getJob_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as Phase).job_id
    }

    /**
     * Any Number is accepted through toInt, so 14L stores 14.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Phase).job_id = (value as Number).toInt()
    }
}
