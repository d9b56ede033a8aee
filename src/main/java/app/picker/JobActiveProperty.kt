/*
 * Wraps Job.active as a mutable property reference object whose get and set cast the receiver to
 * Job.
 */
package app.picker

import com.alritor.crewtracksandroid.models.Job
import kotlin.jvm.internal.MutablePropertyReference1Impl

object JobActiveProperty : MutablePropertyReference1Impl(
    Job::class.java, "active", "getActive()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Job).active

    /**
     * A value that is not a Boolean fails the cast with ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Job).active = value as Boolean
    }
}
