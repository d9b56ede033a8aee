package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

/**
 * Links a schedule to a property by ids; defaults supply the no-argument constructor Realm
 * requires.
 */
@Suppress("RedundantVisibilityModifier")
open class SchedulesProperty(
        var schedule_id: Int = 0,
        var property_id: Int = 0,
        var value: String? = null) : RealmObject(), AlritorModel<SchedulesProperty> {
    override var id: Int = 0

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$property_id`(): Int = property_id
    open fun `realmSet$property_id`(value: Int) { property_id = value }
    open fun `realmGet$value`(): String? = value
    open fun `realmSet$value`(value: String?) { this.value = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
