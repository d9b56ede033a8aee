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
}
