/*
 * A mutable property reference over Schedule.supervisor_signature_id, a nullable Integer, read in
 * get and written in set.
 */
package app.ui

import com.alritor.crewtracksandroid.models.Schedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ScheduleSupervisorSignatureIdProperty : MutablePropertyReference1Impl(Schedule::class.java, "supervisor_signature_id", "getSupervisor_signature_id()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Schedule).supervisor_signature_id
    /**
     * Null is stored as is, but only a boxed Int passes the cast, so 5L throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Schedule).supervisor_signature_id = value as Int?
    }
}
