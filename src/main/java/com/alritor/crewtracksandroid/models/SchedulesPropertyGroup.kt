package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

/**
 * Defaults on every parameter give the no-argument constructor Realm needs to create rows.
 */
open class SchedulesPropertyGroup(property_group_id: Int = 0, schedule_id: Int = 0) : RealmObject(), AlritorModel<SchedulesPropertyGroup> {

  override var id: Int = 0

  var property_group_id: Int = property_group_id

  var schedule_id: Int = schedule_id


    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$property_group_id`(): Int = property_group_id
    open fun `realmSet$property_group_id`(value: Int) { property_group_id = value }
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
