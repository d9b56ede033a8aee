/*
 * Wraps Equipment.active as a mutable property reference object whose get and set cast the
 * receiver to Equipment.
 */
package app.picker

import com.alritor.crewtracksandroid.models.Equipment
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EquipmentActiveProperty2 : MutablePropertyReference1Impl(
    Equipment::class.java, "active", "getActive()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Equipment).active

    /**
     * A value that is not a Boolean fails the cast with ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Equipment).active = value as Boolean
    }
}
