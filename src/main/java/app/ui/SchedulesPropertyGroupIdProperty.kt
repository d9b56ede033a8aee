/*
 * A mutable property reference that reads and writes property_group_id on a SchedulesPropertyGroup
 * given as an untyped receiver.
 */
package app.ui

import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup
import kotlin.jvm.internal.MutablePropertyReference1Impl

object SchedulesPropertyGroupIdProperty : MutablePropertyReference1Impl(SchedulesPropertyGroup::class.java, "property_group_id", "getProperty_group_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SchedulesPropertyGroup).property_group_id
    /**
     * Any Number is narrowed with toInt, so 8L stores 8; a non-number throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SchedulesPropertyGroup).property_group_id = (value as Number).toInt()
    }
}
