/*
 * Snapshots a schedule's property group: it looks up the group by id, then walks its properties in
 * sequence order and keeps those the schedule has a value for.
 */
package com.alritor.crewtracksandroid.models.unsynced

import com.alritor.crewtracksandroid.models.Property
import com.alritor.crewtracksandroid.models.PropertyGroup
import com.alritor.crewtracksandroid.models.SchedulesProperty
import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup

import io.realm.Realm

import app.util2.findFirstOrNull

class PelviRioSnapShot_PropertyGroup(realm: Realm, schedulesPropertyGroup: SchedulesPropertyGroup) {
    var id: Int
    var name: String
    var properties: MutableList<PelviRioSnapShot_Property> = ArrayList()

    init {
        // A missing group aborts construction with IllegalStateException instead of producing an
        // unnamed snapshot.
        val propertyGroup = realm.where(PropertyGroup::class.java)
                .equalTo("id", schedulesPropertyGroup.property_group_id)
                .findFirstOrNull() ?: throw IllegalStateException("Could find property group #${schedulesPropertyGroup.property_group_id}")
        id = propertyGroup.id
        name = propertyGroup.name

        // Properties with no SchedulesProperty row for this schedule, or with a null value, are
        // skipped, so the list may be shorter than the group or empty.
        realm.where(Property::class.java).equalTo("property_group_id", propertyGroup.id)
                .sort("sequence")
                .findAll()
                .forEach { property ->
                    realm.where(SchedulesProperty::class.java)
                            .equalTo("property_id", property.id)
                            .equalTo("schedule_id", schedulesPropertyGroup.schedule_id)
                            .findFirstOrNull()?.also { schedulesProperty ->
                                schedulesProperty.value?.also { value ->
                                    properties.add(PelviRioSnapShot_Property(property, value))
                                }
                            }
                }
    }
}
