package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

@ReadOnly
open class UserType(key: String = "", name: String? = null) : RealmObject(), AlritorModel<UserType> {
  override var id: Int = 0
  var key: String = key
  var name: String? = name
}
