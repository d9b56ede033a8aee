/*
 * Gives read and write access to Job.customer_id through a property reference object.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.Job
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to Job.customer_id
internal object JobCustomerIdProperty :
    MutablePropertyReference1Impl(Job::class.java, "customer_id", "getCustomer_id()I", 0) {
    override fun get(instance: Any?): Any? {
        return (instance as Job).customer_id
    }

    /**
     * Any Number is accepted and narrowed with toInt, so a Long value keeps only its low 32 bits.
     */
    override fun set(instance: Any?, value: Any?) {
        (instance as Job).customer_id = (value as Number).toInt()
    }
}
