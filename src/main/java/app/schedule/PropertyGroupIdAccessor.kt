/*
 * Reads and writes a Property's property_group_id directly; set changes the given instance in
 * place.
 */
package app.schedule

import com.alritor.crewtracksandroid.models.Property

// Accessors for Property.property_group_id.
internal object PropertyGroupIdAccessor {
    fun get(instance: Property): Int {
        return instance.property_group_id
    }

    fun set(instance: Property, value: Int) {
        instance.property_group_id = value
    }
}
