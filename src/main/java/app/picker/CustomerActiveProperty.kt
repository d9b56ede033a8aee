/*
 * Wraps Customer.active as a mutable property reference object whose get and set cast the receiver
 * to Customer.
 */
package app.picker

import com.alritor.crewtracksandroid.models.Customer
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerActiveProperty : MutablePropertyReference1Impl(
    Customer::class.java, "active", "getActive()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Customer).active

    /**
     * A value that is not a Boolean fails the cast with ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Customer).active = value as Boolean
    }
}
