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

}
