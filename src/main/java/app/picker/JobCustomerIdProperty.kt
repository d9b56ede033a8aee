/*
 * Wraps Job.customer_id as a mutable property reference object whose get and set cast the receiver
 * to Job.
 */
package app.picker

import com.alritor.crewtracksandroid.models.Job
import kotlin.jvm.internal.MutablePropertyReference1Impl

object JobCustomerIdProperty : MutablePropertyReference1Impl(
    Job::class.java, "customer_id", "getCustomer_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Job).customer_id

    /**
     * Any Number is narrowed with toInt, so a Long such as 7L is stored as 7.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Job).customer_id = (value as Number).toInt()
    }
}
