package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs a no-argument constructor, so every field has a default; the class is open so Realm
 * can subclass it.
 */
open class EquipmentType (
    var name: String = "",
    var code: String = "",
    var active: Boolean = false,
    var organization_id: Int = 0,
    var accounting_code_1: String? = null,
    var accounting_code_2: String? = null,
    var accounting_code_3: String? = null
) : RealmObject(), AlritorModel<EquipmentType> {

    @PrimaryKey()
    override var id: Int = 0

    /**
     * Computed on read and not stored; code "EX1" with name "Excavator" gives "EX1: Excavator".
     */
    val displayName: String get() = "$code: $name"
}
