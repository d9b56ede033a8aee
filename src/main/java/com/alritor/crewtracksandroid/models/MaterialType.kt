/*
 * Holds one material type as a Realm object that belongs to an organization through
 * organization_id. Its constructor copies its values into mutable properties in the same way
 * Material does. The id is left at 0.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

open class MaterialType(
    name: String = "",
    code: String = "",
    active: Boolean = false,
    organization_id: Int = 0,
    accounting_code_1: String? = null,
    accounting_code_2: String? = null,
    accounting_code_3: String? = null
) : RealmObject(), AlritorModel<MaterialType> {
    /**
     * The id is not among the constructor parameters, so it stays 0 until set.
     */
    override var id = 0
    var name: String = ""
    var code: String = ""
    var active = false
    var organization_id: Int = 0
    var accounting_code_1: String? = null
    var accounting_code_2: String? = null
    var accounting_code_3: String? = null

    /**
     * A null-free example is code "T", name "Pipe", which gives "T: Pipe".
     */
    val displayName: String get() = "$code: $name"

    init {
        this.name = name
        this.code = code
        this.active = active
        this.organization_id = organization_id
        this.accounting_code_1 = accounting_code_1
        this.accounting_code_2 = accounting_code_2
        this.accounting_code_3 = accounting_code_3
    }
}
