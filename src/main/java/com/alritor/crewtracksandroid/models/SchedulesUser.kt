package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

open class SchedulesUser(schedule_id: Int = 0, user_id: Int = 0) : RealmObject(), AlritorModel<SchedulesUser> {

  /**
   * The constructor never sets id; it stays 0 until assigned.
   */
  override var id: Int = 0

  var schedule_id: Int = schedule_id

  var user_id: Int = user_id


    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$user_id`(): Int = user_id
    open fun `realmSet$user_id`(value: Int) { user_id = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
