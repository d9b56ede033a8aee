/*
 * Defines a Realm-stored equipment type: name, code, active flag, organization id and three
 * optional accounting codes, keyed by integer id. displayName joins code and name, and each
 * persisted field has a get/set accessor pair.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * Realm needs to create instances.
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

    /**
     * id is outside the constructor, so it stays 0 until set after creation.
     */
    @PrimaryKey()
    override var id: Int = 0

    /**
     * Computed on each read with no backing field, so it is not stored; code "EX1" and name
     * "Loader" give "EX1: Loader".
     */
    val displayName: String get() = "$code: $name"

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$code`(): String = code
    open fun `realmSet$code`(value: String) { code = value }
    open fun `realmGet$active`(): Boolean = active
    open fun `realmSet$active`(value: Boolean) { active = value }
    open fun `realmGet$organization_id`(): Int = organization_id
    open fun `realmSet$organization_id`(value: Int) { organization_id = value }
    open fun `realmGet$accounting_code_1`(): String? = accounting_code_1
    open fun `realmSet$accounting_code_1`(value: String?) { accounting_code_1 = value }
    open fun `realmGet$accounting_code_2`(): String? = accounting_code_2
    open fun `realmSet$accounting_code_2`(value: String?) { accounting_code_2 = value }
    open fun `realmGet$accounting_code_3`(): String? = accounting_code_3
    open fun `realmSet$accounting_code_3`(value: String?) { accounting_code_3 = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
