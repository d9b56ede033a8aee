/*
 * Holds a property's id, display name, datatype and unit, copied at construction, beside the
 * schedule's value for it.
 */
package com.alritor.crewtracksandroid.models.unsynced

import com.alritor.crewtracksandroid.models.Property

class PelviRioSnapShot_Property(property: Property, var value: String) {
    var id: Int = property.id
    var name: String? = property.display_name
    var datatype: String = property.datatype
    var unit: String? = property.unit
}
