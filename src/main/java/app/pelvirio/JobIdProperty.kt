/*
 * A mutable property reference whose getter and setter cast the receiver to PelviRio and access
 * job_id directly, shared through one INSTANCE.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to [PelviRio]'s job_id property. */
class JobIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as PelviRio).job_id
    }

    /**
     * Any Number is accepted and narrowed with toInt, so 3.9 is stored as 3 and a non-Number value
     * throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PelviRio).job_id = (value as Number).toInt()
    }

    companion object {
        /**
         * The signature string is the JVM descriptor of job_id's getter, which returns int.
         */
        @JvmField
        val INSTANCE = JobIdProperty(PelviRio::class.java, "job_id", "getJob_id()I", 0)
    }
}
