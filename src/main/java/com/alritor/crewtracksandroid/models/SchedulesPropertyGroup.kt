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

}
