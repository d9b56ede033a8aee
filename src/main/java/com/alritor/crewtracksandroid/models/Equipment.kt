/*
 * Realm model for one piece of equipment: its code, type id, active flag, name and optional
 * description and accounting codes, with a combined label for display.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

open class Equipment(
    open var code: String = "",
    open var equipment_type_id: Int = 0,
    open var active: Boolean = false,
    open var name: String = "",
    open var description: String? = null,
    open var accounting_code_1: String? = null,
    open var accounting_code_2: String? = null,
    open var accounting_code_3: String? = null
) : RealmObject(),
    AlritorModel<Equipment>
{
    override var id: Int = 0

    /**
     * Built on every read from the current fields, so code "E1" and name "Pump" give "E1: Pump".
     */
    val displayName: String
        get() = "$code: $name"
}
